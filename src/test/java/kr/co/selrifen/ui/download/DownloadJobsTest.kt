/*
 * Runs the page's download calls on MainActivity, reached the way the launcher starts the app,
 * against StandInServer and a real WorkManager. Each test checks the file rows in Room, the bytes
 * saved, what the server received and the scripts the page is answered with. start brings up the
 * server, reports Wi-Fi, starts WorkManager through its startup provider, builds the launcher's
 * activity and then the one it starts, and finds the WebView and its bridge. stop undoes all of
 * that, including the static WorkManager and AppInitializer instances, so each test begins with a
 * fresh application. openBox and openLessons walk the UI from the top bar's menu into the box and
 * into a subject's lessons.
 */
package kr.co.selrifen.ui.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.db.entity.FileInfo
import app.download.ui.ActivitySettingBinding
import app.download.list.DocumentViewHolder
import app.download.list.VodFileViewHolder
import app.download.ui.DownloadProgressBinding
import app.download.ui.ItemViewBinding
import app.download.ui.SubjectItemBinding
import app.network.NetworkSession
import com.alrelix.android.ebs.R
import app.download2.DownloadCoroutine
import app.login.LoginViewModel
import app.sync.EntrySyncer
import app.sync.LocalDataSource
import app.sync.RecordSyncer
import constant.DownloadState
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.ui.downloadpathsetting.DownloadPathSettingActivity
import kr.co.selrifen.ui.main.MainActivity
import kr.co.selrifen.ui.setting.SettingActivity
import kr.co.selrifen.ui.download.util.DownloadSupporter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInServer

/** The page's download calls on MainActivity as the app starts it, against the stand-in server; the box and the path screen it opens. */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    private lateinit var server: StandInServer
    private lateinit var main: MainActivity
    private lateinit var webView: WebView
    private lateinit var bridge: EBSiHybridInterface
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the Koin context of the current test's application rather than
     * a stopped one.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = StandInServer.start()
        // Wi-Fi is reported before the app starts, so a download runs without asking; tests switch
        // transports later with network.
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // Robolectric installs no providers: WorkManager starts through the manifest's startup provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher's activity is loaded by the class name in its intent and cast unchecked, so
        // whichever activity the manifest declares is built.
        @Suppress("UNCHECKED_CAST")
        val launch = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        // The activity the launcher starts supplies the intent for the main screen, which is then
        // cast to MainActivity.
        val next = shadowOf(launch).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get() as MainActivity
        idle()
        webView = findWebView(main.window.decorView)!!
        // The bridge is the object registered under EBSiHybridInterface, so test calls reach the
        // same instance the page uses.
        bridge = shadowOf(webView).getJavascriptInterface("EBSiHybridInterface") as EBSiHybridInterface
        // Every test runs with user1 as the saved login id.
        koin.get<LoginViewModel>().savedIdLive.value = "user1"
    }

    @After
    fun stop() {
        server.stop()
        stopKoin()
        // The process-wide singletons hold this test's application and database: the next test starts anew.
        LocalDataSource.instance = null
        LocalDataSource.secondaryInstance = null
        RecordSyncer.instance = null
        EntrySyncer.instance = null
        // The delegate and static instances are cleared so the next test's startup provider
        // initializes WorkManager again with its own application.
        WorkManagerImpl.setDelegate(null)
        // Both static fields are private, so they are cleared by reflection.
        for ((type, field) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance"))
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Replaces the active network's capabilities with ones holding only the given transport.
     */
    private fun network(transport: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(what: String, done: () -> Boolean) {
        // Up to 400 rounds of idle, check and a 25 ms sleep, about ten seconds of sleep; a timeout
        // lists the file states and server paths to show how far the download got.
        repeat(400) { idle(); if (done()) return; Thread.sleep(25) }
        throw AssertionError("timed out: $what; files ${files().map { it.state }}, server got ${server.received.map { it.path }}")
    }

    /** The subject's files in Room (read off the main thread, as Room wants). */
    private fun files(subject: String = "S100"): List<FileInfo> =
        Executors.newSingleThreadExecutor().submit(Callable { DownloadCoroutine.subjectFiles(koin.get(), subject) }).get()

    /**
     * Builds the page's download JSON with the lesson ids quoted and comma-joined, quality 500K,
     * and an apply id made of A plus the subject id minus its first character, so S100 gives A100.
     */
    private fun download(subject: String, vararg lessons: String) =
        bridge.download("""{"subjectId":"$subject","lessonIdList":[${lessons.joinToString { "\"$it\"" }}],"quality":"500K","subjectApplyId":"A${subject.drop(1)}"}""")

    /** The download box, from the top bar's menu of the logged-in user, once it lists the one subject. */
    private fun openBox(): DownloadSubjectActivity {
        // With userIdLive true, clicking the top bar's close button opens the menu popup that
        // holds btn_download_box.
        koin.get<LoginViewModel>().userIdLive.value = true
        (main.fcmHandler!!.binding as ItemViewBinding).closeButton.performClick()
        idle()
        // The popup is the application's latest; its box button starts DownloadSubjectActivity,
        // built from that started intent.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_download_box).performClick()
        idle()
        val box = Robolectric.buildActivity(DownloadSubjectActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Every test that opens the box has downloaded exactly one subject, so a count of one
        // means its rows have loaded.
        until("subject listed") { box.binding!!.recyclerView.adapter?.itemCount == 1 }
        return box
    }

    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Clicks the positive button of the last dialog shown; callers make sure it is showing first.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /**
     * Depth-first: a WebView returns itself, a group returns the first match among its children,
     * anything else gives null.
     */
    private fun findWebView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findWebView(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /**
     * Null before any script ran; empty text keeps contains checks polling.
     */
    private fun lastScript() = shadowOf(webView).lastEvaluatedJavascript ?: ""

    /** Each file on disk holds the bytes the stand-in serves at its URL. */
    private fun assertSaved(files: List<FileInfo>) = files.forEach {
        // The expected bytes are read from stubs/server/files, relative to the working directory,
        // under the last path segment of the download URL; the local path is the failure message.
        assertArrayEquals(it.localPath, File("stubs/server/files/" + it.downloadUrl!!.substringAfterLast("/")).readBytes(), File(it.localPath!!).readBytes())
    }

    @Test
    fun downloadOfTwoLessonsSavesTheirFilesMarksThemDoneAndReportsEach() {
        // Calls the bridge directly with JSON, as the page would.
        bridge.download("""{"subjectId":"S100","lessonIdList":["L1","L2"],"quality":"500K","subjectApplyId":"A100"}""")
        // files re-reads Room on every check, so states the worker writes are seen; both rows must
        // be SUCCESS.
        until("two files done") { files().size == 2 && files().all { it.state == DownloadState.SUCCESS } }
        assertEquals(listOf("L1", "L2"), files().map { it.lessonUniqueId })
        assertSaved(files())
        // The server gets one downCmpltYn post per finished file, two here; it is awaited on its
        // own after the states.
        until("downCmpltYn") { server.posted["downCmpltYn"]?.size == 2 }
        // The answer comes back as an evaluated ebsidownloadstatus script carrying the tag it was
        // given.
        bridge.downloadStatus("""{"subjectId":"S100","subjectApplyId":"A100","tag":"t1"}""")
        until("status event") { "ebsidownloadstatus" in lastScript() }
        // Both lessons must be listed in order with progress 100, SUCCESS and the quality given
        // back as 500K.
        assertTrue(lastScript(), """"downloadList":[{"quality":"500K","lessonId":"L1","progress":100,"status":"SUCCESS"},{"quality":"500K","lessonId":"L2","progress":100,"status":"SUCCESS"}],"tag":"t1"""" in lastScript())
    }

    @Test
    fun downloadMp3SavesTheIndexFilesAndAnswersItsStatus() {
        // MP3 files are asked for by index id rather than lesson, and still land under subject
        // S100.
        bridge.downloadMp3("""{"subjectId":"S100","indexIdList":["1","2"]}""")
        until("two MP3s done") { files().size == 2 && files().all { it.state == DownloadState.SUCCESS } }
        assertSaved(files())
        until("downCmpltYn") { server.posted["downCmpltYn"]?.size == 2 }
        bridge.downloadMp3Status("""{"subjectId":"S100","tag":"t2"}""")
        until("status event") { "ebsidownloadmp3status" in lastScript() }
        // The MP3 answer lists indexId in place of lessonId and quality.
        assertTrue(lastScript(), """"downloadList":[{"indexId":"1","progress":100,"status":"SUCCESS"},{"indexId":"2","progress":100,"status":"SUCCESS"}],"tag":"t2"""" in lastScript())
    }

    @Test
    fun wifiOnlyOnADataNetworkStopsTheWorkerUntilWifiReturns() {
        // Started on Wi-Fi (on a data network the page's download asks first), then on the data network.
        bridge.download("""{"subjectId":"S100","lessonIdList":["L1"],"quality":"500K","subjectApplyId":"A100"}""")
        // Idling lets the work be enqueued while still on Wi-Fi.
        idle()
        // The network turns cellular before the file is fetched; the wait below expects the worker
        // to end FAILED.
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        val work = WorkManager.getInstance(app)
        // The download work is found by DownloadSupporter.DOWNLOAD_FILE_TAG; get blocks on the
        // returned future.
        until("worker stopped") { work.getWorkInfosByTag(DownloadSupporter.DOWNLOAD_FILE_TAG).get().any { it.state == WorkInfo.State.FAILED } }
        assertEquals(listOf(DownloadState.WAIT), files().map { it.state })
        // The server never saw the file's URL, so no bytes were fetched and the row stays WAIT.
        assertEquals(null, server.last("files/lesson.wav"))
        // Back on Wi-Fi the connectivity broadcast resumes the queue (the logged-in user downloads automatically).
        koin.get<LoginViewModel>().userIdLive.value = true
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // The connectivity broadcast is sent by hand after the network change.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // A single downCmpltYn post means the one file finished after resuming.
        until("resumed") { server.posted["downCmpltYn"]?.size == 1 }
        assertEquals(listOf(DownloadState.SUCCESS), files().map { it.state })
    }

    @Test
    fun fileDownloadsGoToDownloadManagerOverHttpsOnly() {
        // An https URL with an encoded space, which the request must keep as it is.
        val https = "https://files.example/notes%20one.pdf"
        // The WebView's download listener is called as a link in the page would call it.
        shadowOf(webView).downloadListener.onDownloadStart(https, "", "", "application/pdf", 0)
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The DownloadManager shadow counts the requests enqueued.
        until("enqueued") { manager.requestCount == 1 }
        assertEquals(Uri.parse(https), shadowOf(manager.getRequest(0)).uri)
        // The page's downloadFile asks the file's host first (HEAD, with the session cookie); an http file is not saved.
        CookieManager.getInstance().setCookie("https://127.0.0.1", "JSESSIONID=S1")
        // The file sits on the server's base URL, the http file the comment above refers to.
        bridge.downloadFile("""{"url":"${server.baseUrl()}files/lesson.wav"}""")
        until("HEAD") { server.last("files/lesson.wav")?.method == "HEAD" }
        assertEquals("JSESSIONID=S1", server.last("files/lesson.wav").cookie)
        // There is no event to wait on for a request that must not happen, so a fixed pause and an
        // idle give it the chance first.
        Thread.sleep(200); idle()
        // Still one: only the https file was enqueued.
        assertEquals(1, manager.requestCount)
    }

    @Test
    fun onADataNetworkWithWifiOnlyThePagesDownloadAsksFirst() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        download("S100", "L1")
        // The question is a dialog, polled until it shows.
        until("asked") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // No lectureInfoDownload request yet, so the download waits on the answer.
        assertEquals(null, server.last("lectureInfoDownload"))
        // Yes lifts Wi-Fi-only and the download goes on over the data network.
        confirm()
        until("downloaded") { files().map { it.state } == listOf(DownloadState.SUCCESS) }
    }

    @Test
    fun lessonsOfOneTitleInTwoSubjectsGetFilesOfTheirOwn() {
        download("S100", "L1")
        until("S100 done") { files().map { it.state } == listOf(DownloadState.SUCCESS) }
        download("S200", "L3")
        until("S200 done") { files("S200").map { it.state } == listOf(DownloadState.SUCCESS) }
        val both = files() + files("S200")
        // Both files get the same file name, yet different local paths, so the second does not
        // overwrite the first.
        assertEquals(both[0].fileName, both[1].fileName)
        assertNotEquals(both[0].localPath, both[1].localPath)
        assertSaved(both)
    }

    /** The box's first subject opened on its lesson screen, once it lists [count] files. */
    private fun openLessons(count: Int): DownloadVodFileInfoActivity {
        val box = openBox()
        val subjects = box.binding!!.recyclerView
        layOut(subjects)
        // Clicking the first subject's content layout starts its lesson screen.
        subjects.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_layout).performClick()
        val vod = Robolectric.buildActivity(DownloadVodFileInfoActivity::class.java, shadowOf(box).nextStartedActivity).setup().get()
        // count is the number of files downloaded beforehand; the list loads asynchronously.
        until("$count lessons") { vod.binding!!.subjectList.adapter?.itemCount == count }
        // Laid out once loaded so row can find view holders.
        layOut(vod.binding!!.subjectList)
        return vod
    }

    /**
     * Casts the view holder at position and its binding; an unlaid row has no holder and the cast
     * throws.
     */
    private fun row(vod: DownloadVodFileInfoActivity, position: Int) =
        (vod.binding!!.subjectList.findViewHolderForAdapterPosition(position) as VodFileViewHolder).binding as DownloadProgressBinding

    @Test
    fun eachLessonOfASubjectShowsItsOwnNameInTheBox() {
        download("S100", "L1", "L2")
        until("two files done") { files().size == 2 && files().all { it.state == DownloadState.SUCCESS } }
        val vod = openLessons(2)
        // Each row shows its own lesson's name.
        assertEquals(listOf("Lesson 1_ Poetry", "Lesson 2_ Prose"), (0..1).map { row(vod, it).sizeText.text.toString() })
    }

    @Test
    fun twoLessonDeletesInARowOnOneLessonScreen() {
        // Three lessons, so that after L2 goes L4 moves into the second row for the next round.
        download("S100", "L1", "L2", "L4")
        until("three files done") { files().size == 3 && files().all { it.state == DownloadState.SUCCESS } }
        val vod = openLessons(3)
        // Edit, tick the second row, delete, confirm, done: L2 goes, then L4.
        for (left in listOf(listOf("L1", "L4"), listOf("L1"))) {
            // The first titleText click enters edit mode; the second, after confirming, leaves it
            // for the next round.
            vod.binding!!.titleText.performClick()
            // Laid out again each round since the list has changed.
            layOut(vod.binding!!.subjectList)
            row(vod, 1).itemFrame.performClick()
            vod.binding!!.deleteButton.performClick()
            idle()
            confirm()
            vod.binding!!.titleText.performClick()
            // Both Room and the list must reach the remaining lessons before the next round
            // starts.
            until("left $left") { files().map { it.lessonUniqueId } == left && vod.binding!!.subjectList.adapter?.itemCount == left.size }
        }
    }

    @Test
    fun aSelectedSubjectIsDeletedFromTheBox() {
        download("S100", "L1")
        until("downloaded") { files().map { it.state } == listOf(DownloadState.SUCCESS) }
        // Kept before the box opens, to check afterwards that the file left the disk.
        val file = File(files()[0].localPath!!)
        val box = openBox()
        val subjects = box.binding!!.recyclerView
        // titleView switches the box to edit mode, so each row shows its check toggle.
        box.binding!!.titleView.performClick()
        idle()
        layOut(subjects)
        ((subjects.findViewHolderForAdapterPosition(0) as DocumentViewHolder).binding as SubjectItemBinding).checkToggle.performClick()
        // Clicking bodyLayout with a row ticked brings up the confirmation dialog.
        box.binding!!.bodyLayout.performClick()
        idle()
        confirm()
        // No files remain in Room for the subject.
        until("deleted") { files().isEmpty() }
        assertEquals(false, file.exists())
        // The subject's row goes too, so the box no longer lists it.
        until("subject gone") { subjects.adapter?.itemCount == 0 }
    }

    @Test
    fun thePathScreenFromSettingsShowsTheDefaultPathChecked() {
        assertTrue(main.handleInternalScheme("ebsiapp://setting"))
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The setting screen's content root uses data binding; its download path row is clicked
        // through that binding.
        DataBindingUtil.getBinding<ActivitySettingBinding>(setting.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.downloadPathRow.performClick()
        idle()
        val screen = Robolectric.buildActivity(DownloadPathSettingActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        // The internal storage row holds a toggle at child 0 and the path text at child 1; the
        // default path must be shown there and checked.
        val row = screen.findViewById<ViewGroup>(R.id.setting_internal_storage)
        assertEquals(NetworkSession.defaultDownloadPath, (row.getChildAt(1) as TextView).text.toString())
        assertTrue((row.getChildAt(0) as ToggleButton).isChecked)
    }
}
