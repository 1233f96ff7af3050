/*
 * Inflates the download subject row under Robolectric, binds one subject and one finished download
 * file to it, and checks what the binding derives from them: the title text, the grade chip's
 * colour and visibility, the time text's visibility, the quality label and the completed status
 * icon.
 */
package app.download.ui

import org.junit.After
import org.koin.core.context.stopKoin
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import app.db.entity.FileInfo
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import com.alrelix.android.ebs.R
import constant.DownloadQuality
import constant.DownloadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubjectRowBindingTest {
    /** EBSiApp starts Koin for each test's application. */
    @After
    fun stopApp() = stopKoin()


    @Test
    fun subjectRowShowsTheSubjectItsGradeChipAndTheFileState() {
        val app = RuntimeEnvironment.getApplication()
        // The row is inflated without a parent, so the binding works on a detached view.
        val binding = SubjectItemBindingImpl(LayoutInflater.from(app).inflate(R.layout.download_subject_listitem, null))
        // A VOD subject of grade "고1" is expected to take the first grade colour of the VOD
        // palette.
        binding.setSubject(SubjectInfo("u1", SubjectType.VOD, "S1", "수학 I", "고1", "3강", "Y", "A1", 0))
        // MP3 quality with state SUCCESS at 100 percent is expected to show "MP3" and the
        // completed icon.
        binding.setProgressInfo(FileInfo(1, 1, "L1", "f.mp4", DownloadQuality.MP3, "u", 0, 0L, "", "1강", "1", "F1")
            .apply { state = DownloadState.SUCCESS; progress = 100f })
        // Data binding applies changes lazily; without this call the views would still hold the
        // layout's defaults when asserted.
        binding.executePendingBindings()

        assertEquals("수학 I", binding.statusText.text.toString())
        assertEquals(app.getColor(R.color.download_chip_color_vod_grade_01), (binding.gradeLabel.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, binding.gradeChip.visibility)
        assertEquals(View.VISIBLE, binding.timeText.visibility)
        assertEquals("MP3", binding.progressView.qualityText.text.toString())
        // The shadow's createdFromResId tells which resource the background drawable came from.
        assertEquals(R.drawable.list_btn_comp, shadowOf(binding.progressView.statusIcon.background).createdFromResId)
    }
}
