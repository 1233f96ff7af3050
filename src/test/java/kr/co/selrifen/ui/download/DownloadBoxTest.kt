/*
 * Checks the download box screens over rows written straight into the app's Room database, and the
 * download path screen's result. The first test writes a VOD subject with two lesson files and an
 * MP3 subject with one, off the main thread, then opens DownloadSubjectActivity, applies the MP3
 * filter and back, opens the VOD subject's lesson screen, selects a row and deletes it after
 * confirming. It then polls the file table until only the other lessons remain and checks the
 * deleted file is gone from disk. The helpers pump the main looper, lay out lists so their view
 * holders exist, and move database work to another thread.
 */
package kr.co.selrifen.ui.download

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.FileInfo
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import app.login.LoginViewModel
import app.network.NetworkSession
import app.sync.EntrySyncer
import app.sync.LocalDataSource
import app.sync.RecordSyncer
import com.alrelix.android.ebs.R
import constant.DownloadQuality
import constant.DownloadState
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kr.co.selrifen.persistence.AppDatabase
import kr.co.selrifen.ui.downloadpathsetting.DownloadPathSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.download.list.VodFileViewHolder
import app.download.ui.DownloadProgressBinding
import androidx.room.util.performBlocking

/** The download box screens over subjects in Room, and the download path screen. */
@RunWith(RobolectricTestRunner::class)
class DownloadBoxTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // These process-wide singletons would otherwise keep this test's application and database
        // for the next test.
        stopKoin()
        LocalDataSource.instance = null
        LocalDataSource.secondaryInstance = null
        RecordSyncer.instance = null
        EntrySyncer.instance = null
    }

    /**
     * Runs every task queued on the main looper, so posted UI updates land before a check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the block on a fresh single thread and waits for its result; the database comes from
     * Koin, and Room by default refuses queries on the main thread.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * A RecyclerView creates view holders only after measure and layout; an exact 1080 by 1920
     * gives room for the rows the test touches.
     */
    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Up to 200 rounds of idle, check and a 25 ms sleep.
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(200) { idle(); if (done()) return; Thread.sleep(25) }
        throw AssertionError("timed out: $what")
    }

    @Test
    fun boxListsSubjectsFiltersMp3AndDeletesASelectedLessonFile() {
        // The rows below belong to user1, the same id set here as the saved login.
        GlobalContext.get().get<LoginViewModel>().savedIdLive.value = "user1"
        val db = GlobalContext.get().get<AppDatabase>()
        offMain {
            val vod = db.subjectDao().insert(SubjectInfo("user1", SubjectType.VOD, "S100", "Korean", null, null, "N", 0, "A100", "2026-12-16 08:00:00")).toInt()
            val mp3 = db.subjectDao().insert(SubjectInfo("user1", SubjectType.MP3, "S200", "English", null, null, "N", 1, null, "2026-12-16 08:00:00")).toInt()
            // Lessons 1 and 2 go to the VOD subject, lesson 3 to the MP3 one; n numbers the
            // lesson, its file and its order.
            for ((subject, quality, n) in listOf(Triple(vod, DownloadQuality.MP4_500, 1), Triple(vod, DownloadQuality.MP4_500, 2), Triple(mp3, DownloadQuality.MP3, 3))) {
                val lesson = db.lessonDao().insert(LessonInfo2("L$n", "Lesson $n", null, 60L, n, null, subject, 0)).toInt()
                val f = FileInfo(subject, lesson, "L$n", "f$n", quality, "http://127.0.0.1/f", n, 1L, null, "Lesson $n", "1", "F$n")
                f.seqNo = db.fileInfoDao().handleFileInfo(f).toInt()
                f.state = DownloadState.SUCCESS
                // Each row gets a real file on disk, so deletion can be checked by its absence.
                f.localPath = File(app.filesDir, "f$n").apply { writeText("x") }.path
                db.fileInfoDao().processFileInfo(f)
            }
        }
        val screen = Robolectric.buildActivity(DownloadSubjectActivity::class.java).setup().get()
        val list = screen.binding!!.recyclerView
        // Subjects load asynchronously, so the adapter count is polled.
        until("two subjects") { list.adapter?.itemCount == 2 }
        // Called directly with the screen and the filter view; the MP3 filter must leave only the
        // MP3 subject.
        DownloadSubjectActivity.onFilterClicked(screen, screen.findViewById<View>(R.id.subject_filter_mp3))
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        // The VOD subject opens its lessons; one is selected and deleted after the confirm.
        DownloadSubjectActivity.onFilterClicked(screen, screen.findViewById<View>(R.id.subject_filter_normal))
        idle()
        // Laid out after the filter change so position 0 has a view holder.
        layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_layout).performClick()
        // The click starts the lesson screen; the started intent is taken from the shadow to build
        // it.
        val open = shadowOf(screen).nextStartedActivity
        val vod = Robolectric.buildActivity(DownloadVodFileInfoActivity::class.java, open).setup().get()
        val lessons = vod.binding!!.subjectList
        until("two lessons") { lessons.adapter?.itemCount == 2 }
        // After setSelectAll(true), clicking the first row's frame must leave L1 as the one
        // deleted, per the check below.
        vod.setSelectAll(true)
        layOut(lessons)
        ((lessons.findViewHolderForAdapterPosition(0) as VodFileViewHolder).binding as DownloadProgressBinding).itemFrame.performClick()
        vod.findViewById<View>(R.id.delete_fileinfo_btn).performClick()
        // The delete button shows a confirmation dialog; idling lets it appear before its positive
        // button is clicked.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Reads every lessonUniqueId in id order on a read-only connection; each step yields one
        // row until step returns false.
        val rows = { offMain { performBlocking(db, true, false) { c ->
            c.prepare("SELECT lessonUniqueId FROM TB_FILE_INFO ORDER BY id").use { st -> generateSequence { if (st.step()) st.getText(0) else null }.toList() } } } }
        // Only L1 goes; the other VOD lesson and the MP3 lesson stay.
        until("row deleted") { rows() == listOf("L2", "L3") }
        // Deleting the row also removes its local file.
        assertEquals(false, File(app.filesDir, "f1").exists())
    }

    @Test
    fun pathScreenReturnsTheChosenPath() {
        // The current path is passed in as an extra; confirming with no change must hand the same
        // value back.
        val start = Intent(app, DownloadPathSettingActivity::class.java).putExtra("EXTRA_CURRENT_PATH", NetworkSession.defaultDownloadPath)
        val screen = Robolectric.buildActivity(DownloadPathSettingActivity::class.java, start).setup().get()
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirm finishes the screen with the path in a result intent under the same extra name.
        assertEquals(true, screen.isFinishing)
        assertEquals(NetworkSession.defaultDownloadPath, shadowOf(screen).resultIntent.getStringExtra("EXTRA_CURRENT_PATH"))
    }
}
