package app.subtitle

import org.junit.After
import org.koin.core.context.stopKoin
import a4.LoaderState
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The SAMI subtitle of a lesson, fetched from the stand-in server and parsed by SubtitleLoader. */
@RunWith(RobolectricTestRunner::class)
class SubtitleLoaderTest {
    /** EBSiApp starts Koin for each test's application. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun samiFromServerBecomesCues() {
        val server = StandInServer.start()
        val state = LoaderState(server.baseUrl() + "files/lesson.smi")
        var result: Boolean? = null
        state.load { ok: Boolean -> result = ok }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop()
        assertEquals(true, result)
        assertEquals(listOf(0L to "Introduction", 120000L to "Reading"), state.cues.map { it.startTime to it.text })
        // the cue shown at 1:00 and when the next one starts
        assertEquals("Introduction" to 120000L, state.cueAt(60_000))
    }
}
