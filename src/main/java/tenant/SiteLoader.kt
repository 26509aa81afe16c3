/*
 * Fetches the client's sites using a bearer token from the app state's site token, and maps each
 * JSON array entry to a Site that holds the same token object; refreshSiteToken later replaces
 * that token with the current one.
 */
package tenant

import app.api.MissingResponseException
import app.api.getStringOrNull
import app.auth.AppState
import app.auth.HttpClient
import l5.Site
import org.json.JSONArray

object SiteLoader {
    suspend fun fetchSites(appState: AppState): List<Site> {
        val siteToken = appState.getSiteToken()
        val sitesReq = HttpClient("https://api-sites.example/api/v1/client/sites")
        sitesReq.requestBuilder.header("Authorization", "Bearer " + siteToken.other.token)
        val sitesQuery = sitesReq.execute<JSONArray?>()
        // A null body throws instead of returning an empty list, while an empty array still
        // returns an empty list.
        if (sitesQuery == null) {
            throw MissingResponseException()
        } else {
            val sites = mutableListOf<Site>()
            for(i in 0 until sitesQuery.length()) {
                sites.add(
                    sitesQuery.getJSONObject(i).let {
                        Site(
                            it.getString("personExternalId"),
                            it.getString("siteExternalId"),
                            it.getStringOrNull("address"),
                            siteToken.other,
                        )
                    }
                )
            }
            return sites
        }
    }

    suspend fun refreshSiteToken(appState: AppState, site: Site) {
        val siteToken = appState.getSiteToken()
        site.token = siteToken.other
    }
}
