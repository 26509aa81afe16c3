/*
 * Binds the Wi-Fi setup screen in both directions. The password field, the hidden-network SSID
 * field and the network spinner mirror four observable fields of the ErlWifiViewModel, while the
 * spinner's choices come from the ErlBleViewModel's scan results. User edits flow back through the
 * three InverseBindingListener fields. Model changes arrive in m0, which marks bits 0 to 3, and
 * each setter marks one of bits 4 to 6. executeBindings snapshots and clears those bits,
 * re-registers observers for the fields it reads, and updates only the matching views; button taps
 * return to onClick with ids 1 to 3 and act through the UIWifiSetup screen.
 */
package app.databinding

import android.app.AlertDialog
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding

import com.google.android.material.textfield.TextInputLayout

import fr.midazo.str.STR
import fr.midazo.str.edf.R
import fr.midazo.str.ui.UIPassField
import fr.midazo.str.ui.erlinstallation.UIWifiSetup

import androidx.databinding.adapters.AdapterViewBindingAdapter
import app.adapters.TextBindingAdapter
import app.callback.ClickCallback
import app.briteria.EmptyPasswordException
import app.briteria.EmptySsidException
import app.briteria.ErlBleViewModel
import app.briteria.ErlWifiViewModel
import app.faq.CancelDialogListener
import app.faq.ScanRetryClickListener
import androidx.navigation.j
import androidx.lifecycle.j

class WifiSetupBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : WifiSetupBinding(
    bindingComponent,
    root,
    bindings[8] as AppCompatButton,
    bindings[5] as AppCompatButton,
    bindings[6] as AppCompatButton,
    bindings[7] as UIPassField,
    bindings[10] as TextInputLayout,
    bindings[4] as EditText,
    bindings[3] as TextInputLayout,
    bindings[1] as TextView,
    bindings[2] as Spinner
), ClickCallback.ClickCallbackHandler {

    /**
     * Runs when the password field's text changes. The text is written only if both the model and
     * its password field are non-null; otherwise nothing is written.
     */
    @JvmField
    var passwordTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = passField.text.toString()
            val model = passModel
            if (model != null) {
                val password = model.password
                if (password != null) {
                    password.j(text)
                }
            }
        }
    }

    /**
     * Same pattern for the SSID field, writing into hiddenSsid when both the model and that field
     * exist.
     */
    @JvmField
    var ssidTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = ssidInput.text.toString()
            val model = passModel
            if (model != null) {
                val hiddenSsid = model.hiddenSsid
                if (hiddenSsid != null) {
                    hiddenSsid.j(text)
                }
            }
        }
    }

    /**
     * Installed as the spinner's selection listener on each full rebind. It writes the selected
     * item into wifiNetwork, which may be null when the spinner has no selection.
     */
    @JvmField
    var networkSelectionListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val selectedItem = networkSpinner.selectedItem
            val model = passModel
            if (model != null) {
                val wifiNetwork = model.wifiNetwork
                if (wifiNetwork != null) {
                    wifiNetwork.j(selectedItem)
                }
            }
        }
    }

    // Bits 0-3: observed live data, 4: passModel, 5: configModel, 6: wifiSetup, 7: full rebind.
    @JvmField
    var dirtyFlags = -1L

    /**
     * The three handlers carry ids 1, 3 and 2 into onClick: 1 toggles hidden-network mode, 2 opens
     * the dialog about visible networks, and 3 submits the credentials.
     */
    @JvmField
    val visibleNetworksClick: ClickCallback

    @JvmField
    val finishClick: ClickCallback

    @JvmField
    val hiddenNetworkClick: ClickCallback

    /**
     * This runs after dirtyFlags has been set to -1. invalidateAll at the end narrows it to bit 7,
     * and since every mask in executeBindings includes bit 7, the first pass still redoes every
     * view.
     */
    init {
        finishButton.setTag(null)
        visibleNetworksButton.setTag(null)
        hiddenNetworkButton.setTag(null)
        passField.setTag(null)
        ssidInput.setTag(null)
        ssidLayout.setTag(null)
        statusText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        networkSpinner.setTag(null)
        // Stores this binding on its root view under the dataBinding id, where the data binding
        // library looks it up from the view.
        root.setTag(R.id.dataBinding, this)
        visibleNetworksClick = ClickCallback(this, 1)
        finishClick = ClickCallback(this, 3)
        hiddenNetworkClick = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * mapBindings fills 12 slots. SPARSE places the views found by id at slots 9 to 11, and slot
     * 10 goes to the base as a TextInputLayout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, null, SPARSE)
    )

    override fun onClick(id: Int) {
        when (id) {
            1 -> {
                val model = passModel
                if (model != null) {
                    // A null value counts as false, so on a fresh model the first tap turns hidden
                    // mode on. If the observed value changes, m0 marks bit 2 and the visibility
                    // block re-runs.
                    val hidden = model.ssidHidden.value
                    val booleanValue = hidden ?: false
                    model.ssidHidden.j(!booleanValue)
                }
            }
            2 -> {
                val setup = wifiSetup
                if (setup != null) {
                    val str = setup.requireActivity().applicationContext as STR
                    val builder = AlertDialog.Builder(setup.requireContext())
                    // Each text is the translation for its key when find returns one, and the
                    // bundled string resource otherwise. The toasts below use the same fallback.
                    val message = str.translations().find("config_wifi_networks_details")
                        ?: setup.getString(R.string.config_wifi_networks_details)
                    val messageBuilder = builder.setMessage(message)
                    val positiveButtonText = str.translations().find("config_wifi_networks_retry_wifi_scan_button")
                        ?: setup.getString(R.string.config_wifi_networks_retry_wifi_scan_button)
                    val positiveButton = messageBuilder.setPositiveButton(
                        positiveButtonText,
                        ScanRetryClickListener(1, setup)
                    )
                    val negativeButtonText = str.translations().find("config_wifi_networks_manual_button")
                        ?: setup.getString(R.string.config_wifi_networks_manual_button)
                    positiveButton
                        .setNegativeButton(negativeButtonText, CancelDialogListener(1, setup))
                        .show()
                }
            }
            3 -> {
                val setup = wifiSetup
                if (setup != null) {
                    val str = setup.requireContext().applicationContext as STR
                    // navigateToNext runs only if applyCredentials returns normally. An empty SSID
                    // or password is logged and shown as a long toast with no navigation; any
                    // other exception is not caught here.
                    try {
                        setup.getWifiSetupViewModel().applyCredentials(setup.wifiInputViewModel.value as ErlBleViewModel)
                        setup.navigateToNext()
                    } catch (e: EmptySsidException) {
                        Log.e("UIWifiSetup", "error: next failed", e)
                        val context = setup.requireContext()
                        val text = str.translations().find("config_wifi_error_ssid_empty")
                            ?: setup.getString(R.string.config_wifi_error_ssid_empty)
                        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                    } catch (e2: EmptyPasswordException) {
                        Log.e("UIWifiSetup", "error: next failed", e2)
                        val context = setup.requireContext()
                        val text = str.translations().find("config_wifi_error_pass_empty")
                            ?: setup.getString(R.string.config_wifi_error_pass_empty)
                        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        // Snapshot and clear under the lock, so changes that arrive during the pass set bits for
        // the next one.
        val dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // These defaults cover a missing model. With passModel null, each registration below is
        // cleared, both fields get null text, hidden becomes false because safeUnbox turns null
        // into false, and the selection is null.
        val model = passModel
        val config = configModel
        var ssid: String? = null
        var hidden = false
        var selectedNetwork: Any? = null
        var password: String? = null

        // 0x9f is bits 0 to 4 plus bit 7. Each inner mask joins one field's own change bit with
        // bit 4 (new model) and bit 7. For example, setPassModel marks 0x10, which passes all four
        // masks, so every field and observer moves to the new model.
        if ((dirty and 0x9fL) != 0L) {
            if ((dirty and 0x91L) != 0L) {
                val hiddenSsidData = model?.hiddenSsid
                // This registration's slot is the localFieldId that m0 later receives. Registering
                // the current model's field replaces the observer on any previous model's field.
                updateLiveDataRegistration(0, hiddenSsidData)
                ssid = hiddenSsidData?.value
            }
            if ((dirty and 0x92L) != 0L) {
                val ssidHiddenData = model?.ssidHidden
                updateLiveDataRegistration(1, ssidHiddenData)
                hidden = ViewDataBinding.safeUnbox(ssidHiddenData?.value)
            }
            if ((dirty and 0x94L) != 0L) {
                val wifiNetworkData = model?.wifiNetwork
                updateLiveDataRegistration(2, wifiNetworkData)
                selectedNetwork = wifiNetworkData?.value
            }
            if ((dirty and 0x98L) != 0L) {
                val passwordData = model?.password
                updateLiveDataRegistration(3, passwordData)
                password = passwordData?.value
            }
        }
        // 0xa0 is bits 5 (new config model) and 7. With a null config the list stays null and the
        // spinner keeps whatever adapter it already had.
        val networksDirty = dirty and 0xa0L
        var networks: List<Any?>? = null
        if (networksDirty != 0L && config != null) {
            networks = config.scanResults
        }
        // Bit 7 only, so listeners, watchers and fixed texts are attached once per full rebind and
        // left in place by later passes.
        if ((dirty and 0x80L) != 0L) {
            finishButton.setOnClickListener(finishClick)
            androidx.activity.n_2.V(finishButton, "config_finish_install_btn", null, null, null)
            visibleNetworksButton.setOnClickListener(visibleNetworksClick)
            androidx.activity.n_2.V(visibleNetworksButton, "config_wifi_networks_visible_btn", null, null, null)
            hiddenNetworkButton.setOnClickListener(hiddenNetworkClick)
            androidx.activity.n_2.V(hiddenNetworkButton, "config_wifi_hidden_network_btn", null, null, null)
            TextBindingAdapter.setTextWatcher(passField, passwordTextListener)
            TextBindingAdapter.setTextWatcher(ssidInput, ssidTextListener)
            androidx.activity.n_2.V(statusText, "config_wifi_setup_instruction", null, null, null)
            val spinner = networkSpinner
            val listener = networkSelectionListener
            if (listener == null) {
                spinner.onItemSelectedListener = null
            } else {
                spinner.onItemSelectedListener = AdapterViewBindingAdapter.OnItemSelectedComponentListener(null, null, listener)
            }
        }
        // Mask 0x92 re-applies the same hidden value to all four views when ssidHidden changes,
        // the model is replaced, or a full rebind runs.
        if ((dirty and 0x92L) != 0L) {
            androidx.activity.n_2.X(visibleNetworksButton, hidden)
            androidx.activity.n_2.T(hiddenNetworkButton, hidden)
            androidx.activity.n_2.X(ssidLayout, hidden)
            androidx.activity.n_2.T(networkSpinner, hidden)
        }
        if ((dirty and 0x98L) != 0L) {
            TextBindingAdapter.setText(passField, password)
        }
        if ((dirty and 0x91L) != 0L) {
            TextBindingAdapter.setText(ssidInput, ssid)
        }
        if (networksDirty != 0L) {
            val spinner = networkSpinner
            if (networks != null) {
                // Each rebind that reaches here builds a new adapter, which resets the spinner to
                // its first item unless the wifiNetwork pass below selects again.
                val adapter = ArrayAdapter(spinner.context, android.R.layout.simple_spinner_item, networks)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = adapter
            }
        }
        // This runs after a new adapter is set when both bits are dirty, so on the first full
        // rebind the selection is matched against the new scan results.
        if ((dirty and 0x94L) != 0L) {
            // Selects the adapter position holding the bound network, if any.
            val spinner = networkSpinner
            // With no adapter yet, for example before any config model is bound, the bound network
            // is not shown as selected.
            if (spinner.adapter != null) {
                val adapter = spinner.adapter
                // A linear search using equality. For items [A, B, C] and a bound B, i ends at 1.
                // A network that is not in the list, or null when the list holds no null item,
                // gives -1, and the spinner keeps its current position.
                val count = adapter.count
                var i = 0
                while (true) {
                    if (i >= count) {
                        i = -1
                        break
                    }
                    if (selectedNetwork == adapter.getItem(i)) {
                        break
                    }
                    i++
                }
                if (i != -1) {
                    // Passing false asks for no selection animation. The chosen position is also
                    // stored as the spinner's tag.
                    spinner.setSelection(i, false)
                    spinner.tag = i
                }
            }
        }
    }

    /**
     * Any set bit, including a setter bit that matches no view, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * This replaces the flags with bit 7 alone. Pending field bits can be dropped because every
     * mask in executeBindings includes bit 7.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * For slots 0 to 3, a change with fieldId 0 sets bit 1, 2, 4 or 8 and returns true, while
     * other fieldIds return false. Any other slot returns false at once, and no rebind is
     * requested here.
     */
    public override fun m0(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                        changed = true
                    }
                }
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                        changed = true
                    }
                }
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                        changed = true
                    }
                }
            }
            else -> return false
        }
        return changed
    }

    /**
     * Id 13 takes an ErlBleViewModel as the config model, 23 an ErlWifiViewModel as the pass
     * model, and 36 the screen. A value of another type fails its cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            13 -> setConfigModel(variable as ErlBleViewModel?)
            23 -> setPassModel(variable as ErlWifiViewModel?)
            36 -> setWifiSetup(variable as UIWifiSetup?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 5 feeds only the network-list block, which rebuilds the spinner adapter from
     * scanResults.
     */
    override fun setConfigModel(erlWifiViewModel: ErlBleViewModel?) {
        this.configModel = erlWifiViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Bit 4 makes the next pass re-read and re-observe all four fields of the new model.
     */
    override fun setPassModel(erlBleViewModel: ErlWifiViewModel?) {
        this.passModel = erlBleViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Bit 6 matches no mask in executeBindings, because the screen is read only when a button is
     * tapped.
     */
    override fun setWifiSetup(uIWifiSetup: UIWifiSetup?) {
        this.wifiSetup = uIWifiSetup
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    /**
     * Views found by id rather than by binding tag: illu_permissions goes to slot 9,
     * field_pass_input to slot 10, and btn_faq to slot 11.
     */
    companion object {
        @JvmField
        val SPARSE = SparseIntArray()

        init {
            SPARSE.put(R.id.illu_permissions, 9)
            SPARSE.put(R.id.field_pass_input, 10)
            SPARSE.put(R.id.btn_faq, 11)
        }
    }
}
