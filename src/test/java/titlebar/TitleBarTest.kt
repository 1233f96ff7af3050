package titlebar

import org.junit.After
import org.koin.core.context.stopKoin
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TitleBarTest {
    /** EBSiApp starts Koin for each test's application. */
    @After
    fun stopApp() = stopKoin()


    @Test
    fun titleBarShowsTheTitleAndItsCancelGoesBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val bar = TitleBar("다운로드 경로설정", activity)
        bar.bind(activity, DownloadViewModel())
        bar.attach(activity, container)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // include_top_title_bar's views in layout order: cancel, title, confirm, delete.
        val (cancel, title, confirm, delete) = (container.getChildAt(0) as ViewGroup).let { bar -> List(4) { bar.getChildAt(it) } }
        assertEquals("다운로드 경로설정", (title as TextView).text.toString())
        // No confirm action: the button keeps its place but is not shown; a title hides delete.
        assertEquals(View.INVISIBLE, confirm.visibility)
        assertEquals(View.GONE, delete.visibility)
        cancel.performClick()
        assertTrue(activity.isFinishing)
    }
}
