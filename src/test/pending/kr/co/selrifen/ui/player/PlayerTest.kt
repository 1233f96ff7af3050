package kr.co.selrifen.ui.player

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.player.actions.PlayerType
import app.player.popup.BookmarkPopup
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.ui.player.service.MediaService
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
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * PENDING (src/test/pending is not compiled): the player jobs, a page on MainActivity opens the player, which plays
 * from the stand-in's data. Reaches the player, lectureInfo and lessonInfo; left: the resume position reads 99 ms
 * (not the server's 300 s) and mediaActionSkipToNext does not yet move the MP3 list to its second item.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var web: WebView
    private lateinit var service: org.robolectric.android.controller.ServiceController<MediaService>

    @After
    fun stop() { service.destroy(); server.stop(); stopKoin() }

    private fun pump(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10) }
        assertTrue(until())
    }

    /** The app as it starts (AppStart); the page's call goes through the main WebView's bridge; returns the intent it started. */
    private fun pageCalls(call: (EBSiHybridInterface) -> Unit): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launch = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        val next = shadowOf(launch).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        web = findWebView(main.window.decorView)!!
        call(shadowOf(web).getJavascriptInterface("EBSiHybridInterface") as EBSiHybridInterface)
        var started: Intent? = null
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        pump { (shadowOf(main).nextStartedActivity ?: shadowOf(main).nextStartedActivityForResult?.intent)?.also { started = it } != null }
        return started!!
    }

    /** Opens the player as Android would: its MediaService bound to it. */
    private fun player(intent: Intent): ActivityController<PlayerActivity> {
        service = Robolectric.buildService(MediaService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java), service.get().onBind(Intent().putExtra("activity_binding", true)))
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        pump { player.get().playerController?.session != null }
        return player
    }

    private fun post(path: String, json: String) = (URL(server.baseUrl() + "svc/newApp/restful/" + path).openConnection() as HttpURLConnection).run {
        doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(json.toByteArray()); responseCode
    }

    @Test
    fun openPlayerResumesAtTheServersPositionAndLogsOnClose() {
        post("playerLogSet", """[{"sbjtapplyId":"A100","lessonId":"L1","ltStdTm":"300"}]""")
        val intent = pageCalls { it.openPlayer("""{"title":"T","subjectId":"S100","subjectApplyId":"A100","lessonId":"L1","quality":"500","downloadYn":"N","continueYn":"Y"}""") }
        assertEquals(listOf(PlayerType.TYPE_SUBJECT, "T", "A100", "S100", "L1", "500", true), listOf(intent.getSerializableExtra("extraPlayType"),
            intent.getStringExtra("extraSubjectTitle"), intent.getStringExtra("extraSubjectApplyId"), intent.getStringExtra("extraSubjectId"),
            intent.getStringExtra("extraLessonId"), intent.getStringExtra("extraQuality"), intent.getBooleanExtra("extraContinuePlay", false)))
        val player = player(intent)
        val activity = player.get()
        pump { activity.playerController?.player?.currentMediaItem != null }
        assertTrue(server.last("lectureInfo") != null && server.last("lessonInfo") != null)
        assertEquals("L1", activity.lectureInfo?.let { activity.playerController?.currentItem?.lessonId })
        assertEquals(300_000L, activity.playerController?.currentItem?.position) // the short stand-in media may end before it
        // a bookmark added in the player (signed-in user) reaches setBookMark
        activity.sessionStore!!.userIdLive.value = true
        activity.binding!!.bookmarkButton.performClick()
        pump { activity.currentPopup is BookmarkPopup }
        (activity.currentPopup as BookmarkPopup).binding.run { append.performClick(); close.performClick() }
        pump { server.posted["setBookMark"] != null }
        assertEquals("{sbjtId=S100, sbjtapplyId=A100, lessonId=L1, bmkList=[{bkmkOrdr=1, bkmkTime=120}, {bkmkOrdr=2, bkmkTime=300}]}", server.posted["setBookMark"]!![0].toString())
        // closing (back) logs the play and tells the page
        activity.binding!!.backButton.performClick()
        pump { server.posted["playerLogSet"]?.size == 2 && shadowOf(web).lastEvaluatedJavascript?.contains("ebsiplayerclosed") == true }
    }

    @Test
    fun openMp3PlayerPlaysTheItemsInOrder() {
        val url = server.baseUrl() + "files/lesson.wav"
        val intent = pageCalls { it.openMp3Player("""{"title":"M","contentList":[{"contentTitle":"one","contentUrl":"$url?1","sequence":"1","printCode":"P"},{"contentTitle":"two","contentUrl":"$url?2","sequence":"2","printCode":"P"}]}""") }
        assertEquals(PlayerType.TYPE_MP3, intent.getSerializableExtra("extraPlayType"))
        val controller = player(intent).get().playerController!!
        pump { controller.player?.currentMediaItem?.localConfiguration?.uri.toString() == "$url?1" }
        service.withIntent(Intent(app, MediaService::class.java).putExtra("mediaAction", "mediaActionSkipToNext")).startCommand(0, 1)
        pump { controller.player?.currentMediaItem?.localConfiguration?.uri.toString() == "$url?2" }
    }

    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findWebView(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
