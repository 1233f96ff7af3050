/*
 * Checks what the settings and error screens do when reached from the main screen: stored settings
 * and the bridge's answer to the page, background play reaching MediaService, the error screen's
 * retry and maintenance notice, and the version check's dialog and badge. main() boots the
 * launcher and the activity it starts. start() resolves implicit intents through the manifest.
 * await idles the main looper until a value appears, because replies come back from worker
 * threads. Server options such as maintenance or an offered version are set before main() runs.
 */
package kr.co.selrifen.ui.setting

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import app.download.ui.ErrorLayoutBinding
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.download.ui.ActivitySettingBinding
import kr.co.selrifen.BaseActivity
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.ui.player.service.MediaService
import org.junit.After
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** Settings and the error screens as the main screen opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingAndErrorTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started when the test instance is built, before any activity, so its options can be set at
     * the top of a test.
     */
    private val server = StandInServer.start()

    @After
    fun stopApp() { server.stop(); stopKoin() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [get] gives a value (the app's worker threads post back there). */
    private fun <T> await(get: () -> T?): T {
        // Up to 200 tries, 25 ms apart, before failing; the inner return leaves await with the
        // first non-null value.
        repeat(200) { idle(); get()?.let { return it }; Thread.sleep(25) }
        throw AssertionError("timed out")
    }

    /** Starts the activity an intent names, an implicit one through the manifest's filters. */
    private fun start(intent: Intent): ActivityController<Activity> {
        // An explicit intent names its class; otherwise the package manager matches the intent
        // against the manifest's filters, and !! fails if nothing matches.
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().also { idle() }
    }

    private fun main(): BaseActivity {
        val launch = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
        // The launcher activity's first recorded start is taken as the main screen.
        return start(shadowOf(launch).nextStartedActivity).get() as BaseActivity
    }

    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { webView(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * The bridge object the page sees under the name EBSiHybridInterface.
     */
    private fun bridge(web: WebView) = shadowOf(web).getJavascriptInterface("EBSiHybridInterface") as EBSiHybridInterface

    /** ebsiapp://setting from the main screen, one row clicked, then back (which saves). */
    private fun changeSetting(main: BaseActivity, row: (ActivitySettingBinding) -> View) {
        // handleInternalScheme returns true when it takes the URL, and the settings start it makes
        // is then read from nextStartedActivity.
        assertTrue(main.handleInternalScheme("ebsiapp://setting"))
        val setting = start(shadowOf(main).nextStartedActivity).get() as SettingActivity
        // The content view's first child is the root of the data-bound layout, from which its
        // binding is fetched.
        row(DataBindingUtil.getBinding(setting.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!).performClick()
        idle()
        // Back is what saves, so callers check stored values only after this.
        setting.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(setting.isFinishing)
    }

    /**
     * Reads the stored string exactly as written, under a key built around the given setting name.
     */
    private fun stored(key: String) = app.getSharedPreferences("w_core_service_w", 0)
        .getString("w_https://www.learning-portal.example/_${key}_w", null)

    @Test
    fun wifiOnlyOffIsStoredAndAnsweredToThePage() {
        val main = main()
        changeSetting(main) { it.dataNetworkRow }
        // One click on the data network row turns Wi-Fi-only off, and the value is stored as
        // shown.
        assertEquals("Oo_ALL_oO", stored("KEY_SETTING_DATA_NETWORK"))
        val web = webView(main.window.decorView)!!
        // The bridge answers by dispatching an ebsicheckdatanetwork event whose detail carries the
        // network setting and echoes the caller's tag.
        bridge(web).checkDataNetwork("""{"tag":"t1"}""")
        assertEquals("""document.dispatchEvent(new CustomEvent("ebsicheckdatanetwork",{"detail":{"network":"ALL","tag":"t1"}}));""",
            await { shadowOf(web).lastEvaluatedJavascript })
    }

    @Test
    fun backgroundPlayOffReachesThePlayer() {
        val main = main()
        val web = webView(main.window.decorView)!!
        // The player binds MediaService (in the app, the system hands it the service's binder).
        val serviceController = Robolectric.buildService(MediaService::class.java).create()
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java),
            service.onBind(Intent().putExtra("activity_binding", true)))
        /** The page opens the MP3 player; it leaves the screen: what it asks of MediaService. */
        fun playerLeaves(): Intent? {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the player guard's reset
            bridge(web).openMp3Player("""{"title":"T","contentList":[{"contentTitle":"A","contentUrl":"${server.baseUrl()}files/lesson.wav"}]}""")
            val player = start(await { shadowOf(main).nextStartedActivity })
            // Each read pops one recorded start, so this drains earlier requests and the one read
            // after stop is made on leaving.
            while (shadowOf(app).nextStartedService != null) Unit
            // Pausing and then stopping the player is the screen leaving the foreground.
            player.pause().stop()
            idle()
            // Returns the service start made after stop, or null if there was none; the player is
            // destroyed so the next call opens a fresh one.
            return shadowOf(app).nextStartedService.also { player.destroy() }
        }
        // The first click turns background play on and the second turns it off, each saved by
        // back.
        changeSetting(main) { it.backgroundPlayRow }
        assertEquals("Oo_ON_oO", stored("KEY_SETTING_BACKGROUND_PLAY"))
        assertEquals("mediaActionBackground", playerLeaves()?.getStringExtra("mediaAction"))
        changeSetting(main) { it.backgroundPlayRow }
        assertEquals("Oo_OFF_oO", stored("KEY_SETTING_BACKGROUND_PLAY"))
        // Off: the player does not ask MediaService to keep playing in the background.
        assertEquals(null, playerLeaves())
        serviceController.destroy()
    }

    private fun errorScreen(main: BaseActivity): Pair<Intent, ActivityController<Activity>> {
        // Error screens are expected to be started for a result; await waits until one is
        // recorded.
        val asked = await { shadowOf(main).nextStartedActivityForResult }.intent
        return asked to start(asked)
    }

    /**
     * Fetches the error screen's data binding from its content view's first child.
     */
    private fun errorBinding(error: Activity) =
        DataBindingUtil.getBinding<ErrorLayoutBinding>(error.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun mainFrameErrorOpensTheErrorScreenWhoseRetryReloads() {
        val main = main()
        val web = webView(main.window.decorView)!!
        // Calls the client's error callback directly, with a request marked as the main frame and
        // a null error.
        shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://www.study-portal.example/portal/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        val (asked, controller) = errorScreen(main)
        val error = controller.get()
        assertEquals("CONNECTION_ERROR", asked.getStringExtra("EXTRA_ERROR_PAGE_TYPE"))
        errorBinding(error).connectionFailBinding.confirmButton.performClick()
        // Confirm on the connection-failure layout sets a result whose action is RETRY.
        assertEquals("RETRY", shadowOf(error).resultIntent.getStringExtra("EXTRA_ERROR_ACTION"))
        // Reloads are counted before the result is delivered, so exactly one must follow it.
        val reloads = shadowOf(web).reloadInvocations
        // Hands the error screen's result back to the main screen as if the error screen had
        // finished.
        shadowOf(main).receiveResult(asked, shadowOf(error).resultCode, shadowOf(error).resultIntent)
        idle()
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun maintenanceNoticeShowsOnTheErrorScreen() {
        // Set before main() so that requests made while the screen starts already see maintenance.
        server.maintenance(true)
        val (asked, controller) = errorScreen(main())
        assertEquals("SYSTEM_CHECK", asked.getStringExtra("EXTRA_ERROR_PAGE_TYPE"))
        val binding = errorBinding(controller.get())
        assertEquals(View.VISIBLE, binding.systemCheckLayout.visibility)
        assertEquals(listOf("Maintenance", "No maintenance planned"),
            binding.systemCheckBinding.run { listOf(titleText.text.toString(), subtitleText.text.toString()) })
    }

    /** The settings screen as ebsiapp://setting opens it from the main screen. */
    private fun settingBinding(main: BaseActivity): ActivitySettingBinding {
        assertTrue(main.handleInternalScheme("ebsiapp://setting"))
        val setting = start(shadowOf(main).nextStartedActivity).get()
        return DataBindingUtil.getBinding(setting.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun aNewerVersionOnTheServerShowsItsMessageAndTheUpdateBadge() {
        // The offered version is above the 1.0.0 the settings screen shows for the app.
        server.offerVersion("1.2.0")
        val main = main()
        val dialog = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals("Bug fixes", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The negative button closes the prompt, and the settings screen must still show the
        // update badge.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        val binding = settingBinding(main)
        assertEquals(listOf("1.0.0", View.VISIBLE), listOf(binding.versionText.text.toString(), binding.updateBadge.visibility))
    }

    @Test
    fun theSameVersionShowsNoMessage() {
        val main = main()
        // Waits until the network session holds its API config, so the version check has had its
        // answer before the dialog check.
        await { (main as kr.co.selrifen.BaseWebActivity).getNetworkSession()!!.apiConfig }
        idle()
        // No dialog was shown at any point in the test.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, settingBinding(main).updateBadge.visibility)
    }
}
