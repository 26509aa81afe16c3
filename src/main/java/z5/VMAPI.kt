package z5

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.auth.HttpClient
import fr.midazo.str.STR
import app.tracking.ProcessType
import app.api.ErlApi
import app.api.FeedbackClient
import app.api.OfferClient
import l5.DeliveryStatusInfo
import l5.DeviceItem
import app.subscription.Site
import tenant.SiteLoader
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject
import org.threeten.bp.ZonedDateTime
import androidx.navigation.j
import androidx.lifecycle.j

/** * A ViewModel class for managing API interactions and site data. * @property strApp The application instance. * @property loading A mutable live data indicating loading state. * @property sending A mutable live data set to true when refreshing the site token fails. * @property offers A mutable live data for offer list. * @property currentOffer A mutable live data for the currently selected offer. * @property siteNames A mediator live data for site names. * @property erl Provides access to the ERL API. * @property offer Provides access to the offer API. * @property feedback Provides access to the feedback API. * @property getStatus Retrieves the delivery status information for the current offer. */
class VMAPI(application: Application) : AndroidViewModel(application) {
    val strApp = getApplication<Application>() as STR

    val loading = MutableLiveData(false)
    val sending = MutableLiveData(false)

    val currentOffer = MutableLiveData<DeviceItem?>()
    val offers = MutableLiveData<List<DeviceItem>>()

    val siteNames = MediatorLiveData<List<String>>()

    /** Signal level of the ERL's Wi-Fi, written by the device configuration screen. */
    var signal: Float = 0f

    init {
        // Names keep the order of offers, so a position in siteNames is the same index that
        // selectSite takes.
        siteNames.addSource(offers) { list ->
            siteNames.value = list.map { it.address.format() }
        }
    }

    fun setLoading(isLoading: Boolean) {
        loading.j(isLoading)
    }

    suspend fun actionWithLoader(action: suspend () -> Any?) {
        try {
            // Loading is cleared in finally, so it resets even when the action throws.
            loading.j(true)
            action()
        } finally {
            loading.j(false)
        }
    }

    fun selectSite(index: Int) {
        try {
            loading.j(true)
            val editor = strApp.preferences().sharedPreferences.edit()
            editor.putInt("siteIndex", index)
            editor.apply()
            // The index is saved before the lookup. If offers is null or the index is out of
            // range, the exception propagates but the preference keeps the new index.
            currentOffer.j((offers.value ?: throw NullPointerException("offers is null"))[index])
        } finally {
            loading.j(false)
        }
    }

    suspend fun erl(): ErlApi = ErlApi(apiSite())

    suspend fun offer(): OfferClient = OfferClient(apiSite())

    suspend fun feedback(): FeedbackClient = FeedbackClient(apiSite())

    suspend fun apiSite(): HttpClient {
        try {
            val site = strApp.preferences().sites()[strApp.preferences().siteIndex()]
            val token = site.token
            val now = ZonedDateTime.now()

            // Refresh the token when it expires within the next moments
            if (now.plusSeconds(60L).isAfter(token.createdAt) && strApp.ff.isEnabled(25)) {
                refreshCurrentSiteToken(site)
            }
        } catch (e: Exception) {
            Log.e("VMAPI", "refresh token failed", e)
            sending.j(true)
            throw e
        }

        return HttpClient(
            "https://backend.example/api",
            OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(this@VMAPI))
                .build()
        )
    }

    suspend fun refreshCurrentSiteToken(site: Site) {
        // The site is written back after refreshToken returns, so this relies on that call
        // updating the given object. Otherwise the old token is saved again.
        SiteLoader.refreshSiteToken(strApp.sso, site)

        val sites = strApp.preferences().sites().toMutableList()
        // This replaces the entry at the currently stored index. That is the one apiSite read from
        // only if the index has not changed in between.
        sites[strApp.preferences().siteIndex()] = site

        strApp.preferences().saveSites(sites)
    }

    suspend fun getStatus(): DeliveryStatusInfo {
        return offer().getStatus()
    }

    suspend fun postTicReportOrder() {
        try {
            loading.j(true)
            // The last report is only recorded after the server call returns without throwing.
            offer().postTicReportOrder()
            val preferences = strApp.preferences()
            val now = ZonedDateTime.now()
            val siteIndex = strApp.preferences().siteIndex()
            val editor = preferences.sharedPreferences.edit()
            editor.putString(
                "lastTicReport",
                JSONObject().put("ticDate", now.toString()).put("ticSite", siteIndex).toString()
            )
            editor.apply()
        } finally {
            loading.j(false)
        }
    }

    suspend fun cancelTicReportOrder() {
        try {
            loading.j(true)
            offer().cancelTicReportOrder()
        } finally {
            loading.j(false)
        }
    }

    suspend fun updateCurrentOffer() {
        val index = strApp.preferences().siteIndex()
        val offers = arrayListOf<DeviceItem>()
        // A new list is built and posted so that observers see a changed value. This throws if
        // offers has not been loaded, and the saved index must be within its bounds.
        offers.addAll(this.offers.value ?: throw NullPointerException("offers is null"))
        offers[index] = offer().getOffer()
        this.offers.j(offers)
        currentOffer.j(offers[index])
    }

    fun withAuthHeaders(chain: Interceptor.Chain): Response {
        // The site is read again on every request, so calls made after a refresh send the saved
        // token rather than one captured when the client was built.
        val site = strApp.preferences().sites()[strApp.preferences().siteIndex()]

        return chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", "Bearer ${site.token.token}")
                .header("person-ext-id", site.firstName)
                .header("site-ext-id", site.lastName)
                .build()
        )
    }

    /**
     * Returns true unless the current offer is in state 3.
     */
    fun isSiteActive(): Boolean {
        val site = currentOffer.value

        // With no current offer this returns true.
        return site?.quantity != 3
    }

    /** The names the screens and bindings use for [getTicReportType]. */
    val processType: ProcessType get() = getTicReportType()

    fun processType(): ProcessType = getTicReportType()

    fun getTicReportType(): ProcessType {
        // PAIRED returns UPDATE whatever the site state. A null offer or status falls through to
        // FULL_PROCESS.
        if (currentOffer.value?.status?.type?.name == "PAIRED") {
            return ProcessType.UPDATE
        } else if ((currentOffer.value?.status?.type?.name == "ASSIGNED" && isSiteActive()) ||
            (currentOffer.value?.status?.type?.name == "SEALED" && isSiteActive()) ||
            (currentOffer.value?.status?.type?.name == "CONSENTED" && isSiteActive())
        ) {
            return ProcessType.TIC_REPORT
        }
        return ProcessType.FULL_PROCESS
    }
}
