/*
 * Holds the network session state and its settings store. httpClientInit builds the clients, and
 * reset drops them and restarts the lifecycle registry and coroutine job. Requests go through
 * executeSafely or fetchXml, which route each response or exception to an ApiHandler. Settings
 * live in a private SharedPreferences file under wrapped keys and wrapped values. An in-memory
 * cache mirrors that file; each write lands in the cache first and reaches the file later, on the
 * main thread.
 */
package app.network

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.preference.PreferenceManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.http.ApiConfig
import api.response.ApiHandler
import api.response.RequestType
import app.http.SessionInfo
import appui.NetworkHelper
import model.BackgroundPlayType
import network.NetworkType
import com.tickaroo.tikxml.TikXml
import java.io.ByteArrayInputStream
import java.io.File
import java.net.CookieManager
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kr.co.selrifen.service.HttpApi
import kr.co.selrifen.service.OldHttpApi
import okio.buffer
import okio.source
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Acts as its own LifecycleOwner and CoroutineScope, so its coroutines run on Main under whichever
 * job scope holds. Koin lookups resolve from the global container.
 */
class NetworkSession : LifecycleOwner, CoroutineScope, KoinComponent {

    /**
     * Set by httpClientInit and cleared by reset; null in between.
     */
    @JvmField
    var cookieManager: CookieManager? = null
    @JvmField
    var httpApi: HttpApi? = null
    @JvmField
    var oldHttpApi: OldHttpApi? = null
    @JvmField
    var isReady: Boolean = false
    @JvmField
    var sessionInfo: SessionInfo? = null
    @JvmField
    var apiConfig: ApiConfig? = null
    @JvmField
    var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Replaced after every cancel, because a cancelled Job cannot start new children.
     */
    @JvmField
    var scope: CompletableJob = SupervisorJob()
    /**
     * Resolved on first use, which the init block forces at once to open prefs.
     */
    @JvmField
    val contextLazy: Lazy<Any?> = lazy { GlobalContext.get().get<Context>() }
    @JvmField
    val deviceInfoLazy: Lazy<Any?> = lazy { get<NetworkHelper>() }
    /**
     * Keys are full wrapped store keys and values are wrapped strings. A non-empty entry here wins
     * over prefs in getStoredValue.
     */
    @JvmField
    val cache = ConcurrentHashMap<String, String>()
    @JvmField
    val prefs: SharedPreferences

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    init {
        // wrapKey("core_service", false) names the file "w_core_service_w".
        prefs = (contextLazy.value as Context).getSharedPreferences(wrapKey("core_service", false), 0)
        // Must be set before the download-path default below, which stores this value.
        defaultDownloadPath = getDefaultDownloadPath()
        val uuid = UUID.randomUUID().toString()
        // getOrPutSetting leaves existing values untouched, so fresh UUIDs are generated on every
        // launch but kept only the first time.
        getOrPutSetting(this, "KEY_UUID", uuid)
        getOrPutSetting(this, "KEY_UUID2", UUID.randomUUID().toString())
        getOrPutSetting(this, "KEY_SETTING_THEME", "LIGHT")
        getOrPutSetting(this, "KEY_SETTING_DATA_NETWORK", "WIFI")
        getOrPutSetting(this, "KEY_SETTING_BACKGROUND_PLAY", "OFF")
        getOrPutSetting(this, "KEY_SETTING_DOWNLOAD_PATH", defaultDownloadPath)
        // Move a token left in the default preferences into this store.
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(contextLazy.value as Context)
        val legacyToken = defaultPrefs.getString("s_n_i", "")
        if (!legacyToken.isNullOrBlank()) {
            // storeFcmToken fills the cache at once, so getFcmToken sees the moved token before
            // the deferred prefs write runs.
            storeFcmToken(legacyToken)
            val editor = defaultPrefs.edit()
            editor.remove("s_n_i")
            editor.apply()
        }
    }

    /**
     * Moves the old registry through CREATED to DESTROYED so observers see teardown, then installs
     * a fresh one for the next httpClientInit to start. Cookies are removed from the store before
     * the manager is dropped. The registry requires the main thread.
     */
    fun reset() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        lifecycleRegistry = LifecycleRegistry(this)
        scope.cancel()
        scope = SupervisorJob()
        val cm = cookieManager
        if (cm != null) {
            cm.cookieStore?.removeAll()
        }
        cookieManager = null
        httpApi = null
        oldHttpApi = null
        isReady = false
    }

    /**
     * Every path ends in a handler call. A 2xx response with a body goes to onSuccess, and a
     * non-2xx response goes to onHttpError. A null response, a null body or a null onSuccess
     * result goes to onError with an exception naming `tag`.
     */
    suspend fun executeSafely(
        requestType: () -> ApiHandler,
        tag: String,
        call: suspend () -> Response<*>?
    ): Any? {
        try {
            val response = call()
            val result = if (response != null) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        requestType().onSuccess(body, response)
                    } else {
                        null
                    }
                } else {
                    requestType().onHttpError(HttpException(response))
                }
            } else {
                null
            }
            // A null result from onHttpError also falls through here to onError.
            return result ?: requestType().onError(NullPointerException("$tag is null!"))
        } catch (ex: Exception) {
            // The catch also receives exceptions thrown by onSuccess or onHttpError inside the try
            // and routes them again. requestType is invoked anew for each handler call.
            val apiHandler = requestType()
            return if (ex is HttpException) apiHandler.onHttpError(ex) else apiHandler.onError(ex)
        }
    }

    /**
     * Follows executeSafely's routing, but the body must be an XML string. The string is parsed by
     * TikXml into `type`, and the handler receives the parsed object in a new success Response
     * built on the original raw response.
     */
    suspend fun fetchXml(
        handler: RequestType,
        type: Class<*>,
        name: String,
        call: suspend () -> Response<*>?
    ): Any? {
        return try {
            val result = call()
            val parsedResult = if (result != null) {
                val raw = result.raw()
                if (raw.isSuccessful) {
                    val rawXml = result.body() as String?
                    if (rawXml != null) {
                        // Drop a leading byte order mark before parsing.
                        val xmlContent = if (rawXml.startsWith("\ufeff")) {
                            rawXml.substring(1)
                        } else {
                            rawXml
                        }
                        // With exceptionOnUnreadXml(false), elements that have no matching field
                        // in `type` are skipped instead of failing the parse.
                        val tikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()
                        // Kotlin's toByteArray encodes as UTF-8 for the okio source.
                        val bytes = xmlContent.toByteArray()
                        val source = ByteArrayInputStream(bytes).source().buffer()
                        val parsed: Any? = tikXml.read(source, type as Class<*>)
                        val parsedResponse = Response.success(parsed, raw)
                        // If TikXml yields null, parsed!! throws NullPointerException, and the
                        // catch sends it to onError.
                        handler().onSuccess(parsed!!, parsedResponse)
                    } else {
                        null
                    }
                } else {
                    handler().onHttpError(HttpException(result))
                }
            } else {
                null
            }
            parsedResult ?: handler().onError(NullPointerException("$name is null!"))
        } catch (ex: Exception) {
            val apiHandler = handler()
            if (ex is HttpException) {
                apiHandler.onHttpError(ex)
            } else {
                apiHandler.onError(ex)
            }
        }
    }

    val backgroundPlaySetting: BackgroundPlayType
        get() {
            // An absent setting is stored as "" and read back as "".
            val stored = getOrPutSetting(this, "KEY_SETTING_BACKGROUND_PLAY")
            var setting = BackgroundPlayType.from(stored)
            // A stored value that maps to NONE is rewritten as "OFF", so the stored value and the
            // returned type agree.
            if (setting == BackgroundPlayType.NONE) {
                setting = BackgroundPlayType.OFF
                putSetting("KEY_SETTING_BACKGROUND_PLAY", "OFF")
            }
            return setting
        }

    /**
     * Prefers the app's external Downloads directory. getExternalFilesDir returns null when
     * external storage is unavailable, and then a Downloads folder under filesDir is used.
     */
    fun getDefaultDownloadPath(): String {
        val externalDir = (contextLazy.value as Context).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        return if (externalDir != null) {
            val abs = externalDir.absolutePath
            abs ?: File((contextLazy.value as Context).filesDir, Environment.DIRECTORY_DOWNLOADS).absolutePath
        } else {
            File((contextLazy.value as Context).filesDir, Environment.DIRECTORY_DOWNLOADS).absolutePath
        }
    }

    fun getDataNetworkSetting(): NetworkType {
        val stored = getOrPutSetting(this, "KEY_SETTING_DATA_NETWORK")
        var networkType = NetworkType.from(stored)
        // As with background play, an unmappable value is replaced and persisted as "WIFI".
        if (networkType == NetworkType.NONE) {
            networkType = NetworkType.WIFI
            putSetting("KEY_SETTING_DATA_NETWORK", "WIFI")
        }
        return networkType
    }

    fun getDownloadPath(): String {
        var path = getOrPutSetting(this, "KEY_SETTING_DOWNLOAD_PATH")
        // A missing setting is first stored as "Oo__oO", which reads back as "", so it too gets
        // replaced here by defaultDownloadPath.
        if (path.isBlank()) {
            putSetting("KEY_SETTING_DOWNLOAD_PATH", defaultDownloadPath)
            path = defaultDownloadPath
        }
        return path
    }

    /**
     * Takes an already wrapped store key. An empty cache entry falls through to prefs, and this
     * returns null only when neither source holds a non-empty value.
     */
    fun getStoredValue(key: String): String? {
        val cached = cache[key]
        var value: String? = if (cached.isNullOrEmpty()) null else cached
        if (value == null) {
            value = prefs.getString(key, null)
        }
        if (value.isNullOrEmpty()) {
            value = null
        }
        // Stored values are wrapped as "Oo_" + value + "_oO".
        return if (value != null) {
            // Example: "Oo_WIFI_oO" has 10 characters, and substring(3, 7) gives "WIFI". A value
            // of six characters or fewer, such as "Oo__oO", gives "".
            if (value.length > 6) value.substring(3, value.length - 3) else ""
        } else {
            null
        }
    }

    /**
     * Takes the plain key and adds the host prefix, matching the key getOrPutSetting reads. The
     * cache is updated synchronously, so reads see the value at once.
     */
    fun putSetting(key: String, value: String) {
        val storeKey = wrapKey(key, true)
        val wrapped = "Oo_" + value + "_oO"
        cache[storeKey] = wrapped
        // The write runs in its own scope, outside the session job, so reset's cancel does not
        // stop it. It reads the cache when it runs, so an overwrite of the same key made before
        // then is what gets persisted.
        CoroutineScope(Dispatchers.Main).launch {
            prefs.edit().putString(storeKey, cache[storeKey]).apply()
        }
    }

    /**
     * Like putSetting, but the key has no host prefix, matching the key getFcmToken reads.
     */
    fun storeFcmToken(value: String) {
        val storeKey = wrapKey("KEY_FCM_RECENT_TOKEN", false)
        val wrapped = "Oo_" + value + "_oO"
        cache[storeKey] = wrapped
        CoroutineScope(Dispatchers.Main).launch {
            prefs.edit().putString(storeKey, cache[storeKey]).apply()
        }
    }

    /** The forms BaseWebActivity and LoginViewModel call: a setting by its plain key, stored if absent. */
    fun getString(key: String, default: String? = null, defaultProvider: () -> Any? = { "" }): String =
        getOrPutSetting(this, key, default, defaultProvider)

    /**
     * put and putString are aliases of putSetting.
     */
    fun put(key: String, value: String) = putSetting(key, value)
    /** The form the player uses to keep its speed. */
    fun putString(key: String, value: String) = putSetting(key, value)

    fun getFcmToken(): String = getFcmToken(this)

    companion object {
        @JvmField
        var defaultDownloadPath = ""

        @JvmStatic
        fun wrapKey(key: String, withHost: Boolean): String {
            // Example: wrapKey("core_service", false) gives "w_core_service_w". With withHost
            // true, the host prefix goes between "w_" and the key.
            val prefix = if (withHost) "https://www.learning-portal.example/_" else ""
            return "w_" + prefix + key + "_w"
        }

        @JvmStatic
        fun getOrPutSetting(
            session: NetworkSession,
            key: String,
            defaultValue: String? = null,
            fallback: () -> Any? = { "" }
        ): String {
            // Any stored value, including "", is returned as it is.
            val stored = session.getStoredValue(wrapKey(key, true))
            if (stored != null) {
                return stored
            }
            // defaultValue wins over fallback. The fallback's result is cast to String, so a
            // non-String result throws ClassCastException before anything is stored.
            val value = defaultValue ?: fallback() as String
            session.putSetting(key, value)
            return value
        }

        /** getOrPutSetting as the Java callers call it: a null fallback (mask bit 3) is the default "". */
        @JvmStatic
        fun getOrPutSetting(session: NetworkSession, key: String, defaultValue: String?, fallback: (() -> Any?)?, mask: Int): String =
            getOrPutSetting(session, key, defaultValue, fallback ?: { "" })

        @JvmStatic
        fun getFcmToken(session: NetworkSession): String {
            val token = session.getStoredValue(wrapKey("KEY_FCM_RECENT_TOKEN", false))
            if (token != null) {
                return token
            }
            // Storing "" gives later reads an entry, so they return "" until a real token is
            // stored.
            session.storeFcmToken("")
            return ""
        }
    }
}
