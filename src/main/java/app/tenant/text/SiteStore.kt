/*
 * Persists session and settings data in one SharedPreferences instance, mostly as JSON text under
 * fixed keys: the AuthState under "authState", the site list under "sites" and the review counters
 * under "reviewEvent". The tracking flag, tracking id, site index and color scale are stored as
 * plain values. Each load method parses its key on demand and returns a default or null when the
 * key is absent. Each save method builds the whole value before committing it with apply. Sites
 * are saved and loaded under the same key names, so both sides must change together.
 */
package app.tenant.text

import android.content.SharedPreferences
import app.api.getStringOrNull
import app.tracking.AccessToken
import app.tracking.ColorScale
import app.tracking.DailyCounters
import net.openid.appauth.AuthState
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.subscription.Site
import org.threeten.bp.ZonedDateTime
import java.util.UUID

class SiteStore(val prefs: SharedPreferences) {

    // The names the screens use for the preferences and the stored sites.

    val preferences: SharedPreferences get() = prefs

    val sharedPreferences: SharedPreferences get() = prefs

    fun sites(): ArrayList<Site> = loadSites()

    fun siteIndex(): Int = loadSiteIndex()

    /**
     * With nothing stored, a new empty AuthState is returned. A stored string goes through
     * AuthState.jsonDeserialize, which throws on text it cannot read.
     */
    fun loadAuthState(): AuthState {
        val json = prefs.getString("authState", null)
        return if (json != null) AuthState.jsonDeserialize(json)
        else AuthState()
    }

    /**
     * Falls back to HUMAN when the key is absent. A stored name that is not a ColorScale constant
     * makes valueOf throw IllegalArgumentException.
     */
    fun loadEquivalence(): ColorScale {
        return ColorScale.valueOf(
            prefs.getString("equivalence", ColorScale.HUMAN.name) ?: ColorScale.HUMAN.name
        )
    }

    /**
     * An absent value and an empty value both mean there is no event, and both give null.
     * dateRequest is optional and becomes null when getStringOrNull finds nothing. dateCounter and
     * counter are required, so a record without them throws JSONException.
     */
    fun loadReviewEvent(): DailyCounters? {
        val json = prefs.getString("reviewEvent", "") ?: ""
        return if (json.isEmpty()) {
            null
        } else {
            JSONObject(json).let {
                DailyCounters(
                    if (it.getStringOrNull("dateRequest") != null) {
                        ZonedDateTime.parse(it.getString("dateRequest"))
                    } else {
                        null
                    },
                    ZonedDateTime.parse(it.getString("dateCounter")),
                    it.getInt("counter")
                )
            }
        }
    }

    /**
     * An absent "sites" key gives an empty list. Each entry must be an object with
     * personExternalId, siteExternalId and a token object holding token and expireAfter; only
     * address may be missing. A malformed entry throws instead of being skipped, so one bad site
     * fails the whole load.
     */
    fun loadSites(): ArrayList<Site> {
        val sites = ArrayList<Site>()
        val sitesArray = prefs.getString("sites", null) ?: return sites
        val siteObjects = JSONArray(sitesArray)
        for (i in 0 until siteObjects.length()) {
            val site = siteObjects[i] as JSONObject
            sites.add(
                Site(
                    site.getString("personExternalId"),
                    site.getString("siteExternalId"),
                    site.getStringOrNull("address"),
                    site.getJSONObject("token").let {
                        AccessToken(
                            it.getString("token"),
                            ZonedDateTime.parse(it.getString("expireAfter"))
                        )
                    }
                )
            )
        }
        return sites
    }

    /**
     * Returns null when nothing is stored. A stored string that is not a UUID makes fromString
     * throw IllegalArgumentException.
     */
    fun loadTrackingId(): UUID? = if (prefs.contains("trackingId")) {
        UUID.fromString(prefs.getString("trackingId", null))
    } else {
        null
    }


    fun loadSiteIndex() = prefs.getInt("siteIndex", 0)

    /**
     * Has three states, with null meaning never set; saveTracking(null) restores that state by
     * removing the key. The false default is never used because contains is checked first.
     */
    fun loadTracking(): Boolean? =
        if (prefs.contains("tracking")) prefs.getBoolean("tracking", false) else null

    /**
     * Builds the whole AuthState record as one JSONObject and stores its text under "authState";
     * loadAuthState later hands that string to AuthState.jsonDeserialize. Each optional part is
     * added only when it is present, so a missing part leaves its key out rather than storing
     * null. Nothing reaches the editor until putString near the end, so an exception while
     * building leaves the stored state unchanged.
     */
    fun saveAuthState(authState: AuthState) {
        with(prefs.edit()) {
            val data = JSONObject()
            JsonUtil.putIfNotNull(data, "refreshToken", authState.refreshToken)
            JsonUtil.putIfNotNull(data, "scope", authState.scope)
            val cfg = authState.authorizationServiceConfiguration
            if (cfg != null) {
                JsonUtil.put(data, "config", cfg.toJson())
            }
            val ex = authState.authorizationException
            if (ex != null) {
                JsonUtil.put(data, "mAuthorizationException", ex.toJson())
            }
            val lastAuthZResponse = authState.lastAuthorizationResponse
            if (lastAuthZResponse != null) {
                JsonUtil.put(data, "lastAuthorizationResponse", lastAuthZResponse.jsonSerialize())
            }
            val lastTokenResponse = authState.lastTokenResponse

            if (lastTokenResponse != null) {
                // The token response becomes a nested object. Its "request" holds the token
                // request fields, including its own configuration and additional parameters.
                val resp = JSONObject()
                // Request is mandatory
                val req = lastTokenResponse.request
                val reqJson = JSONObject()
                JsonUtil.put(reqJson, "configuration", req.configuration.toJson())
                JsonUtil.put(reqJson, "clientId", req.clientId)
                JsonUtil.putIfNotNull(reqJson, "nonce", req.nonce)
                JsonUtil.put(reqJson, "grantType", req.grantType)
                JsonUtil.putIfNotNull(reqJson, "redirectUri", req.redirectUri)
                JsonUtil.putIfNotNull(reqJson, "scope", req.scope)
                JsonUtil.putIfNotNull(reqJson, "authorizationCode", req.authorizationCode)
                JsonUtil.putIfNotNull(reqJson, "refreshToken", req.refreshToken)
                JsonUtil.putIfNotNull(reqJson, "codeVerifier", req.codeVerifier)
                JsonUtil.put(reqJson, "additionalParameters", JsonUtil.mapToJsonObject(req.additionalParameters))
                JsonUtil.put(resp, "request", reqJson)
                JsonUtil.putIfNotNull(resp, "token_type", lastTokenResponse.tokenType)
                JsonUtil.putIfNotNull(resp, "access_token", lastTokenResponse.accessToken)
                JsonUtil.putIfNotNull(resp, "expires_at", lastTokenResponse.accessTokenExpirationTime)
                JsonUtil.putIfNotNull(resp, "id_token", lastTokenResponse.idToken)
                JsonUtil.putIfNotNull(resp, "refresh_token", lastTokenResponse.refreshToken)
                JsonUtil.putIfNotNull(resp, "scope", lastTokenResponse.scope)
                JsonUtil.put(resp, "additionalParameters", JsonUtil.mapToJsonObject(lastTokenResponse.additionalParameters))
                JsonUtil.put(data, "mLastTokenResponse", resp)
            }

            val lastRegistrationResponse = authState.lastRegistrationResponse

            if (lastRegistrationResponse != null) {
                val resp = JSONObject()
                // Request is mandatory
                val req = lastRegistrationResponse.request
                val reqJson = JSONObject()
                JsonUtil.put(reqJson, "redirect_uris", JsonUtil.toJsonArray(req.redirectUris))
                // application_type is always written as the fixed value native; it is not read
                // from the request.
                JsonUtil.put(reqJson, "application_type", "native")
                val responseTypes = req.responseTypes
                if (responseTypes != null) {
                    JsonUtil.put(reqJson, "response_types", JsonUtil.toJsonArray(responseTypes))
                }
                val grantTypes = req.grantTypes
                if (grantTypes != null) {
                    JsonUtil.put(reqJson, "grant_types", JsonUtil.toJsonArray(grantTypes))
                }
                JsonUtil.putIfNotNull(reqJson, "subject_type", req.subjectType)
                JsonUtil.putIfNotNull(reqJson, "jwks_uri", req.jwksUri)
                val jwks = req.jwks
                if (jwks != null) {
                    // A JSONException from put is rethrown as IllegalStateException with the
                    // original as its cause, and the record is then not stored.
                    try {
                        reqJson.put("jwks", jwks)
                    } catch (jsonEx: JSONException) {
                        throw IllegalStateException(
                            "JSONException thrown in violation of contract",
                            jsonEx
                        )
                    }
                }
                JsonUtil.putIfNotNull(reqJson, "token_endpoint_auth_method", req.tokenEndpointAuthenticationMethod)
                JsonUtil.put(reqJson, "configuration", req.configuration.toJson())
                // Additional params
                JsonUtil.put(reqJson, "additionalParameters", JsonUtil.mapToJsonObject(req.additionalParameters))
                JsonUtil.put(resp, "request", reqJson)
                JsonUtil.put(resp, "client_id", lastRegistrationResponse.clientId)
                JsonUtil.putIfNotNull(resp, "client_id_issued_at", lastRegistrationResponse.clientIdIssuedAt)
                JsonUtil.putIfNotNull(resp, "client_secret", lastRegistrationResponse.clientSecret)
                JsonUtil.putIfNotNull(resp, "client_secret_expires_at", lastRegistrationResponse.clientSecretExpiresAt)
                JsonUtil.putIfNotNull(resp, "registration_access_token", lastRegistrationResponse.registrationAccessToken)
                JsonUtil.putIfNotNull(resp, "registration_client_uri", lastRegistrationResponse.registrationClientUri)
                JsonUtil.putIfNotNull(resp, "token_endpoint_auth_method", lastRegistrationResponse.tokenEndpointAuthMethod)
                JsonUtil.put(resp, "additionalParameters", JsonUtil.mapToJsonObject(lastRegistrationResponse.additionalParameters))
                JsonUtil.put(data, "lastRegistrationResponse", resp)

            }
            // apply updates memory at once and writes to disk in the background, so later loads in
            // this process see the new state.
            putString("authState", data.toString())
            apply()
        }
    }

    /**
     * Replaces the whole stored list. An empty list stores an empty array, which loadSites reads
     * back as an empty list. Each site's firstName, lastName, email and token fields go under the
     * key names that loadSites reads, with the token time stored as its toString text.
     */
    fun saveSites(sites: List<Site>) {

        with(prefs.edit()) {
            val sitesArray = JSONArray()
            for (site in sites) {
                val siteObject =
                    JSONObject()
                        .put("personExternalId", site.firstName)
                        .put("siteExternalId", site.lastName)
                        .put("address", site.email)
                        .put(
                            "token",
                            JSONObject()
                                .put("token", site.token.token)
                                .put("expireAfter", site.token.createdAt.toString())
                        )
                sitesArray.put(siteObject)
            }
            putString("sites", sitesArray.toString())
            apply()
        }
    }

    /**
     * Null removes the key instead of storing a value, so loadTracking reports the flag as unset
     * again.
     */
    fun saveTracking(tracking: Boolean?) {

        with(prefs.edit()) {
            if (tracking == null) {
                remove("tracking")
            } else {
                putBoolean("tracking", tracking)
            }
            apply()
        }
    }

}
