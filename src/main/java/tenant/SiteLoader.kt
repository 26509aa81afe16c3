package tenant

import c7.getStringOrNull
import f5.AppState
import f5.HttpClient
import l5.Site

object SiteLoader {
    suspend fun fetchSites(appState: AppState): List<Site> {
        val siteToken = appState.getSiteToken()
        val sitesReq = HttpClient("https://api-sites.example/api/v1/client/sites")
        sitesReq.headers.set("Authorization", "Bearer " + siteToken.accessToken.token)
        val sitesQuery = sitesReq.execute()
        // A null response throws instead of returning an empty list.
        if (sitesQuery == null) {
            throw NullResponseException()
        } else {
            val sites = mutableListOf<Site>()
            // sitesQuery is read as an array of site objects; an empty array yields an empty list.
            // A missing personExternalId or siteExternalId makes getString throw, failing the
            // whole fetch.
            for(i in 0 until sitesQuery.length()) {
                sites.add(
                    sitesQuery.getJSONObject(i).let {
                        Site(
                            personExternalId = it.getString("personExternalId"),
                            externalId = it.getString("siteExternalId"),
                            address = it.getStringOrNull("address"),
                            accessToken = siteToken.accessToken,
                        )
                    }
                )
            }
            return sites
        }
    }

    suspend fun refreshSiteToken(appState: AppState, site: Site) {
        val siteToken = appState.getSiteToken()
        // Replaces the site's token in place, so holders of this Site see the new one.
        site.accessToken = siteToken.accessToken
    }
}
