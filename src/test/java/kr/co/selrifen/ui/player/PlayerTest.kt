/*
 * Runs the player end to end under Robolectric. pageCalls boots the app through its launcher and
 * calls the main WebView's JavaScript bridge. player then creates MediaService by hand, hooks its
 * session player, makes bindService hand out that service's binder, and opens PlayerActivity from
 * the page's intent. The seeks and plays lists, filled by the listener on the service's player,
 * are the shared record the tests compare against, together with what StandInServer received.
 * Playback and HTTP work run on other threads, so pump keeps advancing the main looper until a
 * condition holds and fails after 15 seconds.
 */
package kr.co.selrifen.ui.player

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.db.entity.FileInfo
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import app.download.list.VodFileViewHolder
import app.download.ui.DownloadProgressBinding
import app.login.LoginViewModel
import app.player.actions.PlayerType
import constant.DownloadQuality
import constant.DownloadState
import kr.co.selrifen.persistence.AppDatabase
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity
import org.koin.core.context.GlobalContext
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * The player jobs: a page on MainActivity (or the download box) opens the player, which binds the media service and
 * plays from the stand-in's data (lecture: resume, bookmark, play log on close, the caption line, the control bar, an
 * unknown lecture closing on back; MP3 list: the notification and its next; chatbot question: start time and
 * chatbotPlayLog; a downloaded lesson: its file).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    /**
     * JUnit builds one instance per test, so every test gets its own server, and stop() shuts it
     * down.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by pageCalls. Tests that later read its evaluated JavaScript or use its WebViewClient
     * must have called pageCalls first.
     */
    private lateinit var web: WebView
    /**
     * Set by player(); the isInitialized check in stop() covers tests that never open the player.
     */
    private lateinit var service: org.robolectric.android.controller.ServiceController<MediaService>
    /** The positions the service's player was asked to seek to. */
    private val seeks = ArrayList<Long>()
    /** The lessons the service's player was told to play; each is held (paused) at once, as Robolectric's audio would run it to its end at once. */
    private val plays = ArrayList<String?>()

    /**
     * stopKoin is needed because the application starts Koin again for the next test.
     */
    @After
    fun stop() { if (::service.isInitialized) service.destroy(); server.stop(); stopKoin() }

    private fun pump(until: () -> Boolean) {
        // Wall-clock deadline: the loop asserts on every pass, so a condition that never turns
        // true fails the test after 15 s instead of hanging.
        val end = System.currentTimeMillis() + 15_000
        // Each pass advances the main looper's clock by 100 ms, running due and delayed tasks. It
        // then sleeps 10 ms of real time so other threads, such as the server's and the playback
        // thread, can make progress.
        while (!until()) { assertTrue(System.currentTimeMillis() < end); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(10) }
    }

    /** The app as it starts (AppStart); the page's call goes through the main WebView's bridge; returns the intent it started. */
    private fun pageCalls(call: (EBSiHybridInterface) -> Unit): Intent {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity classes are looked up by name from the launcher intent and from the intent
        // it starts, so this helper names no screen class itself.
        val launch = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        val next = shadowOf(launch).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first WebView in a depth-first walk of the window's views; the !! fails if the
        // main screen has none.
        web = findWebView(main.window.decorView)!!
        // Robolectric's WebView shadow keeps the objects added with addJavascriptInterface, so the
        // call runs the bridge object directly, as a page script would.
        call(shadowOf(web).getJavascriptInterface("EBSiHybridInterface") as EBSiHybridInterface)
        var started: Intent? = null
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Accepts either a plain start or a start for result. The also stores the intent, because
        // the lambda can only return whether one was found.
        pump { (shadowOf(main).nextStartedActivity ?: shadowOf(main).nextStartedActivityForResult?.intent)?.also { started = it } != null }
        return started!!
    }

    /** Opens the player as Android would: its MediaService bound to it. */
    private fun player(intent: Intent): ActivityController<PlayerActivity> {
        // create() runs the service's onCreate without binding. The listener is attached here,
        // before the activity exists, so the first item change and the first seek are already
        // recorded.
        service = Robolectric.buildService(MediaService::class.java).create()
        service.get().mediaSession.player.addListener(object : androidx.media3.common.Player.Listener {
            override fun onPositionDiscontinuity(old: androidx.media3.common.Player.PositionInfo, new: androidx.media3.common.Player.PositionInfo, reason: Int) {
                // Only seek discontinuities count; for example, a resume from a server ltStdTm of
                // "2" shows up here as 2000.
                if (reason == androidx.media3.common.Player.DISCONTINUITY_REASON_SEEK) seeks.add(new.positionMs)
            }
            // the playback thread waits from the item's change until the hold, so no audio runs before it
            override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) {
                // Pausing the playback thread's looper keeps a newly set item from running until
                // onPlayWhenReadyChanged below unpauses it.
                if (reason == androidx.media3.common.Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED && !timeline.isEmpty) shadowOf(service.get().player.playbackLooper).pause()
            }
            override fun onPlayWhenReadyChanged(play: Boolean, reason: Int) {
                // Records the current lesson id, pauses the player, and only then releases the
                // playback looper held by onTimelineChanged.
                if (play) { plays.add(service.get().currentMedia?.lessonId); service.get().player.pause(); shadowOf(service.get().player.playbackLooper).unPause() }
            }
        })
        // From here on, binding to MediaService's component returns this binder, obtained from
        // onBind with the activity_binding extra set.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java), service.get().onBind(Intent().putExtra("activity_binding", true)))
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        // The activity is usable only once its controller holds a session, which needs the service
        // connection set up above.
        pump { player.get().playerController?.session != null }
        return player
    }

    /**
     * Posts raw JSON to the server's REST path and returns the status code; reading responseCode
     * is what sends the request.
     */
    private fun post(path: String, json: String) = (URL(server.baseUrl() + "svc/newApp/restful/" + path).openConnection() as HttpURLConnection).run {
        doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.write(json.toByteArray()); responseCode
    }

    @Test
    fun openPlayerResumesAtTheServersPositionAndLogsOnClose() {
        // Seeds the server with a saved position of 2 s for lesson L1, which the player should
        // resume from.
        post("playerLogSet", """[{"sbjtapplyId":"A100","lessonId":"L1","ltStdTm":"2"}]""")
        val intent = pageCalls { it.openPlayer("""{"title":"T","subjectId":"S100","subjectApplyId":"A100","lessonId":"L1","quality":"500","downloadYn":"N","continueYn":"Y"}""") }
        // Checks that the page's JSON fields land in the intent extras; continueYn "Y" becomes
        // true in extraContinuePlay.
        assertEquals(listOf(PlayerType.TYPE_SUBJECT, "T", "A100", "S100", "L1", "500", true), listOf(intent.getSerializableExtra("extraPlayType"),
            intent.getStringExtra("extraSubjectTitle"), intent.getStringExtra("extraSubjectApplyId"), intent.getStringExtra("extraSubjectId"),
            intent.getStringExtra("extraLessonId"), intent.getStringExtra("extraQuality"), intent.getBooleanExtra("extraContinuePlay", false)))
        val player = player(intent)
        val activity = player.get()
        // Waits until the recorded plays are exactly one request, for L1.
        pump { plays == listOf("L1") }
        assertTrue(server.last("lectureInfo") != null && server.last("lessonInfo") != null)
        // The let yields null unless lectureInfo is loaded, so this also checks that the lecture
        // info arrived.
        assertEquals("L1", activity.lectureInfo?.let { activity.playerController?.currentItem?.lessonId })
        assertEquals(listOf(2_000L), seeks) // the server's position
        // a bookmark added in the player (signed-in user) reaches setBookMark
        activity.sessionStore!!.userIdLive.value = true
        // Whole seconds, the unit of bkmkTime in the expected request.
        val at = activity.playerController!!.player!!.currentPosition / 1000
        activity.binding!!.bookmarkButton.performClick()
        pump { activity.currentPopup is BookmarkPopup }
        (activity.currentPopup as BookmarkPopup).binding.run { append.performClick(); close.performClick() }
        // server.posted maps a path to the bodies received in order, so the first setBookMark body
        // is the one checked.
        pump { server.posted["setBookMark"] != null }
        // Sorted because the expected list is ordered by time; for example, a position of 0 s
        // gives [0, 120], so ordr 1 is 0 and ordr 2 is 120.
        val times = listOf(120L, at).sorted() // the stand-in's bookmark and the one added at the player's position
        assertEquals("{sbjtId=S100, sbjtapplyId=A100, lessonId=L1, bmkList=[{bkmkOrdr=1, bkmkTime=${times[0]}}, {bkmkOrdr=2, bkmkTime=${times[1]}}]}", server.posted["setBookMark"]!![0].toString())
        // a save the server fails tells the user so
        server.failNext("setBookMark", 500)
        // With the next setBookMark set to fail with status 500, this second append is expected to
        // bring up a dialog, which is dismissed before closing.
        activity.binding!!.bookmarkButton.performClick()
        pump { activity.currentPopup is BookmarkPopup }
        (activity.currentPopup as BookmarkPopup).binding.run { append.performClick(); close.performClick() }
        pump { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        // closing (back) logs the play and tells the page; the log counts whole seconds of the wall clock, which
        // Robolectric's audio track (it plays at once) can't give, so the item holds the 3 s a user would have played
        activity.playerController!!.currentItem!!.accumulatedPlayTime = 3_000L
        // Back runs the close path. It must post a second playerLogSet and evaluate JavaScript
        // containing ebsiplayerclosed in the main WebView.
        activity.binding!!.backButton.performClick()
        // posted["playerLogSet"] also holds the seeding post from the start of the test, so a size
        // of 2 means the player's log arrived.
        pump { server.posted["playerLogSet"]?.size == 2 && shadowOf(web).lastEvaluatedJavascript?.contains("ebsiplayerclosed") == true }
        // ltStdTm stays "2" from the server's position, and lessonTime is the 3 000 ms set above
        // counted as 3 whole seconds.
        assertEquals(listOf("L1", "2", "3"), (server.posted["playerLogSet"]!![1] as List<Map<String, Any>>)[0].let { listOf(it["lessonId"], it["ltStdTm"], it["lessonTime"]) })
    }

    @Test
    fun openPlayerPlaysItsLessonWithItsCaptionAndEachControlDoesWhatItShows() {
        post("playerLogSet", """[{"sbjtapplyId":"A100","lessonId":"L2","ltStdTm":"2"}]""")
        // No continueYn is sent here, yet the player still resumes from the server's 2 s position,
        // as the seeks check below shows.
        val activity = player(pageCalls { it.openPlayer("""{"title":"T","subjectId":"S100","subjectApplyId":"A100","lessonId":"L2","quality":"500","downloadYn":"N"}""") }).get()
        pump { plays == listOf("L2") } // plays at once, from the resume position
        assertEquals(listOf(2_000L), seeks)
        val view = activity.binding!!
        // Idling lets the caption file load; the caption goes to the subtitle line while the title
        // line stays empty.
        pump { view.subtitleText.text.toString() == "Summary" } // the SAMI caption on its line, the title left alone
        assertEquals("", view.titleText.text.toString())
        // each control shows what its click does: the lesson moves (a skip plays on), the speed steps, the A-B repeat
        fun shows(icon: Int) = views(view.root).single { (it as? android.widget.ImageButton)?.drawable?.let { d -> shadowOf(d).createdFromResId } == icon }
        // shows finds the one ImageButton whose drawable was created from the given media3 icon;
        // single() fails if none or several match.
        shows(androidx.media3.ui.R.drawable.exo_icon_previous).performClick()
        // Previous moves from L2 to L1 and plays at once, so plays grows by one lesson.
        pump { plays == listOf("L2", "L1") }
        shows(androidx.media3.ui.R.drawable.exo_icon_next).performClick()
        pump { plays == listOf("L2", "L1", "L2") }
        // a drag up the right half raises the volume, and its popup shows the percent reached
        val controller = activity.playerController!!
        // The drag is sent with the control bar hidden.
        controller.hideControls(false)
        controller.playerView.run {
            // A down at three quarters of the height, then a move 50 ms later to minus the full
            // height, both at three quarters of the width. That is an upward drag on the right
            // half, longer than the view, which should take the volume to its top, shown as 100.
            for ((t, action, y) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, height * 0.75f), Triple(50L, MotionEvent.ACTION_MOVE, -height.toFloat())))
                dispatchTouchEvent(MotionEvent.obtain(0L, t, action, width * 0.75f, y, 0))
        }
        pump { controller.overlayPopup != null }
        assertEquals("100", controller.overlayPopup!!.contentView.findViewById<android.widget.TextView>(com.alrelix.android.ebs.R.id.volume_value).text.toString())
        // on this phone-width screen (320 dp) the shown speed area holds "-" and "+" whole, each tappable
        activity.playerController!!.showControls()
        // Idles so the shown controls are laid out before their widths are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Each speed button must be at least 24 dp wide and end inside topRightArea; for example,
        // at a density of 2.0 a button needs at least 48 px.
        view.controlView.bindingView.run { listOf(previousButton, nextButton).forEach { assertTrue(it.width >= 24 * it.resources.displayMetrics.density && it.right <= topRightArea.width) } }
        // One + step moves the speed from 1.0 to 1.1, and one - step brings it back to 1.0.
        view.controlView.bindingView.nextButton.run { assertEquals("+", text); performClick() }
        assertEquals("1.1", view.controlView.bindingView.speedText.text)
        view.controlView.bindingView.previousButton.run { assertEquals("-", text); performClick() }
        assertEquals("1.0", view.controlView.bindingView.speedText.text)
        // The repeat icon starts the A-B repeat selection, which is checked through its toast
        // text.
        shows(androidx.media3.ui.R.drawable.exo_icon_repeat_all).performClick()
        assertEquals("반복할 구간을 선택하세요.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLectureTheServerDoesNotKnowStillClosesOnBack() {
        // S999 and L9 are ids the server does not know, and no subjectApplyId is given.
        val activity = player(pageCalls { it.openPlayer("""{"title":"T","subjectId":"S999","lessonId":"L9","quality":"500"}""") }).get()
        pump { server.last("lectureInfo") != null }
        // Waits a further second of real time while idling, so the answer about the unknown
        // lecture has been handled before back is pressed.
        val end = System.currentTimeMillis() + 1_000
        pump { System.currentTimeMillis() > end }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back must still finish the player even though the lecture was not found.
        pump { activity.isFinishing }
    }

    @Test
    fun openMp3PlayerPlaysTheItemsInOrder() {
        // Both items point to the same file and are told apart only by their query strings ?1 and
        // ?2.
        val url = server.baseUrl() + "files/lesson.wav"
        val intent = pageCalls { it.openMp3Player("""{"title":"M","contentList":[{"contentTitle":"one","contentUrl":"$url?1","sequence":"1","printCode":"P"},{"contentTitle":"two","contentUrl":"$url?2","sequence":"2","printCode":"P"}]}""") }
        assertEquals(PlayerType.TYPE_MP3, intent.getSerializableExtra("extraPlayType"))
        val controller = player(intent).get().playerController!!
        pump { controller.player?.currentMediaItem?.localConfiguration?.uri.toString() == "$url?1" }
        // lastForegroundNotificationId is the id the service last passed to startForeground.
        pump { shadowOf(service.get()).lastForegroundNotificationId == 45847 } // the now-playing notification
        // Sends next the way a notification button reaches the service: as a start command
        // carrying the mediaAction extra.
        service.withIntent(Intent(app, MediaService::class.java).putExtra("mediaAction", "mediaActionSkipToNext")).startCommand(0, 1)
        pump { controller.player?.currentMediaItem?.localConfiguration?.uri.toString() == "$url?2" }
    }

    @Test
    fun aChatbotQuestionLinkPlaysItsVideoFromItsStartAndLogsThePlay() {
        val url = server.baseUrl() + "files/lesson.wav"
        // The cnebsiapp URL goes through the main WebView's client as a tapped link would; its
        // query carries the title, the video URL, the start time and the ids logged below.
        val intent = pageCalls { web.webViewClient.shouldOverrideUrlLoading(web, "cnebsiapp://?type=munhang_play&vod_title=Q&vod_url=$url&start_time=3&search=P1&txbk_ques_id=Q1&user_id=u1&sbjt_id=S100&item_id=A100") }
        assertEquals(PlayerType.TYPE_PURIBOT, intent.getSerializableExtra("extraPlayType"))
        val controller = player(intent).get().playerController!!
        pump { controller.player?.currentMediaItem?.localConfiguration?.uri.toString() == url && server.posted["chatbotPlayLog"] != null }
        // start_time=3 becomes a single seek to 3000 ms.
        assertEquals(listOf(3_000L), seeks)
        // The log's prtCd, txbkQuesId and userId come from the link's search, txbk_ques_id and
        // user_id parameters.
        assertEquals(listOf("P1", "Q1", "u1"), (server.posted["chatbotPlayLog"]!![0] as Map<*, *>).let { listOf(it["prtCd"], it["txbkQuesId"], it["userId"]) })
    }

    @Test
    fun aDownloadedLessonPlaysFromItsFileInTheBox() {
        // The saved id matches user1, the owner of the SubjectInfo row inserted below.
        GlobalContext.get().get<LoginViewModel>().savedIdLive.value = "user1"
        val db = GlobalContext.get().get<AppDatabase>()
        // Copies lesson.wav from stubs/server/files into the app's files directory, so the local
        // path stored below points at a real file.
        val file = java.io.File(app.filesDir, "L1.wav").apply { writeBytes(java.io.File("stubs/server/files/lesson.wav").readBytes()) }
        // The inserts run on their own thread and the test blocks on get(); Room refuses database
        // access on the main thread unless told otherwise.
        val subject = java.util.concurrent.Executors.newSingleThreadExecutor().submit<Int> {
            val id = db.subjectDao().insert(SubjectInfo("user1", SubjectType.VOD, "S100", "Korean", null, null, "N", 0, "A100", "2026-12-16 08:00:00")).toInt()
            val lesson = db.lessonDao().insert(LessonInfo2("L1", "Lesson 1", null, 6L, 1, null, id, 0)).toInt()
            val f = FileInfo(id, lesson, "L1", "f1", DownloadQuality.MP4_500, "http://127.0.0.1/f", 1, 1L, null, "Lesson 1", "1", "F1")
            // The returned id is kept as seqNo before the state and local path are set and the
            // record goes to processFileInfo.
            f.seqNo = db.fileInfoDao().handleFileInfo(f).toInt()
            f.state = DownloadState.SUCCESS
            f.localPath = file.path
            db.fileInfoDao().processFileInfo(f)
            id
        }.get()
        // SUBJECT_ID_KEY carries the subject row id returned by the insert.
        val box = Robolectric.buildActivity(DownloadVodFileInfoActivity::class.java,
            Intent().putExtra("SUBJECT_ID_KEY", subject)).setup().get()
        val lessons = box.binding!!.subjectList
        pump { lessons.adapter?.itemCount == 1 }
        // The list is measured and laid out at 1080 x 1920 px so that a view holder exists for
        // position 0.
        lessons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        lessons.layout(0, 0, 1080, 1920)
        ((lessons.findViewHolderForAdapterPosition(0) as VodFileViewHolder).binding as DownloadProgressBinding).contentLayout.performClick()
        var intent: Intent? = null
        // Read through the application's shadow, where the start made from the box's row is
        // expected to be recorded.
        pump { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(PlayerType.TYPE_DOWNLOAD, intent!!.getSerializableExtra("extraPlayType"))
        val controller = player(intent!!).get().playerController!!
        // A downloaded lesson plays from its plain file path, not from a server URL.
        pump { controller.player?.currentMediaItem?.localConfiguration?.uri.toString() == file.path }
    }

    /**
     * Returns the view and every descendant, depth first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first WebView found depth first, or null if there is none.
     */
    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findWebView(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
