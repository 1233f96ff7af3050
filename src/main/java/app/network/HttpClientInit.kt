/*
 * Builds the session's network clients. It first replaces the coroutine job and then creates a
 * cookie store that accepts all cookies. One OkHttp builder gets equal millisecond timeouts and a
 * SessionInterceptor bound to this session. From that builder come two Retrofit services: HttpApi
 * under the restful path with Moshi JSON conversion, and OldHttpApi at the host root with scalar
 * conversion. Only after both are assigned does it switch to the main thread to mark the lifecycle
 * STARTED and set isReady, so any code checking isReady finds both APIs present.
 */
package app.network

import app.util.TimeoutSettings
import appui.createJsonConfig
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kr.co.selrifen.service.HttpApi
import kr.co.selrifen.service.OldHttpApi
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal suspend fun NetworkSession.httpClientInit() {
    // Cancelling the old job stops coroutines launched on this session before their clients are
    // replaced. A cancelled job takes no new children, so a fresh SupervisorJob follows, and
    // coroutineContext picks it up on its next read.
    scope.cancel()
    scope = SupervisorJob()
    val cm = CookieManager()
    // The session keeps the manager so reset() can clear its cookie store.
    cookieManager = cm
    cm.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    val builder = OkHttpClient.Builder()
    builder.cookieJar(JavaNetCookieJar(cm))
    val unit = TimeUnit.MILLISECONDS
    // All three timeouts share one value, read as milliseconds.
    builder.connectTimeout(TimeoutSettings.defaultTimeout().toLong(), unit)
    builder.readTimeout(TimeoutSettings.defaultTimeout().toLong(), unit)
    builder.writeTimeout(TimeoutSettings.defaultTimeout().toLong(), unit)
    val interceptor = SessionInterceptor(this)
    builder.addInterceptor(interceptor)
    val jsonFactory = MoshiConverterFactory.create(createJsonConfig())
    val oldFactory = ScalarsConverterFactory.create()
    TikXmlConverterFactory.create(TikXml.Builder().writeDefaultXmlDeclaration(true).build())
    // Each service calls builder.build() separately, so each gets its own OkHttpClient, but both
    // share the same cookie jar and interceptor instance.
    httpApi = Retrofit.Builder()
        .baseUrl(ApiHost.base + "svc/newApp/restful/")
        .addConverterFactory(jsonFactory)
        .client(builder.build())
        .build()
        .create(HttpApi::class.java)
    // The scalar converter turns bodies into plain strings, the form fetchXml casts a body to.
    oldHttpApi = Retrofit.Builder()
        .baseUrl(ApiHost.base)
        .addConverterFactory(oldFactory)
        .client(builder.build())
        .build()
        .create(OldHttpApi::class.java)
    // Runs on the main thread only after both APIs are assigned: the session is started and ready.
    withContext(Dispatchers.Main) {
        // LifecycleRegistry checks that state changes happen on the main thread, hence the context
        // switch.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        isReady = true
    }
}
