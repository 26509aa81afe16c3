package app.callback

import androidx.navigation.Navigation
import app.faq.MainViewModel
import android.util.Log
import android.view.View
import android.widget.Toast
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import z5.VMAPI

/**
 * Handle click on Offer switch in UIChooseSite view.
 *
 * @property adapter adapter holding the parent fragment
 * @property index offer index
 */
class SwitchOfferClickListener(
    val adapter: SiteAdapter, val index: Int
) : View.OnClickListener {

    /**
     * On click listener.
     * @param v current view
     */
    override fun onClick(v: View) {
        // Any exception from selecting the site, reading the offer or navigating lands in the
        // catch below, so the user stays on this screen and gets a toast.
        try {
            // update offer
            (adapter.fragment.siteViewModel.value as VMAPI).selectSite(index)
            // render selected offer
            val vm = adapter.fragment.statusViewModel.value as MainViewModel
            // offer should not be null
            val offer = (adapter.fragment.siteViewModel.value as VMAPI).currentOffer.value ?: throw NullPointerException("no offer in VMMain")
            // compute the next view
            val action = MainViewModel.screenForOffer(offer, adapter.fragment.siteViewModel.value as VMAPI)
            // navigate to next view
            Navigation.findNavController(adapter.fragment.requireActivity(), R.id.nav_host_fragment).navigate(action, null, null)
        } catch (e: Exception) {
            // can't switch, we stay in viewController, at UIChooseSite
            Log.e("UIChooseSite", "switchOffer failed", e)
            // The wording from the application is preferred; the bundled string resource is used
            // only when it returns null.
            val context = (adapter.fragment.V().applicationContext as STR).wording().getText("error_api_exception_description")
                ?: adapter.fragment.getString(R.string.error_api_exception_description)
            Toast.makeText(adapter.fragment.W(), context, Toast.LENGTH_LONG).show()
        }
    }
}
