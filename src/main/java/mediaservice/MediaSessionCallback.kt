package mediaservice

import a4.LoaderState
import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch
import kr.co.selrifen.ui.player.service.MediaService
import media.MediaInfo

/**
 * MediaService's session callback: lets controllers in with the commands PlayerController sends
 * (actionSetPlayInfo, actionSetPlaySpeed, actionGetPlaySpeed, actionSetRepeatRange, actionNotificationShow,
 * actionUnregisterController) and carries them out on the service.
 */
class MediaSessionCallback(val kind: Int, val service: MediaService) : MediaSession.Callback {

    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
        val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
        for (action in ACTIONS) commands.add(SessionCommand(action, Bundle.EMPTY))
        return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(commands.build())
            .build()
    }

    /**
     * Previous and next from any controller (the notification, a headset) go to the player screen
     * as eventPlayPrev/eventPlayNext, which moves in its play list; play/pause refreshes the
     * notification.
     */
    @Deprecated("media3 keeps it for controllers' player commands")
    override fun onPlayerCommandRequest(session: MediaSession, controller: MediaSession.ControllerInfo, playerCommand: Int): Int {
        when (playerCommand) {
            Player.COMMAND_SEEK_TO_PREVIOUS -> {
                service.sendCustomCommand(service, SessionCommand("eventPlayPrev", Bundle.EMPTY))
                return SessionResult.RESULT_INFO_SKIPPED
            }
            Player.COMMAND_SEEK_TO_NEXT -> {
                service.sendCustomCommand(service, SessionCommand("eventPlayNext", Bundle.EMPTY))
                return SessionResult.RESULT_INFO_SKIPPED
            }
            Player.COMMAND_PLAY_PAUSE -> service.updateNotification()
        }
        return SessionResult.RESULT_SUCCESS
    }

    @Suppress("DEPRECATION")
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        val player = service.player
        val result = Bundle()
        when (customCommand.customAction) {
            "actionSetPlayInfo" -> {
                // The controller that hands over the play list gets the service's events.
                service.controllerInfo = controller
                service.currentMedia = args.getParcelable("extraPlayMediaInfo")
                service.playlist = args.getParcelableArrayList<MediaInfo>("extraPlayList")
                service.lastSubtitle = null
                service.updateTask = args.getString("subtitleUrl")?.let { url ->
                    LoaderState(url).apply { load { loaded: Boolean -> if (loaded) MediaService.scheduleProgressUpdate(service, 1) } }
                }
                val position = args.getLong("playPosition")
                // the item plays once prepared (PlaylistLoader's order: set, prepare, play)
                service.scope.launch { service.prepareCurrentItem(position); player.play() }
            }
            "actionSetPlaySpeed" -> player.setPlaybackSpeed(args.getFloat("playSpeed", 1f))
            "actionGetPlaySpeed" -> result.putFloat("playSpeed", player.playbackParameters.speed)
            "actionSetRepeatRange" -> {
                service.trackStartMs = args.getLong("trackStartMs", -1L)
                service.trackDurationMs = args.getLong("trackDurationMs", -1L)
                service.scheduleSeekUpdate()
            }
            "actionNotificationShow" -> {
                service.isStarted = args.getBoolean("extraShowNotification")
                if (service.isStarted) service.updateNotification() else service.cancelNotification()
            }
            "actionUnregisterController" -> if (service.controllerInfo == controller) service.controllerInfo = null
        }
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS, result))
    }

    companion object {
        val ACTIONS = listOf(
            "actionSetPlayInfo", "actionSetPlaySpeed", "actionGetPlaySpeed", "actionSetRepeatRange", "actionNotificationShow",
            "actionUnregisterController"
        )
    }
}
