/*
 * Drives the app from its launcher intent through LaunchActivity to MainActivity under
 * Robolectric, then checks what the main screen loaded, where its top-bar menu leads and how back
 * presses end it. Every test goes through start(). It needs LaunchActivity to start MainActivity
 * and finish itself, and it idles the main looper so that posted work has run before the
 * assertions.
 */
package kr.co.selrifen.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge2.LoginUrls
import app.download.ui.ItemViewBinding
import com.alrelix.android.ebs.R
import kr.co.selrifen.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start: launcher, main screen, its web page, the top bar and the two-press exit. */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    /** EBSiApp starts Koin for each test's application. */
    @After
    fun stopApp() = stopKoin()

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes LaunchActivity through create, start, resume and visible; during that it
        // is expected to record a start of MainActivity.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val next: Intent = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(launch.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Idles the main looper so that anything MainActivity posted during setup has run before
        // callers inspect it.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Walks the view tree depth first and collects every WebView, including nested ones; a
     * WebView's own children are not searched.
     */
    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherOpensTheMainScreenOnThePortalPageWithTheAppUserAgent() {
        val main = start()
        // single() fails the test if the primary content area holds no WebView or more than one.
        val primary = webViews(main.findViewById(R.id.primary_content)).single()
        assertEquals(LoginUrls.mainUrl(), shadowOf(primary).lastLoadedUrl)
        // The leading space is part of the expected text, so the marker must follow other user
        // agent text rather than stand alone.
        assertTrue(primary.settings.userAgentString.contains(" EbsiOsType/ANDROID"))
    }

    @Test
    fun topBarMenuOpensTheSettingsScreenThroughItsInternalScheme() {
        val main = start()
        (main.fcmHandler!!.binding as ItemViewBinding).closeButton.performClick()
        // Idles so that anything the click posted has run before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        menu.contentView.findViewById<View>(R.id.btn_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops the oldest recorded start. The settings row is expected to send
        // an implicit intent whose action and URI scheme route it, not one that names a class.
        val started = shadowOf(main).nextStartedActivity
        assertEquals("com.alrelix.android.ebs.ACTION_INTERNAL_SCHEME", started.action)
        assertEquals("setting", started.data!!.scheme)
    }

    @Test
    fun firstBackPressWarnsAndTheSecondLeaves() {
        val main = start()
        // The first press only warns: the activity keeps running and a toast containing "Tap" is
        // shown.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Tap"))
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
