package fr.midazo.str.ui.userSpace

import androidx.fragment.app.q_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.UserSpaceToolbarBinding
import fr.midazo.str.edf.R
import userspace.ChartSelection
import userspace.UserSpacePresenter

/**
 * Toolbar of the user space: the menu button opens the side menu, the feedback button rates the
 * feature of the current screen (both handled by the binding's click callbacks).
 */
class UIUserSpaceToolbar : q_2() {

    /** The user space state shared with the activity (menu opening, orientation). */
    @JvmField
    val chartSelectionDelegate: Lazy<ChartSelection> = activityViewModels()

    /** The toolbar state shared with the user space screens (title, power, feedback feature). */
    @JvmField
    val presenterDelegate: Lazy<UserSpacePresenter> = activityViewModels()

    lateinit var binding: UserSpaceToolbarBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_space_toolbar, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setToolbar(this)
        binding.setPresenter(presenterDelegate.value)
        return binding.root
    }
}
