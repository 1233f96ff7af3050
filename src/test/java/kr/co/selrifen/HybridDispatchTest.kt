/*
 * Runs MainActivity's primary WebView bridge directly. Each test calls EBSiHybridInterface methods
 * with JSON text, or passes URLs to the WebViewClient and the openPopup helpers, then idles. It
 * checks the result through Robolectric shadows (the last evaluated script, the last loaded URL,
 * started intents, toasts) and through what StandInServer recorded. The fields rebuild the whole
 * app for every test instance, in declaration order: the server and the reset singletons first,
 * then LaunchActivity, then MainActivity from the intent LaunchActivity started, then the current
 * holder's bridge and WebView. The After hook tears the server and Koin down, so the next instance
 * can start the app again.
 */
package kr.co.selrifen

import app.sync.ArchiveRepositoryHolder
import app.sync.EntrySyncer
import app.sync.ItemUploader
import app.sync.LocalDataSource
import app.sync.RecordSyncer
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.ui.main.MainActivity
import kr.co.selrifen.ui.popup.PopupWebViewActivity
import kr.co.selrifen.ui.popup.PopupWebViewTabletActivity
import kr.co.selrifen.ui.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/**
 * A page's calls on window.EBSiHybridInterface (the JSON it sends) and its links, in MainActivity's
 * primary WebView as the app starts it (AppStart): each reaches its handler through the registrar,
 * the answer is an ebsi… event evaluated in the WebView.
 */
@RunWith(RobolectricTestRunner::class)
class HybridDispatchTest {
    /**
     * This initializer must run before main is built below, because property initializers run top
     * to bottom. If main came first, the app would start against the singletons left from an
     * earlier application.
     */
    private val server = StandInServer.start().also {
        // The process-wide syncers may hold an earlier test's application and database.
        LocalDataSource.instance = null; LocalDataSource.secondaryInstance = null
        // Every holder is nulled here, not only LocalDataSource, so each one is rebuilt on this
        // test's application.
        RecordSyncer.instance = null; EntrySyncer.instance = null
        ItemUploader.instance = null; ArchiveRepositoryHolder.instance = null
    }
    /**
     * app is the Robolectric application for this test instance. The launch intent is read from
     * its package manager, so the manifest's launcher is what starts.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * MainActivity is built from the intent LaunchActivity really started, not from a hand-made
     * one, so it gets the extras the app passes. The idle() after setup lets the first page's
     * bridge work settle before holder is read.
     */
    private val main: MainActivity = run {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get().also { idle() }
    }
    /**
     * holder is captured once. Later tests compare getCurrentWebViewInfo() against it to tell
     * whether the focus moved to another window or came back.
     */
    private val holder = main.getCurrentWebViewInfo()!!
    /**
     * If the primary page's interface were of another type, this cast would fail every test while
     * the instance is being built.
     */
    private val page = holder.hybridInterface as EBSiHybridInterface
    /**
     * web stays bound to the primary WebView. js() defaults to it, so the assertions without an
     * argument check what the opener received.
     */
    private val web: WebView = holder.webView!!

    /**
     * Each test's application starts Koin, and starting Koin again while a context is still
     * running throws. So it is stopped after every test, together with the server.
     */
    @After fun stop() { server.stop(); stopKoin() }

    /** The bridge answers on a worker thread, then on the main looper. */
    private fun idle() = repeat(5) { Thread.sleep(60); shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Only the most recent evaluated script is kept. An assertion must therefore follow the call
     * that produced it, and null means that WebView evaluated nothing.
     */
    private fun js(w: WebView = web) = shadowOf(w).lastEvaluatedJavascript
    /**
     * The detail is inserted raw, so it must already be JSON text. For example, event("ebsix",
     * "{\"a\":1}") gives document.dispatchEvent(new CustomEvent("ebsix",{"detail":{"a":1}}));.
     */
    private fun event(name: String, detail: String) = "document.dispatchEvent(new CustomEvent(\"$name\",{\"detail\":$detail}));"
    /**
     * Each call takes one intent off the shadow's queue of started activities. It returns null
     * once the queue is empty.
     */
    private fun started() = shadowOf(main).nextStartedActivity

    /** A device app that takes the intent (NetworkHelper.tryStartActivity starts only what resolves). */
    private fun resolvable(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "other.app.A" } })

    /**
     * Logging in and out replaces the current page, so after each step the test reads the bridge
     * and WebView again from getCurrentWebViewInfo().
     */
    @Test
    fun loginStateFromThePageIsSavedAndAnswered() {
        // s is the session whose string values setUserInfo persists under KEY_USER_INFO_ prefixed
        // keys.
        val s = main.getNetworkSession()!!
        page.setUserInfo("""{"userId":"enc1","plainId":"kim","saveIdYn":"Y","autoLoginYn":"Y","autoLoginKey":"AK","apiKey":"API"}"""); idle()
        // The fields map in order: userId to ID, plainId to SAVED_ID, autoLoginYn to
        // AUTO_LOGIN_YN, autoLoginKey to AUTO_LOGIN_KEY, apiKey to API_KEY.
        assertEquals(listOf("enc1", "kim", "Y", "AK", "API"), listOf("ID", "SAVED_ID", "AUTO_LOGIN_YN", "AUTO_LOGIN_KEY", "API_KEY").map { s.getString("KEY_USER_INFO_$it") })
        page.checkSavedId("""{"tag":"c"}"""); idle()
        // The answer carries the stored plainId, and the request's tag is echoed back so the page
        // can match the answer to its call.
        assertEquals(event("ebsichecksavedid", """{"savedId":"kim","tag":"c"}"""), js())
        page.logoutComplete("""{"exceptionYn":"N"}"""); idle()
        // After logoutComplete with exceptionYn N, the stored ID reads back as the empty string.
        assertEquals("", s.getString("KEY_USER_INFO_ID"))
        // also when the live values were reset before (the offline download box's close: LoginViewModel.logout)
        val next = main.getCurrentWebViewInfo()!!.hybridInterface as EBSiHybridInterface
        // This bridge belongs to the page that the logout led to, not to the page cached in the
        // page field.
        next.setUserInfo("""{"userId":"enc2"}"""); idle()
        // The session store's in-memory values are cleared first, so logoutComplete still has to
        // clear the stored ID when nothing is left in memory.
        main.getSessionStore()!!.logout()
        next.logoutComplete("""{"exceptionYn":"N"}"""); idle()
        assertEquals("", s.getString("KEY_USER_INFO_ID"))
        // both leave for a new main page; the event reaches every live web view
        (main.getCurrentWebViewInfo()!!.hybridInterface as EBSiHybridInterface).loginComplete("""{"successYn":"N"}"""); idle()
        // The failed login is answered too, in the page that is current after the call.
        assertEquals(event("ebsilogincomplete", """{"successYn":"N"}"""), js(main.getCurrentWebViewInfo()!!.webView!!))
        // success: the push token goes to the server (insertAppInfo), downloads are synced, then the event
        (main.getCurrentWebViewInfo()!!.hybridInterface as EBSiHybridInterface).loginComplete("""{"successYn":"Y"}""")
        // done is the exact script that the successful login is expected to evaluate last.
        val done = event("ebsilogincomplete", """{"successYn":"Y"}""")
        // The success path makes a server call and runs a sync before the event. That takes more
        // than one idle() round, so the test polls up to 30 rounds of about 300 ms each, roughly 9
        // s, until the script appears.
        repeat(30) { if (js(main.getCurrentWebViewInfo()!!.webView!!) != done) idle() }
        // The server recorded exactly one app-info request, which comes from the single successful
        // login.
        assertEquals(1, server.appInfo.size)
        assertEquals(done, js(main.getCurrentWebViewInfo()!!.webView!!))
    }

    /** A restart (new process: Koin anew, the stored settings kept): the new main page's checkSavedId answers the saved id. */
    @Test
    fun savedIdIsAnsweredAfterARestart() {
        // saveIdYn is Y, so plainId is kept in stored settings that the restart below does not
        // clear.
        page.setUserInfo("""{"userId":"enc1","plainId":"kim","saveIdYn":"Y"}"""); idle()
        // Koin is stopped, and onCreate then runs again on the same Application object. That
        // object keeps its SharedPreferences, so only the in-memory state is rebuilt.
        stopKoin()
        (app as EBSiApp).taskId = -1
        // onCreate runs after taskId is set to -1 on the same application object.
        app.onCreate()
        // The launch chain repeats the one in the main field, so a new MainActivity and a new page
        // are created.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get().also { idle() }
        val info = again.getCurrentWebViewInfo()!!
        (info.hybridInterface as EBSiHybridInterface).checkSavedId("""{"tag":"r"}"""); idle()
        // The answer comes from a new activity's bridge, so "kim" can only have come from the
        // stored settings.
        assertEquals(event("ebsichecksavedid", """{"savedId":"kim","tag":"r"}"""), js(info.webView!!))
    }

    /**
     * Inner windows stack inside MainActivity. The newest one becomes current, and closing one
     * moves the focus back through the stack.
     */
    @Test
    fun innerWindowOpensOnTheUrlAndTalksToItsParent() {
        // The popup is opened from the primary page, so the primary page is its parent.
        page.interWinOpen("""{"url":"https://www.study.example/p.html"}"""); idle()
        val pop = main.getCurrentWebViewInfo()!!
        // The popup loads the requested URL, and its startUrl holds the opener holder's name.
        assertEquals(listOf("https://www.study.example/p.html", holder.name), listOf(shadowOf(pop.webView!!).lastLoadedUrl, pop.startUrl))
        val popPage = pop.hybridInterface as EBSiHybridInterface
        // evalToParent evaluates the code string as it is in the parent's WebView, which is web
        // here.
        popPage.evalToParent("""{"code":"done()"}"""); idle()
        assertEquals("done()", js())
        // detail arrives as a JSON string, and the event carries it as JSON: the escaped {\"a\":1}
        // is dispatched as {"a":1}. The event goes to the parent.
        popPage.sendCustomEvent("""{"name":"ebsix","detail":"{\"a\":1}"}"""); idle()
        assertEquals(event("ebsix", """{"a":1}"""), js())
        // The popup's own WebView has evaluated nothing, so the custom event was not sent to
        // itself.
        assertNull(js(pop.webView!!))
        // With the back key enabled, a back press does not close the popup. The popup instead
        // receives ebsibackkeypressed with the tag it registered.
        popPage.setBackKeyEnable("""{"enableYn":"Y","tag":"bk"}"""); idle()
        main.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(event("ebsibackkeypressed", """{"tag":"bk"}"""), js(pop.webView!!))
        // With no popup left, the holder captured at construction is current again.
        popPage.interWinClose("{}"); idle()
        assertEquals(holder, main.getCurrentWebViewInfo())
        // three open: the middle one closing hands the focus to the one before it
        val opened = (1..3).map { n ->
            (main.getCurrentWebViewInfo()!!.hybridInterface as EBSiHybridInterface).interWinOpen("""{"url":"https://www.study.example/p$n.html"}"""); idle()
            // Each window is opened from whichever one is current, so opened[n] is stacked on
            // opened[n-1].
            main.getCurrentWebViewInfo()!!
        }
        (opened[1].hybridInterface as EBSiHybridInterface).interWinClose("{}"); idle()
        // Closing opened[1] makes opened[0] current rather than opened[2], even though opened[2]
        // was opened last.
        assertEquals(opened[0], main.getCurrentWebViewInfo())
    }

    /**
     * Each bridge utility is checked through the Android effect it produces, not through the
     * bridge's internal state.
     */
    @Test
    fun utilitiesGiveTheirEffect() {
        page.showToastMessage("""{"message":"hello"}"""); idle()
        // The toast shows the message text unchanged.
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
        page.checkDataNetwork("""{"tag":"n"}"""); idle()
        // The answer names the network type, WIFI under this setup, and echoes the tag.
        assertEquals(event("ebsicheckdatanetwork", """{"network":"WIFI","tag":"n"}"""), js())
        page.checkSystemAlarm("""{"tag":"a"}"""); idle()
        // Notifications are reported as enabled, written as Y.
        assertEquals(event("ebsichecksystemalarm", """{"enableYn":"Y","tag":"a"}"""), js())
        page.openSystemAlarm("""{"tag":"o"}"""); idle()
        // openSystemAlarm starts the notification-channel settings screen by its action string.
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", started().action)
        // The share intent is made resolvable first. Without that, shareMessage would start
        // nothing, started() would return null, and the next line would fail.
        resolvable(Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain"))
        page.shareMessage("""{"message":"m"}"""); idle()
        assertEquals(listOf(Intent.ACTION_SEND, "m"), started().let { listOf(it.action, it.getStringExtra(Intent.EXTRA_TEXT)) })
        // An external link opens only if a VIEW handler for it resolves, so one is added before
        // outerWinOpen.
        resolvable(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.other.example/x")).addCategory(Intent.CATEGORY_DEFAULT))
        page.outerWinOpen("""{"url":"https://www.other.example/x"}"""); idle()
        assertEquals(Uri.parse("https://www.other.example/x"), started().data)
        // getAppData loads a javascript: URL instead of evaluating script. The stored value is
        // single-quoted with its own quote escaped, so v'1 becomes 'v\'1'.
        page.setAppData("k", "v'1"); page.getAppData("k", "cb"); idle()
        assertEquals("javascript:cb('k', 'v\\'1')", shadowOf(web).lastLoadedUrl)
        // With showYN Y, the image URL reaches fcmHandler's logoUrl.
        page.setEventDay("""{"showYN":"Y","description":"D","imgUrl":"https://i.example/a.png"}"""); idle()
        assertEquals("https://i.example/a.png", main.fcmHandler!!.logoUrl)
    }

    /**
     * Links are routed by scheme: ebsiapp to bridge methods and app screens, http(s) to popup
     * activities, and cnebsiapp to main-page navigation.
     */
    @Test
    fun linksRouteAsTheTableSays() {
        // The host of an ebsiapp link names the bridge method, and the query supplies its fields.
        // Here showToastMessage runs with message viaLink.
        web.webViewClient.shouldOverrideUrlLoading(web, "ebsiapp://showToastMessage?message=viaLink"); idle()
        assertEquals("viaLink", ShadowToast.getTextOfLatestToast())
        main.openPopup("ebsiapp://setting"); idle()
        val setting = started()
        assertEquals(listOf(SettingActivity::class.java.name, "setting://setting"), listOf(app.packageManager.resolveActivity(setting, 0)?.activityInfo?.name, setting.dataString))
        // On the default screen size, openPopupWebView starts PopupWebViewActivity, which loads
        // the given URL.
        main.openPopupWebView("https://www.study.example/pw", "P"); idle()
        val popup = Robolectric.buildActivity(PopupWebViewActivity::class.java, started()).setup().get().also { idle() }
        assertEquals("https://www.study.example/pw", popup.getCurrentWebViewInfo()?.webView?.let { shadowOf(it).lastLoadedUrl })
        // A cnebsiapp link with type=home loads nextUrl in the primary WebView and leaves a
        // different holder current.
        web.webViewClient.shouldOverrideUrlLoading(web, "cnebsiapp://?type=home&nextUrl=https://www.study.example/n"); idle()
        assertEquals("https://www.study.example/n", shadowOf(web).lastLoadedUrl)
        assertNotSame(holder, main.getCurrentWebViewInfo())
    }

    /**
     * Closing a popup activity's only page finishes that activity. On an extra-large screen the
     * same call picks the tablet activity.
     */
    @Test
    fun popupWebViewLeavesWithItsWindowAndTabletsGetTheirs() {
        // The popup is opened with the default screen layout, so it resolves to
        // PopupWebViewActivity.
        main.openPopupWebView("https://www.study.example/pw", "P"); idle()
        val popup = Robolectric.buildActivity(PopupWebViewActivity::class.java, started()).setup().get().also { idle() }
        (popup.getCurrentWebViewInfo()!!.hybridInterface as EBSiHybridInterface).interWinClose("{}"); idle()
        // interWinClose on the popup activity's only page finishes that activity.
        assertTrue(popup.isFinishing)
        // on a tablet the table scheme opens its own activity, whose back key reaches the page (it closes)
        main.resources.configuration.screenLayout = Configuration.SCREENLAYOUT_SIZE_XLARGE
        // The configuration is changed on main's resources before the call, and that is what makes
        // the call resolve to the tablet activity.
        main.openPopupWebView("https://www.study.example/pt", "P"); idle()
        val intent = started()
        // The started intent is checked by how the manifest resolves it, not by an explicit
        // component.
        assertEquals(PopupWebViewTabletActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val tablet = Robolectric.buildActivity(PopupWebViewTabletActivity::class.java, intent).setup().get().also { idle() }
        // The back press goes to the page, and the page's close finishes the tablet activity.
        tablet.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(tablet.isFinishing)
    }

    /**
     * A request missing its field has no effect: no toast, no window and no script.
     */
    @Test
    fun aRequestMissingItsRequiredFieldIsNotCalled() {
        // Both an explicit null and an absent message count as missing.
        page.showToastMessage("""{"message":null}""")
        page.showToastMessage("{}")
        // One idle after the three calls covers any work they might have queued.
        page.interWinOpen("""{"url":null}"""); idle()
        assertEquals(0, ShadowToast.shownToastCount())
        // The focus stays on the holder, so no window was opened.
        assertEquals(holder, main.getCurrentWebViewInfo())
        assertTrue(shadowOf(web).lastEvaluatedJavascript == null)
    }
}
