/*
 * Bridges a WebView page and native code in both directions. Inbound, native functions are
 * registered by name as factories, and requests arrive as objects, raw JSON or custom-scheme URIs;
 * these are parsed with a JSON adapter, validated, run and then disposed. Outbound, events and
 * function calls become JavaScript strings, which are evaluated on the main thread when the
 * holder's lifecycle is at least RESUMED and otherwise queued on the holder's pendingCallbacks. A
 * companion-level list of weak owner/holder pairs lets events be broadcast to every live page, and
 * stale entries are pruned before each use.
 */
package kr.co.selrifen.hybridbase

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import appui.ToastHelper
import appui.createJsonConfig
import appui.defaultFlags
import org.koin.core.context.GlobalContext
import app.jallarel.web.JallaRelHolder
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

open class HybridInterface : KoinComponent {
    companion object {
        /**
         * One worker thread is shared by every instance. Each task blocks it until the script's
         * callback fires or 100 ms pass, so scripts from all pages go out one at a time in
         * submission order.
         */
        private val service = ScheduledThreadPoolExecutor(1).apply {
            setKeepAliveTime(365L, TimeUnit.DAYS)
            corePoolSize = 1
            maximumPoolSize = 1
        }
        private val invokeId = AtomicInteger()
        /**
         * Weak pairs let a destroyed owner or holder be collected; removeWebViewInfo(null) drops
         * the dead pairs.
         */
        private val weakOwnerList = ArrayList<WeakOwner>()

        /**
         * The holder is checked before submitting and read again on the worker, because it may
         * have been collected in between.
         */
        private fun internalInvokeJavascriptCode(
            webViewInfoRef: WeakReference<JallaRelHolder>,
            code: String
        ) {
            // advances the invocation counter
            invokeId.getAndIncrement()
            webViewInfoRef.get()?.webView?.let { _ ->
                service.execute {
                    // Every branch counts the latch down, so the await only waits for a real
                    // evaluation callback.
                    val countDownLatch = CountDownLatch(1)
                    webViewInfoRef.get()?.let { info ->
                        info.webView?.let { webView ->
                            info.lifecycleRef.get()?.let { lifecycle ->
                                if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                                    // evaluateJavascript must be called on the main thread; its
                                    // result callback, also on main, releases the worker.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        webView.evaluateJavascript(code) {
                                            countDownLatch.countDown()
                                        }
                                    }
                                } else {
                                    // queued on the holder until its lifecycle resumes
                                    info.pendingCallbacks.add(code)
                                    countDownLatch.countDown()
                                }
                            } ?: countDownLatch.countDown()
                        } ?: countDownLatch.countDown()
                    } ?: countDownLatch.countDown()
                    try {
                        // If the main thread is busy, the worker moves on after 100 ms, and the
                        // script still runs later.
                        countDownLatch.await(100, TimeUnit.MILLISECONDS)
                    } catch (exception: InterruptedException) {
                        // interrupted while waiting; nothing else to do
                    }
                }
            }
        }

        /**
         * Stale pairs are pruned before adding; duplicates are not checked, so registering the
         * same holder twice makes broadcasts reach it twice.
         */
        fun addWebViewInfo(owner: LifecycleOwner, webViewInfo: JallaRelHolder) {
            removeWebViewInfo(null)
            weakOwnerList.add(WeakOwner(owner, webViewInfo))
        }

        @SuppressWarnings("unused")
        suspend fun clearCookie(context: Context) {
            // Suspends until CookieManager reports removal, flushes the store, then resumes; the
            // boolean result is ignored.
            return suspendCancellableCoroutine { cancellableCoroutine ->
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookies { value ->
                    cookieManager.flush()
                    cancellableCoroutine.resume(Unit)
                }
            }
        }

        /**
         * Callback form of clearCookie; block runs on the main thread after the flush.
         */
        fun clearCookieAsync(context: Context, block: () -> Unit = {}) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies { value ->
                cookieManager.flush()
                CoroutineScope(Dispatchers.Main).launch {
                    block()
                }
            }
        }

        /**
         * Broadcasts to each live holder that passes predicate (all by default); holders without a
         * hybridInterface are skipped, and fireNamedEvent still drops names not starting with
         * "ebsi".
         */
        fun <E : HybridEvent> fireEventWithWebViewInfo(name: String, event: E, predicate: (JallaRelHolder) -> Boolean = { true }) {
            runWithWebViewInfo {info ->
                if (predicate(info)) {
                    info.hybridInterface?.fireNamedEvent(name, event)
                }
            }
        }

        /**
         * Exact, case-sensitive match on the holder's name.
         */
        fun <E : HybridEvent> fireEventWithWebViewInfoName(name: String, event: E, webViewInfoName: String) {
            runWithWebViewInfo {info ->
                if (info.name == webViewInfoName) {
                    info.hybridInterface?.fireNamedEvent(name, event)
                }
            }
        }

        /**
         * A pair is removed when either reference was collected, when its holder is this exact
         * instance (identity, not equals), or when the owner is below CREATED, which means
         * DESTROYED or INITIALIZED. Passing null removes only those stale pairs. Matches are
         * collected first so the list is not modified while it is being iterated.
         */
        fun removeWebViewInfo(webViewInfo: JallaRelHolder?) {
            val removeWeakOwnerList = ArrayList<WeakOwner>()
            weakOwnerList.forEach { weakOwner ->
                val info = weakOwner.infoRef.get()
                val owner = weakOwner.ownerRef.get()
                if (info == null || owner == null || info === webViewInfo || (owner.lifecycle.currentState < Lifecycle.State.CREATED)) {
                    removeWeakOwnerList.add(weakOwner)
                }
            }
            removeWeakOwnerList.forEach { weakOwner ->
                weakOwner.infoRef.get()?.release()
                weakOwner.infoRef.clear()
                weakOwner.ownerRef.clear()
                weakOwnerList.remove(weakOwner)
            }
        }

        /**
         * The consumer must not add or remove pairs, because the list is being iterated with
         * forEach.
         */
        fun runWithWebViewInfo(consumer: (JallaRelHolder) -> Unit) {
            removeWebViewInfo(null)
            weakOwnerList.forEach { weakOwner ->
                weakOwner.infoRef.get()?.let {
                    consumer(it)
                }
            }
        }

        @SuppressWarnings("unused")
        fun setCookie(webview: WebView) {
            CookieManager.getInstance().let {
                it.setAcceptCookie(true)
                it.setAcceptThirdPartyCookies(webview, true)
            }
        }

        /**
         * Sets the cookie, flushes, then runs block on the main thread.
         */
        fun setCookieAsync(context: Context, url: String, cookie: String, block: () -> Unit = {} ) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(url, cookie) { value ->
                cookieManager.flush()
                CoroutineScope(Dispatchers.Main).launch {
                    block()
                }
            }
        }

        @SuppressWarnings("unused")
        suspend fun setCookie(context: Context, url: String, cookie: String) {
            // Suspending form of setCookieAsync; it resumes only after the flush.
            return suspendCancellableCoroutine { cancellableCoroutine ->
                CookieManager.getInstance().let { cookieManager ->
                    cookieManager.setCookie(url, cookie) { value ->
                        cookieManager.flush()
                        cancellableCoroutine.resume(Unit)
                    }
                }
            }
        }
    }

    class WeakOwner(owner: LifecycleOwner, info: JallaRelHolder) {
        internal val ownerRef = WeakReference(owner)
        internal val infoRef = WeakReference(info)
    }

    /**
     * Resolved from the global Koin context on first access.
     */
    val toast: ToastHelper by lazy {
        getKoin().get()
    }

    /**
     * The name and detail are inserted verbatim, so detail must be valid JSON or JS. For example,
     * name ebsiReady with detail {"a":1} gives document.dispatchEvent(new
     * CustomEvent("ebsiReady",{"detail":{"a":1}})). A null detail becomes null.
     */
    private fun internalFireEvent(name: String, detailString: String?) {
        invokeJavascriptCode(
                "document.dispatchEvent(new CustomEvent(\"$name\",{\"detail\":${detailString
                        ?: "null"}}));"
        )
    }

    private var name: String? = null
    private var webReady = false

    /**
     * Weak so this interface never keeps the holder alive; it is replaced only through
     * setWebViewInfo.
     */
    var webViewInfoRef = WeakReference<JallaRelHolder>(null)
        private set

    /**
     * Keyed by factory name; requestClasses mirrors the same keys and is updated alongside.
     */
    private val functionFactories =
        LinkedHashMap<String, HybridFunctionFactory<HybridFunction<HybridRequest>, HybridRequest>>()

    private val requestClasses = LinkedHashMap<String, Class<out HybridRequest>>()

    /**
     * An unknown name or a request that fails prepareTest (which short-circuits testParameter) is
     * ignored silently. Exceptions from call are swallowed, and dispose runs regardless.
     */
    fun call(name: String, request: HybridRequest) {
        getHybridFunctionFactory(name)?.let { factory ->
            if (request.prepareTest() && request.testParameter()) {
                factory.createFunction().let { function ->
                    function.prepare(request, webViewInfoRef.get())
                    try {
                        function.call()
                    } catch (_: Exception) {
                    } finally {
                        function.dispose()
                    }
                }
            }
        }
    }

    fun callOldScheme(query: String) {
        internalCallScheme("cnebsiapp", query, "type")
    }

    /**
     * The raw JSON is parsed into the factory's own request class; parse failures are logged with
     * the name and dropped.
     */
    fun callRaw(name: String, raw: String) {
        getHybridFunctionFactory(name)?.let { factory ->
            val requestObject: HybridRequest? = factory.requestClass.let { requestClass ->
                try {
                    // A new JSON config and adapter are built on every call.
                    defaultFlags
                        .let { createJsonConfig() }
                        .let { moshi -> moshi.adapter(requestClass) }
                        .fromJson(raw)
                } catch (_: Exception) {
                    Timber.tag("HybridInterface")
                        .w("%s: request not parsed", name)
                    null
                }
            }
            requestObject?.let { _ ->
                if (requestObject.prepareTest() && requestObject.testParameter()) {
                    factory.createFunction().let { function ->
                        function.prepare(requestObject, webViewInfoRef.get())
                        try {
                            function.call()
                        } catch (_: Exception) {
                        } finally {
                            function.dispose()
                        }
                    }
                }
            }
        }
    }

    fun callScheme(query: String) {
        internalCallScheme("ebsiapp", query)
    }

    /**
     * Both maps are cleared together so they stay keyed alike.
     */
    fun clearHybridFunctionFactories() {
        functionFactories.clear()
        requestClasses.clear()
    }

    fun dispose() {
        clearHybridFunctionFactories()
    }

    /**
     * Backslashes and quotes are escaped, and args are joined with "','" into separate string
     * arguments. For example, name cb with args a and b'c gives window['cb']('a','b\'c'). With no
     * args, the function receives one empty string. The name itself is not escaped.
     */
    fun executeJavascriptFunction(name: String, vararg args: String) {
        if (name.isNotBlank()) {
            val params = args.toList().map { it.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"") }
                .joinToString(separator = "','")
            invokeJavascriptCode(
                String.format(
                    Locale.KOREA,
                    "if(window['%s']){window['%s']('%s');}else{console.log('not found %s');}",
                    name,
                    name,
                    params,
                    name
                )
            )
        }
    }

    inline fun <reified E : HybridEvent> fireEvent(name: String, event: E) {
        fireNamedEvent(name, event)
    }

    /**
     * Events whose names lack the "ebsi" prefix are dropped without logging. The event is
     * serialized with an adapter for its runtime class.
     */
    fun <E : HybridEvent> fireNamedEvent(name: String, event: E) {
        if (name.startsWith("ebsi")) {
            val detailString = defaultFlags
                .let { createJsonConfig() }
                .let { moshi -> moshi.adapter(event.javaClass) }
                .toJson(event)
            internalFireEvent(name, detailString ?: "null")
        }
    }

    /**
     * Unlike fireNamedEvent, no prefix is required, and detail is passed through unserialized.
     */
    fun fireRawEvent(event: HybridRawEvent) {
        if (event.name.isNotEmpty()) {
            internalFireEvent(event.name, event.detail)
        } else {
            Timber.tag("HybridInterface")
                .w("event without a name")
        }
    }

    fun getHybridFunctionFactory(name: String): HybridFunctionFactory<HybridFunction<HybridRequest>, HybridRequest>? {
        return functionFactories[name]
    }

    /**
     * Uses the global Koin context, so Koin must be started before toast is first read.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    fun getName(): String? {
        return name
    }

    fun getWebReady(): Boolean {
        return webReady
    }

    /**
     * nameProvider is evaluated once; the request is built by a lambda that receives the factory,
     * then follows the same test, call and dispose path as call.
     */
    inline fun <T : HybridRequest> internalCall(
        nameProvider: () -> String,
        requestProvider: HybridFunctionFactory<HybridFunction<HybridRequest>, HybridRequest>.() -> T
    ) {
        getHybridFunctionFactory(nameProvider())?.let { factory ->
            factory.requestProvider().let { request ->
                if (request.prepareTest() && request.testParameter()) {
                    factory.createFunction().let { function ->
                        function.prepare(request, webViewInfoRef.get())
                        try {
                            function.call()
                        } catch (_: Exception) {
                        } finally {
                            function.dispose()
                        }
                    }
                }
            }
        }
    }

    /**
     * Blank input, an unparsable URI, a scheme mismatch, or a missing or blank handler name ends
     * the call silently.
     */
    fun internalCallScheme(scheme: String, query: String, nameKey: String? = null) {
        if (scheme.isNotBlank() && query.isNotBlank()) {
            Uri.parse(query)?.let { uri ->
                if (uri.scheme == scheme) {
                    (nameKey?.let { uri.getQueryParameter(it) } ?: uri.host)?.let { type ->
                        if (type.isNotBlank()) {
                            getHybridFunctionFactory(type)?.let { factory ->
                                val json =
                                    JSONObject(uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }).toString()
                                val requestObject = factory.requestClass.let { requestClass ->
                                    try {
                                        defaultFlags
                                            .let { createJsonConfig() }
                                            .let { moshi -> moshi.adapter(requestClass) }
                                            .fromJson(json)
                                    } catch (_: Exception) {
                                        Timber.tag("HybridInterface")
                                            .w("%s: request not parsed", type)
                                        null
                                    }
                                }
                                requestObject?.let { request ->
                                    if (request.prepareTest() && request.testParameter()) {
                                        factory.createFunction().let { function ->
                                            function.prepare(request, webViewInfoRef.get())
                                            try {
                                                function.call()
                                            } catch (_: Exception) {
                                            } finally {
                                                function.dispose()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This instance's weak holder is passed on; if the holder is gone, the code is neither run nor
     * queued.
     */
    fun invokeJavascriptCode(code: String) {
        internalInvokeJavascriptCode(webViewInfoRef, code)
    }

    /**
     * Any earlier factory with the same name is removed first, so the last registration wins; the
     * cast is unchecked.
     */
    fun <F : HybridFunctionFactory<out HybridFunction<T>, T>, T : HybridRequest> registerHybridFunctionFactory(factory: F) {
        val type = factory.name
        unregisterHybridFunctionFactory(type)
        functionFactories[type] = factory as HybridFunctionFactory<HybridFunction<HybridRequest>, HybridRequest>
        requestClasses[type] = factory.requestClass
    }

    /**
     * The first registration wins; later factories with the same name are ignored.
     */
    fun <F, T> registerHybridFunctionFactoryIfNotExist(factory: F)
            where F : HybridFunctionFactory<out HybridFunction<T>, T>, T : HybridRequest {
        val type = factory.name
        if (!functionFactories.containsKey(type)) {
            functionFactories[type] = factory as HybridFunctionFactory<HybridFunction<HybridRequest>, HybridRequest>
            requestClasses[type] = factory.requestClass
        }
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setWebReady(webReady: Boolean) {
        this.webReady = webReady
    }

    /**
     * Null is accepted and leaves an empty reference, after which scripts are dropped.
     */
    fun setWebViewInfo(webViewInfo: JallaRelHolder?) {
        webViewInfoRef = WeakReference(webViewInfo)
    }

    /**
     * Both maps are touched only when a factory exists under that name.
     */
    fun unregisterHybridFunctionFactory(name: String) {
        functionFactories[name]?.let { factory ->
            functionFactories.remove(name)
            requestClasses.remove(name)
        }
    }

}
