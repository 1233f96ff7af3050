package app.network

import android.webkit.CookieManager
import java.io.IOException
import java.net.URI
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Carries the web pages' login session into the API calls: before each request the WebView's
 * cookies for its URL are put into the session's cookie store, which the client's cookie jar
 * reads.
 */
class SessionInterceptor(private val session: NetworkSession) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val webCookies = CookieManager.getInstance().getCookie(request.url.toString())
        val store = session.cookieManager
        if (store != null && !webCookies.isNullOrBlank()) {
            store.put(URI(request.url.toString()), mapOf("Set-Cookie" to webCookies.split(";").map { it.trim() }))
        }
        return chain.proceed(request)
    }
}
