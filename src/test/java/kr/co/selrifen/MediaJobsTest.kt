/*
 * Drives the page's media calls from start to finish. Each test launches the app into
 * MainActivity, calls the bridge, and answers the activities it starts with shadow results and
 * registered content streams. It then checks what StandInServer recorded in posted, and the event
 * or URL the WebView got. The helpers wait by idling the main looper until a condition holds or 15
 * s pass. There are three flows: album pick with fileUpload, the recorder with
 * RecordFileUploadActivity, and the camera with cropping from an inner window. In each failure
 * variant, failNext makes the server answer 500 on that path.
 */
package kr.co.selrifen

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.view.View
import android.webkit.WebView
import com.alrelix.android.ebs.R
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.ui.camera.CameraActivity
import kr.co.selrifen.ui.camera.cropper.CropImageActivity
import kr.co.selrifen.ui.main.MainActivity
import kr.co.selrifen.ui.recorder.RecordActivity
import kr.co.selrifen.ui.recorder.RecordFileUploadActivity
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
import stubs.server.StandInServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder

/** The page's camera, upload and recorder calls on MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    /**
     * A new server is started for each test instance, so posted begins empty every time.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The server and Koin are torn down after each test, so the next instance can start the app
     * again.
     */
    @After fun stopApp() { server.stop(); stopKoin() }

    /**
     * until polls: it idles the main looper, then sleeps 20 ms so worker threads can progress. The
     * final assertTrue turns a timeout into a failure instead of letting the test continue.
     */
    private fun until(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!what() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(what())
    }

    /**
     * setup() brings the activity to resumed, and the idle runs the work it posted.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Each call builds a new LaunchActivity and MainActivity, and this test's application starts
     * them.
     */
    private fun main(): MainActivity {
        val launch = start(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return start(MainActivity::class.java, shadowOf(launch).nextStartedActivity)
    }

    /**
     * started drains the queue of activities started for a result and skips intents that don't
     * match. It returns only on a match, and an empty queue throws at the !!.
     */
    private fun started(from: Activity, what: (Intent) -> Boolean): Intent {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) shadowOf(from).nextStartedActivityForResult!!.intent.let { if (what(it)) return it }
    }

    /**
     * web is the last inner window's WebView if one is open, otherwise the main holder's. So once
     * a popup opens, bridge() and events() follow it.
     */
    private fun BaseWebActivity.web() = (popups.lastOrNull()?.first ?: hybridHolder()!!).webViewRef.get() as WebView
    /**
     * The bridge is the object registered under the name EBSiHybridInterface on that WebView.
     */
    private fun BaseWebActivity.bridge() = shadowOf(web()).getJavascriptInterface("EBSiHybridInterface") as EBSiHybridInterface
    /**
     * events returns "" when nothing was evaluated, so contains checks work before the first
     * event.
     */
    private fun BaseWebActivity.events() = shadowOf(web()).lastEvaluatedJavascript ?: ""
    /**
     * The latest dialog is read as an appcompat AlertDialog, which gives access to its buttons.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    /**
     * The default picture is 2345 bytes, and the upload's fileSize is checked against that number.
     */
    private fun pickAlbumImage(uploadPath: String, picked: InputStream = ByteArrayInputStream(ByteArray(2345) { it.toByte() })): MainActivity {
        val main = main()
        // A gallery that handles ACTION_PICK for images is registered. Without it, the pick intent
        // would not resolve.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Pick" } })
        // fileUpload first shows a choice dialog. Its negative button leads to the ACTION_PICK
        // intent found below.
        main.bridge().fileUpload("""{"uploadUrl":"${server.baseUrl()}$uploadPath","tag":"t1"}""")
        until { ShadowDialog.getLatestDialog() != null }
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val pick = started(main) { it.action == Intent.ACTION_PICK }
        val image = Uri.parse("content://gallery/image/1")
        // The stream is registered before the result is delivered, so the app's read of the URI
        // finds the bytes.
        shadowOf(main.contentResolver).registerInputStream(image, picked)
        // receiveResult delivers the picked URI to the activity's result handling, which starts
        // the upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(image))
        return main
    }

    @Test
    fun fileUploadSendsThePickedImageAndTellsThePage() {
        // The server stores the upload and answers with a name that the event reports.
        val main = pickAlbumImage("upload/qa")
        until { main.events().contains("ebsifileupload") }
        @Suppress("UNCHECKED_CAST") val got = server.posted["upload"]!!.single() as Map<String, Any>
        // The server recorded the upload path and all 2345 bytes.
        assertEquals(listOf("upload/qa", 2345), listOf(got["path"], got["fileSize"]))
        val event = main.events()
        // The event carries the stored name upload1.jpg, the size and the request's tag t1.
        assertTrue(event, event.contains("upload1.jpg") && event.contains("2345") && event.contains("t1"))
    }

    @Test
    fun aFailedUploadShowsTheFailure() {
        // The first request to upload/qa will be answered with 500.
        server.failNext("upload/qa", 500)
        val main = pickAlbumImage("upload/qa")
        until { dialog().isShowing }
        // The dialog shows the image-upload failure message, checked by its opening text.
        assertTrue(dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.startsWith("이미지 업로드가 실패"))
        // A failed upload sends no ebsifileupload event to the page.
        assertTrue(!main.events().contains("ebsifileupload"))
    }

    @Test
    fun anImageThatCanNotBeReadClearsTheLoadingAndTheUpload() {
        // The stream throws on the first read, so the image cannot be read at all.
        val main = pickAlbumImage("upload/qa", object : InputStream() { override fun read(): Int = throw IOException("gone") })
        // A read failure clears pendingUploadPath and hides the dim_control overlay.
        until { main.pendingUploadPath == null && main.findViewById<View>(R.id.dim_control)?.visibility == View.GONE }
        // Nothing is posted, and no uploaded file URI is kept.
        assertTrue(server.posted["upload"] == null && main.uploadedFileUri == null)
    }

    @Test
    fun hasCameraAnswersCameraCallOpensTheCameraAndVoiceUploadCompletes() {
        val main = main()
        // hasCamera answers with its event before cameraCall is made.
        main.bridge().hasCamera("""{"tag":"c1"}""")
        until { main.events().contains("ebsihascamera") }
        main.bridge().cameraCall("{}")
        // The internal-scheme intent resolves, through the manifest's filter, to the camera screen.
        val call = started(main) { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name == CameraActivity::class.java.name }
        // The camera screen starts and resumes from the resolved intent.
        start(CameraActivity::class.java, call)
        // Outside the recorder voiceUpload only answers its event.
        main.bridge().voiceUpload("""{"openYn":"N","title":"T","subjectId":"S1","subjectTitle":"Sub"}""")
        // The completion event arrives without any screen being opened.
        until { main.events().contains("ebsivoiceuploadcomplete") }
    }

    /** voiceRecord opens the recorder; start/stop record to its .m4a; the save page's voiceUpload opens the upload screen. */
    private fun recordAndOpenUpload(): RecordFileUploadActivity {
        // This flow continues in the recorder and its upload screen, both started from
        // MainActivity's page.
        val main = main()
        main.bridge().voiceRecord("{}")
        // The permission is granted before RecordActivity is created, so the recorder can start.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val rec = start(RecordActivity::class.java, started(main) { it.component?.className == RecordActivity::class.java.name })
        // Recording starts from the button. The recorder is created later, so the test waits for
        // it.
        rec.binding.recordStart.performClick()
        until { rec.recorder != null }
        val recorder = shadowOf(rec.recorder!!)
        // The recorder writes MPEG-4 with AAC to sample_recode.m4a in the cache directory.
        assertEquals(listOf(File(rec.cacheDir, "sample_recode.m4a").absolutePath, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC),
            listOf(recorder.outputPath, recorder.outputFormat, recorder.audioEncoder))
        rec.binding.recordStop.performClick()
        // Stopping the recording reveals the upload button.
        assertEquals(View.VISIBLE, rec.binding.recordUpload.visibility)
        File(recorder.outputPath).writeBytes(ByteArray(777)) // Robolectric's recorder writes no audio
        // The upload button leads to the save page, which runs in RecordActivity's WebView.
        rec.binding.recordUpload.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With openYn Y on the recorder's page, voiceUpload starts RecordFileUploadActivity.
        rec.bridge().voiceUpload("""{"openYn":"Y","title":"T","subjectId":"S1","subjectTitle":"Sub"}""")
        val up = start(RecordFileUploadActivity::class.java, started(rec) { it.component?.className == RecordFileUploadActivity::class.java.name })
        // The upload screen's start button sends the file. The callers wait for the result.
        up.binding.uploadStart.performClick()
        return up
    }

    @Test
    fun voiceRecordRecordsAndVoiceUploadSendsTheFile() {
        val up = recordAndOpenUpload()
        // The success view shows only after the server has accepted the upload.
        until { up.binding.uploadSuccess.visibility == View.VISIBLE }
        @Suppress("UNCHECKED_CAST") val got = server.posted["upload"]!!.single() as Map<String, Any>
        // The form carries m_app_yn Y, opn_yn from openYn, play_tm "0", tl from title, sbjt_id
        // from subjectId, and the 777 bytes written earlier.
        assertEquals(listOf("speaking/appLec/voiceUpLoad", "Y", "Y", "0", "T", "S1", 777),
            listOf(got["path"], got["m_app_yn"], got["opn_yn"], got["play_tm"], got["tl"], got["sbjt_id"], got["fileSize"]))
    }

    @Test
    fun aFailedVoiceUploadOffersTheRetry() {
        // The first voice upload will fail with 500.
        server.failNext("speaking/appLec/voiceUpLoad", 500)
        val up = recordAndOpenUpload()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The server recorded nothing for the failed request.
        assertTrue(server.posted["upload"] == null)
        // The dialog's positive button retries the upload.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { up.binding.uploadSuccess.visibility == View.VISIBLE }
        // After the retry exactly one upload is recorded, so the failure left no duplicate behind.
        assertEquals(1, server.posted["upload"]!!.size)
    }

    /** The AI-bot page's cameraCall opens the camera; a picture picked there is cropped and uploaded. */
    private fun cropFromTheBotPage(): MainActivity {
        val main = main()
        // The bot page opens as an inner window, so later bridge() calls reach that page.
        main.bridge().interWinOpen("""{"url":"https://aibot.example/hsc?usd=&active=Y"}""")
        until { main.popups.isNotEmpty() }
        // cameraCall comes from the inner window's bridge. The result is later loaded back into
        // that same WebView.
        main.bridge().cameraCall("{}")
        val cam = start(CameraActivity::class.java, started(main) { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name == CameraActivity::class.java.name })
        // The gallery button starts ACTION_OPEN_DOCUMENT, which is answered below.
        cam.binding.galleryButton.performClick()
        val doc = started(cam) { it.action == Intent.ACTION_OPEN_DOCUMENT }
        val image = Uri.parse("content://gallery/image/2")
        // A real 40×30 PNG is encoded so the crop screen can decode it.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(cam.contentResolver).registerInputStream(image, ByteArrayInputStream(png.toByteArray()))
        shadowOf(cam).receiveResult(doc, Activity.RESULT_OK, Intent().setData(image))
        // The crop screen is started from CameraActivity's request. Its crop button sends the
        // upload.
        start(CropImageActivity::class.java, started(cam) { it.component?.className == CropImageActivity::class.java.name })
            .binding!!.cropButton.performClick()
        return main
    }

    @Test
    fun aCroppedPictureGoesToTheStandInAndTheBotPageLoadsItsPath() {
        val main = cropFromTheBotPage()
        // The test waits until the bot page reloads with a filepath parameter.
        until { shadowOf(main.web()).lastLoadedUrl.contains("filepath=") }
        @Suppress("UNCHECKED_CAST") val got = server.posted["upload"]!!.single() as Map<String, Any>
        // The cropped image is posted to imageUpload.
        assertEquals("imageUpload", got["path"])
        // The bot URL is kept unchanged, and &filepath= is appended with the stored file's URL
        // encoded in UTF-8.
        assertEquals("https://aibot.example/hsc?usd=&active=Y&filepath=" + URLEncoder.encode(server.baseUrl() + "files/upload1.jpg", "utf-8"),
            shadowOf(main.web()).lastLoadedUrl)
    }

    @Test
    fun aFailedCropUploadShowsTheFailureAndLeavesTheBotPage() {
        // The first imageUpload request will be answered with 500.
        server.failNext("imageUpload", 500)
        val main = cropFromTheBotPage()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // After the failure, the bot page keeps its original URL and gets no filepath.
        assertEquals("https://aibot.example/hsc?usd=&active=Y", shadowOf(main.web()).lastLoadedUrl)
    }
}
