/*
 * Drives MainActivity, reached the way the launcher starts the app, and checks the page's hybrid
 * calls against StandInServer. Login registers the Firebase token and logout deletes it,
 * checkSystemAlarm reports whether the notification channel is on, and setMyNewCnt shows or hides
 * the top bar and menu badges. Every test goes through start, which builds LaunchActivity, uses
 * the activity it starts as MainActivity's intent and waits until the current web view has a
 * hybrid interface. The page's answers are seen through lastScript, the last JavaScript the web
 * view evaluated, which waitFor polls while pumping the main looper.
 */
package kr.co.selrifen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import app.bridge2.LoginUrls
import app.download.ui.ItemViewBinding
import com.alrelix.android.ebs.R
import com.google.firebase.messaging.FirebaseMessaging
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** From the main screen as the app starts it: push token on login/logout, system alarm state, new-alarm badge. */
@RunWith(RobolectricTestRunner::class)
class PushAlarmBadgeTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which stop
     * shuts down.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        // Stopping Koin lets the next test's application start its own Koin context.
        stopKoin()
    }

    private fun start(): MainActivity {
        // setup runs create, start and resume; the launcher intent is the one the package manager
        // gives for this package.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        // The interface exists only once the current web view is set up, which may happen in
        // posted work, so it is polled.
        waitFor { main.getCurrentWebViewInfo()?.getHybridInterface() != null }
        return main
    }

    /**
     * The cast is unchecked, so every bridge call here assumes the current page's interface is an
     * EBSiHybridInterface.
     */
    private fun page(main: MainActivity) = main.getCurrentWebViewInfo()!!.getHybridInterface() as EBSiHybridInterface

    /**
     * Up to 200 rounds, each running every task queued on the main looper, checking cond, then
     * sleeping 25 ms: about 5 seconds of sleep in all. what is used only to describe a timeout.
     */
    private fun waitFor(what: () -> Any = { "" }, cond: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out " + what())
    }

    /**
     * Null before any script was evaluated; mapped to empty text so contains checks just fail and
     * keep polling.
     */
    private fun lastScript(main: MainActivity) = shadowOf(main.getCurrentWebViewInfo()!!.webView).lastEvaluatedJavascript ?: ""

    @Test
    fun loginRegistersTheDeviceTokenAndLogoutDeletesIt() {
        val main = start()
        // The login page is a popup over the main page; its loginComplete closes it.
        val login = main.openPopup(LoginUrls.mainUrl() + "login")!!.getHybridInterface() as EBSiHybridInterface
        // The user id set here is the rcptId the logout's deleteAppInfo request is checked for.
        login.setUserInfo("""{"userId":"u1"}""")
        login.loginComplete("""{"successYn":"Y"}""")
        // The token Task's result is read without waiting, so the test relies on that task being
        // complete already.
        val token = FirebaseMessaging.getInstance().token.result
        // The server's appInfo is keyed by device token; registration is asynchronous, hence the
        // wait.
        waitFor { server.appInfo.containsKey(token) }
        assertEquals("2", server.appInfo[token]!!["deviceOsInfo"])
        // Waiting for the page's ebsilogincomplete script keeps logout from being issued before
        // the login's handling has reached the page.
        waitFor { lastScript(main).contains("ebsilogincomplete") }
        page(main).logoutComplete("""{"exceptionYn":"N"}""")
        // The delete is matched by path suffix and by both query values, so a request for another
        // device or user does not end the wait.
        waitFor { server.received.any { it.path.endsWith("deleteAppInfo") && it.query["deviceId"] == token && it.query["rcptId"] == "u1" } }
        // Empty afterwards, because this test registered only the one device.
        assertTrue(server.appInfo.isEmpty())
    }

    @Test
    fun checkSystemAlarmAnswersTheChannelState() {
        val main = start()
        // No channel has been created yet, and the first answer must report enableYn Y.
        page(main).checkSystemAlarm("""{"tag":"t1"}""")
        waitFor { lastScript(main).contains("ebsichecksystemalarm") }
        // The script itself is the assertion message, so a failure shows what the page was sent.
        assertTrue(lastScript(main), lastScript(main).contains("\"enableYn\":\"Y\""))
        val manager = app.getSystemService(NotificationManager::class.java)
        // Creating the app's FCM channel with IMPORTANCE_NONE turns it off, so the next check must
        // answer N.
        manager.createNotificationChannel(NotificationChannel(app.getString(R.string.ebsi_fcm_notification_channel_id), "off", NotificationManager.IMPORTANCE_NONE))
        page(main).checkSystemAlarm("""{"tag":"t2"}""")
        // Waits on the new tag, since the first answer already holds the event name.
        waitFor { lastScript(main).contains("t2") }
        assertTrue(lastScript(main), lastScript(main).contains("\"enableYn\":\"N\""))
    }

    @Test
    fun newCountShowsTheTopBarAndMenuBadgesAndZeroHidesThem() {
        val main = start()
        // The top bar comes from fcmHandler's binding; clicking its close button opens the menu
        // popup that holds the menu badge.
        val bar = main.fcmHandler!!.binding as ItemViewBinding
        bar.closeButton.performClick()
        // Idling shows the popup before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val menuBadge = shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.icon_new_alarm)
        page(main).setUserInfo("""{"userId":"u1"}""")
        page(main).setMyNewCnt("""{"cnt":3}""")
        // Both badges must be visible at once; they may update on different posted tasks, so the
        // pair is polled.
        waitFor { bar.iconView.visibility == View.VISIBLE && menuBadge.visibility == View.VISIBLE }
        page(main).setMyNewCnt("""{"cnt":0}""")
        // Zero hides them; the check accepts INVISIBLE and GONE alike.
        waitFor { bar.iconView.visibility != View.VISIBLE && menuBadge.visibility != View.VISIBLE }
    }
}
