package app.callback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase
import app.subscription.DeviceItem
import fr.midazo.str.edf.R
import fr.midazo.str.ui.authentication.UIChooseSite

/**
 * Offers of the user's sites in UIChooseSite: one row per offer, showing its site address; a tap on a row
 * switches to that offer (SwitchOfferClickListener with the row's index).
 *
 * @property fragment the site-choice screen holding the view models
 * @property offers the offers, in site order
 */
class SiteAdapter(val fragment: UIChooseSite, val offers: List<DeviceItem>) :
    RecyclerView.Adapter<SiteAdapter.Holder>() {

    class Holder(val binding: TextBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fragment_choose_site_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.label.text = offers[position].address?.format()
        holder.binding.root.setOnClickListener(SwitchOfferClickListener(this, position))
    }

    override fun getItemCount(): Int = offers.size
}
