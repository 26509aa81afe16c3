/*
 * Decides which screen the app opens on at start-up, and loads or refreshes the app.ff and app.stt
 * stores. loadSites passes a fixed series of gates: a feature flag, the sign-in state, the site
 * list (read from app.config, or fetched and then saved there), then one offer request per site.
 * It returns the first destination that applies, as a screen id paired with an optional ErrorCode.
 * When sites have active offers, those sites replace the saved list and their offers are published
 * on apiModel.offers; the companion functions then map one offer's status to a screen.
 */
package app.faq

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import z5.VMAPI
import app.model.DeviceItem
import app.model.Site
import app.auth.ServerException
import tenant.SiteLoader
import app.tracking.ErrorCode
import fr.midazo.str.STR
import fr.midazo.str.edf.R
import net.openid.appauth.AuthorizationException

class MainViewModel(application: Application) : AndroidViewModel(application) {

    val app = getApplication<STR>()

    companion object {

        @JvmStatic
        fun screenForOffer(offer: DeviceItem, apiModel: VMAPI): Int =
            when (offer.status?.type?.name) {
                "ASSIGNED", "CONSENTED", "SEALED" -> ticScreen(offer, apiModel)
                "SUBSCRIBED" -> R.id.UISubscribeWelcome
                "PAIRED" -> R.id.UIUserSpace
                "MAINTENANCE" -> R.id.UIDeliveryError
                else -> R.id.UINotQualified
            }

        @JvmStatic
        fun ticScreen(offer: DeviceItem, apiModel: VMAPI): Int =
            when {
                apiModel.isSiteActive() && offer.quantity == 1 -> R.id.UIDeliveryTic
                apiModel.isSiteActive() && offer.quantity == 2 -> R.id.UICheckTicPossession
                else -> R.id.UICheckERLPossession
            }
    }

    /**
     * Every branch assigns destIdTmp before the return, so the result is never null.
     */
    suspend fun loadSites(apiModel: VMAPI): Pair<Int, ErrorCode?> {
        var sites: List<Site> = emptyList()
        var destIdTmp: Pair<Int, ErrorCode?>? = null
        var getOfferErrorCodeTmp: Int? = null
        // mutableMapOf keeps insertion order, so the offers published later line up with the saved
        // sites, index for index; sites that compare equal share one entry.
        var offersBySite = mutableMapOf<Site, DeviceItem>()

        if (app.ff.isEnabled(21)) {
            destIdTmp = Pair(R.id.UIServerDown, null)
        } else {
            if (!app.sso.authState.isAuthorized) {
                destIdTmp = Pair(R.id.UILogin, null)
            } else {
                try {

                    // A non-empty saved list skips the network fetch, so a list saved by an
                    // earlier run is reused as is.
                    if (app.config.loadSites().isNotEmpty()) {
                        sites = app.config.loadSites()
                    } else {
                        sites = SiteLoader.fetchSites(app.sso)
                        app.config.saveSites(sites)
                    }

                } catch (rex: ServerException) {
                    Log.e("UIMain", "getSites rest error", rex)
                    // An HTTP 401 from the site fetch counts as an expired session and goes to
                    // login, not to the error screen.
                    destIdTmp = if (rex.code == 401) {
                        Pair(R.id.UILogin, null)
                    } else {
                        Pair(R.id.UIError, ErrorCode.GET_SITES_FAILED)
                    }
                } catch (ex: AuthorizationException) {
                    Log.e("UIMain", "network error", ex)
                    val ae = AuthorizationException.GeneralErrors.NETWORK_ERROR
                    Log.d("UIMain", ae.code.toString())
                    // A network-class authorization failure shows the network error screen, while
                    // any other authorization error is sent to login.
                    destIdTmp = if (ex.code != ae.code) {
                        Pair(R.id.UILogin, null)
                    } else {
                        Pair(R.id.UIError, ErrorCode.NETWORK_ERROR)
                    }
                } catch (ex: Exception) {
                    Log.e("UIMain", "getSites error", ex)
                    destIdTmp = Pair(R.id.UIError, ErrorCode.GET_SITES_FAILED)
                }
                // Offers are requested only when the site list loaded without error; an empty list
                // skips the loop and ends in the null branch below.
                if (destIdTmp == null) {
                    var siteIndex = 0
                    for (site in sites) {
                        try {
                            // The current site's position is written to prefs before each getOffer
                            // call, in the same order as the sites list.
                            val editor = app.config.prefs.edit()
                            editor.putInt("siteIndex", siteIndex)
                            editor.apply()
                            val offer = apiModel.offer().getOffer()
                            // A site with an inactive offer is dropped without recording an error.
                            if (offer.isActive()) {
                                offersBySite[site] = offer
                            }
                        } catch (rex: ServerException) {
                            Log.e("UIMain", "getOffer rest error", rex)
                            // Each failure overwrites the code, so only the last failing site
                            // decides the screen when no site has an active offer.
                            getOfferErrorCodeTmp = rex.code
                        } catch (ex: AuthorizationException) {
                            // Code 3 marks a network-class authorization failure and 4 any other
                            // authorization failure; both map to screens in the when below.
                            if (ex.code != AuthorizationException.GeneralErrors.NETWORK_ERROR.code) {
                                Log.e("UIMain", ex.error, ex)
                                getOfferErrorCodeTmp = 4
                            } else {
                                Log.e("UIMain", "network error", ex)
                                getOfferErrorCodeTmp = 3
                            }
                        } catch (ex: Exception) {
                            Log.e("UIMain", "getOffer rest error", ex)
                            getOfferErrorCodeTmp = 0
                        }
                        siteIndex++
                    }
                    if (offersBySite.isEmpty()) {
                        // 0, 3 and 4 are set by the loop above, other values are HTTP status codes
                        destIdTmp = when (getOfferErrorCodeTmp) {
                            0 -> {
                                Pair(R.id.UIError, ErrorCode.GET_OFFER_FAILED)
                            }
                            401 -> {
                                Pair(R.id.UILogin, null)
                            }
                            404 -> {
                                Pair(R.id.UINotQualified, null)
                            }
                            3 -> {
                                Pair(R.id.UIError, ErrorCode.NETWORK_ERROR)
                            }
                            4 -> {
                                Pair(R.id.UILogin, null)
                            }
                            // A null code means no request failed but no site had an active offer,
                            // for example when all offers were inactive.
                            null -> {
                                Pair(R.id.UINotQualified, null)
                            }
                            else -> {
                                Pair(R.id.UIError, ErrorCode.GET_OFFER_FAILED)
                            }
                        }
                    } else {
                        // Sites without an active offer are removed from the saved list, and the
                        // stored index goes back to 0 to match the shortened list.
                        app.config.saveSites(offersBySite.keys.toList())
                        app.config.prefs.edit().putInt("siteIndex", 0).apply()
                        apiModel.offers.value = offersBySite.values.toList()
                        // With two or more sites the user picks one; with exactly one it is
                        // selected at once and its offer's status decides the screen.
                        if (offersBySite.keys.size > 1) {
                            destIdTmp = Pair(R.id.UIChooseSite, null)
                        } else {
                            apiModel.selectSite(0)
                            val offer = offersBySite.values.toList()[0]
                            destIdTmp = Pair(
                                screenForOffer(offer, apiModel),
                                null
                            )
                        }
                    }
                }
            }
        }
        return destIdTmp!!
    }


    /**
     * Any exception from loading is logged and swallowed, so callers carry on with whatever state
     * app.ff holds.
     */
    suspend fun initFF() {
        try {
            app.ff.load()
        } catch (ex: Exception) {
            Log.e("UIMain", "ff load", ex)
        }
    }

    suspend fun initSTT() {
        try {
            app.stt.load()
        } catch (ex: Exception) {
            Log.e("UIMain", "stt load", ex)
        }
    }

    /**
     * serializeFlags runs only after refresh succeeds; if refresh throws, both steps are skipped
     * and the error is only logged.
     */
    suspend fun refreshFF() {
        try {
            app.ff.refresh()
            app.ff.serializeFlags()
        } catch (ex: Exception) {
            Log.e("UIMain", "ff refresh", ex)
        }
    }

    /**
     * buildJson runs only after refresh succeeds, and any exception from either step is logged
     * rather than passed to the caller.
     */
    suspend fun refreshSTT() {
        try {
            app.stt.refresh()
            app.stt.buildJson()
        } catch (ex: Exception) {
            Log.e("UIMain", "stt refresh", ex)
        }
    }

}
