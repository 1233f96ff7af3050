/*
 * Inflates the system-check error panel and binds an ErrorViewModel carrying a maintenance notice.
 * It then checks which texts are shown and that the confirm and primary buttons both run the same
 * primary action.
 */
package app.error

import org.junit.After
import org.koin.core.context.stopKoin
import android.view.LayoutInflater
import android.view.View
import app.download.ui.ErrorSystemCheckBinding
import com.alrelix.android.ebs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorPanelBindingTest {
    /** EBSiApp starts Koin for each test's application. */
    @After
    fun stopApp() = stopKoin()


    @Test
    fun systemCheckPanelShowsTheNoticeAndRunsItsAction() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.include_error_system_check, null)
        val binding = ErrorSystemCheckBinding(root)
        var clicks = 0
        binding.setViewModel(ErrorViewModel().apply {
            message = "서비스 점검 안내"
            description = "점검 시간"
            descriptionDetails = ""
            // The handler only counts clicks, so the final count shows how many buttons reached
            // it.
            systemCheckPrimaryAction = ClickHandler { clicks++ }
        })
        // Applies the bound values now instead of on the next frame.
        binding.executePendingBindings()

        assertEquals("서비스 점검 안내", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.descriptionText.visibility)
        // Missing and empty texts hide their views.
        assertEquals(View.GONE, binding.subtitleText.visibility)
        assertEquals(View.GONE, binding.detailText.visibility)
        binding.confirmButton.performClick()
        binding.primaryButton.performClick()
        // One click on each button gives 2, so both are wired to systemCheckPrimaryAction.
        assertEquals(2, clicks)
    }
}
