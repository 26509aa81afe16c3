package z5

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the current site's authorization headers to every backend request (VMAPI.withAuthHeaders). */
class AuthInterceptor(private val vmApi: VMAPI) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = vmApi.withAuthHeaders(chain)
}
