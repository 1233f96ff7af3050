/*
 * Exercises MediaService on its own, with no activity. The first test sends a pause through
 * onStartCommand. The second connects a media3 MediaController to the service's session token and
 * sends it a custom command. The service is created directly with Robolectric's service
 * controller, and StandInServer serves the media and caption files for the second test.
 */
package kr.co.selrifen.ui.player.service

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import common.SharedViewModel
import media.MediaInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * MediaService: its notification buttons ("mediaAction" extras) drive the session's player, and a
 * controller's actionSetPlayInfo prepares the lesson and sends its SAMI caption back (eventCaptionUpdate).
 */
@RunWith(RobolectricTestRunner::class)
class MediaServiceTest {
    /**
     * stopKoin clears the Koin context the application started, so the next test can start it
     * again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun pauseActionPausesTheSessionPlayer() {
        val controller = Robolectric.buildService(MediaService::class.java).create()
        val service = controller.get()
        val player = service.mediaSession.player
        // The URI points at no file; the test needs play() only to set playWhenReady, not to load
        // any audio.
        player.setMediaItem(MediaItem.fromUri("file:///nothing.wav"))
        player.play()
        assertTrue(player.playWhenReady)
        val app = RuntimeEnvironment.getApplication()
        // startCommand delivers the intent to onStartCommand, the path the notification's buttons
        // take.
        controller.withIntent(Intent(app, MediaService::class.java).putExtra("mediaAction", "mediaActionPause")).startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.playWhenReady)
        controller.destroy()
    }

    @Test
    fun playInfoLoadsTheLessonAndSendsItsCaption() {
        val server = StandInServer.start()
        val serviceController = Robolectric.buildService(MediaService::class.java).create()
        val service = serviceController.get()
        val app = RuntimeEnvironment.getApplication()
        val captions = ArrayList<String>()
        // The listener answers each custom command with success and keeps the caption text of
        // every eventCaptionUpdate, using "" when the extra is missing.
        val future = MediaController.Builder(app, service.mediaSession.token).setListener(object : MediaController.Listener {
            override fun onCustomCommand(c: MediaController, command: SessionCommand, args: Bundle) =
                Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS)).also {
                    if (command.customAction == "eventCaptionUpdate") captions.add(args.getString("extraCaptionUpdate") ?: "")
                }
        }).buildAsync()
        // One 10-second deadline covers both the connection wait and the caption wait below.
        val end = System.currentTimeMillis() + 10_000
        // buildAsync completes its connection through the main looper, so the looper is idled
        // until the future is done or time runs out.
        while (!future.isDone && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val mc = future.get()
        val item = MediaInfo(0, server.baseUrl() + "files/lesson.wav", server.baseUrl() + "files/lesson.smi", "1강", "", 600_000L, null, 0L, "국어", false, "L1", "500", 0L, false, "", null)
        // actionSetPlayInfo carries the start position, the item, its caption URL and a one-item
        // playlist.
        mc.sendCustomCommand(SessionCommand("actionSetPlayInfo", Bundle.EMPTY), Bundle().apply {
            putLong("playPosition", 0L); putParcelable("extraPlayMediaInfo", item); putString("subtitleUrl", item.subtitleUrl)
            putParcelableArrayList("extraPlayList", arrayListOf(item))
        })
        while (captions.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10) }
        server.stop()
        assertEquals(item.mediaUrl, service.player.currentMediaItem?.localConfiguration?.uri.toString())
        // If no caption arrived before the deadline, firstOrNull gives null and this assertion
        // fails.
        assertEquals("Introduction", captions.firstOrNull())
    }
}
