/*
 * Routes media3 player events to one of two targets chosen by kind. One target is a
 * PlayerController, which drives on-screen progress, control hiding and end-of-list handling
 * through PlayerNavigator. The other is a MediaService, which keeps the position inside clip
 * bounds, schedules progress and subtitle updates and refreshes its notification. Only
 * playback-state and is-playing changes alter any state; the other callbacks at most check
 * arguments or read fields. For kind 0, the controller's listMode field drops repeated reports of
 * the same state.
 */
package app.player.actions;

import androidx.media3.exoplayer.ExoPlayer;

import a4.LoaderState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kr.co.selrifen.ui.player.PlayerActivity;
import kr.co.selrifen.ui.player.service.MediaService;
import media.MediaInfo;

public final class PlayerEventListener implements Player.Listener {
    // 0: target is a PlayerController, otherwise a MediaService
    public final int kind;
    /**
     * Cast to PlayerController or MediaService inside the state and playing handlers, so a target
     * that does not match kind throws ClassCastException there.
     */
    public final Object target;

    /**
     * The pairing of kind and target is taken as given, so callers must pass a matching pair.
     */
    public PlayerEventListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Both kinds fall through to an empty end here and in the other empty switches below, so these
     * events are ignored.
     */
    @Override // j2.s0_2
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onAudioSessionIdChanged(int i) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onDeviceInfoChanged(DeviceInfo error) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        switch (this.kind) {
            case 0:
                break;
            // Only the MediaService kind checks the two positions for null; neither kind reacts to
            // the jump itself.
            default:
                Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
                Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        }
    }

    /**
     * For the controller, this acts only when the state differs from listMode. For the service, it
     * runs on every report.
     */
    @Override // j2.s0_2
    public final void onPlaybackStateChanged(int playbackState) {
        switch (this.kind) {
            case 0:
                PlayerController playerController = (PlayerController) this.target;
                // getClass() here fails fast with NullPointerException if the target is null.
                playerController.getClass();
                // listMode holds the last state seen. A second report of state 3 after a 3 skips
                // all the UI work below.
                if (playerController.listMode != playbackState) {
                    playerController.listMode = playbackState;
                    PlayerNavigator playerCallbacks = playerController.callbacks;
                    if (playerCallbacks != null) {
                        final PlayerActivity playerActivity = playerCallbacks.activity;
                        // The visibility task is posted only while the activity is not finishing,
                        // destroyed or released, so a late event after teardown touches no views.
                        if (!playerActivity.isFinishing() && !playerActivity.isDestroyed() && !playerActivity.isReleased) {
                            playerActivity.runOnUiThread(new VisibilityTask(playbackState, playerActivity));
                        }
                    }
                    // States follow media3 Player: 1 idle, 2 buffering, 3 ready, 4 ended.
                    switch (playbackState) {
                        case 1:
                        // Idle and ended both stop progress. They then either continue through
                        // handleCompletion when a next item is found, or post the end-of-list
                        // dialog task when none is.
                        case 4:
                            MediaInfo mediaInfo = playerController.currentItem;
                            if (mediaInfo != null) {
                                mediaInfo.stopProgress(false);
                            }
                            playerController.cycleRepeatMode(false);
                            // When a next item exists but callbacks is null, nothing is shown and
                            // the case ends at the break below.
                            if (PlayerController.findNextItem(playerController, null, 3) != null) {
                                if (playerCallbacks != null) {
                                    playerCallbacks.handleCompletion(false);
                                    break;
                                }
                            } else if (playerCallbacks != null) {
                                final PlayerActivity endedActivity = playerCallbacks.activity;
                                if (!endedActivity.isFinishing() && !endedActivity.isDestroyed() && !endedActivity.isReleased) {
                                    endedActivity.runOnUiThread(new PlayerDialogTask(endedActivity, 3));
                                }
                            }
                            break;
                        // Buffering leaves progress and controls as they are.
                        case 2:
                            return;
                        case 3:
                            // Ready does not mean playing: with play-when-ready off, isPlaying is
                            // false, so progress stops instead of starting.
                            ExoPlayer exoPlayer = playerController.player;
                            boolean playing = exoPlayer != null && exoPlayer.isPlaying();
                            MediaInfo currentItem = playerController.currentItem;
                            if (!playing) {
                                if (currentItem != null) {
                                    currentItem.stopProgress(false);
                                    break;
                                }
                            } else {
                                if (currentItem != null) {
                                    currentItem.startProgress();
                                }
                                // Hiding is scheduled only once playback is running, the same as
                                // in onIsPlayingChanged.
                                playerController.scheduleHide(false);
                                break;
                            }
                            break;
                        default:
                            return;
                    }
                }
                return;
            default:
                MediaService mediaService = (MediaService) this.target;
                // This runs on every state report while not playing, including idle and ended.
                if (!mediaService.getPlayer().isPlaying()) {
                    mediaService.setPlaybackSpeed(mediaService.getPlayer().getPlaybackParameters().speed);
                }
                if (mediaService.isPositionReady()) {
                    long position = mediaService.getPlayer().getCurrentPosition();
                    // keep the position inside the clip bounds
                    long clamped = Math.min(Math.max(mediaService.getTrackStartMs(), position), mediaService.getTrackDurationMs());
                    // Example: with start 5000 and duration 60000, position 2000 clamps to 5000
                    // and position 70000 clamps to 60000. Either way the player seeks and the
                    // handler returns before the notification update.
                    if (position != clamped) {
                        Player basePlayer = mediaService.getPlayer();
                        basePlayer.seekTo(basePlayer.getCurrentMediaItemIndex(), clamped);
                        return;
                    }
                }
                // While playing and loading, event 2 is sent and progress is reset to 0.
                if (mediaService.getPlayer().isPlaying() && mediaService.getPlayer().isLoading()) {
                    MediaService.scheduleProgressUpdate(mediaService, 2);
                    mediaService.scheduleSeekUpdate(0L);
                }
                // Only the ready state does subtitle work; idle, buffering and ended go straight
                // to the notification update.
                if (playbackState != 1 && playbackState != 2) {
                    if (playbackState == 3) {
                        // While the player is still loading, an update of type 1 is scheduled
                        // without looking at cues.
                        if (mediaService.getPlayer().isLoading()) {
                            MediaService.scheduleProgressUpdate(mediaService, 1);
                        } else if (mediaService.getUpdateTask() != null) {
                            long currentPosition = mediaService.getPlayer().getCurrentPosition();
                            LoaderState source = mediaService.getUpdateTask();
                            Intrinsics.checkNotNull(source);
                            String fileName = (String) source.cueAt(currentPosition).getFirst();
                            // A null cue text is compared as an empty string, so a missing cue and
                            // an empty one count as the same subtitle.
                            if (fileName == null) {
                                fileName = "";
                            }
                            if (!Intrinsics.areEqual(mediaService.getLastSubtitle(), fileName)) {
                                MediaService.scheduleProgressUpdate(mediaService, 1);
                            }
                        }
                    }
                }
                // Reached on every path except the clamp-and-seek return above.
                mediaService.updateNotification();
        }
    }

    /**
     * Only reads kind; neither target reacts to this event or to the other single-statement
     * callbacks below.
     */
    @Override // j2.s0_2
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters videoSize) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        switch (this.kind) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(mediaMetadata, "mediaMetadata");
                StringBuilder message = new StringBuilder("mediaMetadata : ");
                message.append((Object) mediaMetadata.title);
        }
    }

    @Override // j2.s0_2
    public final void onPlayerError(PlaybackException tracks) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onIsLoadingChanged(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onTracksChanged(Tracks trackInfo) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onSurfaceSizeChanged(int i, int i2) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onCues(List<Cue> error) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onPlayerErrorChanged(PlaybackException trackGroups) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onDeviceVolumeChanged(int i, boolean z) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onIsPlayingChanged(boolean isPlaying) {
        switch (this.kind) {
            case 0:
                // Mirrors the ready branch of onPlaybackStateChanged: playing starts progress and
                // schedules hiding, and stopping stops progress. This handler does not consult
                // listMode, so it runs on every change.
                PlayerController playerController = (PlayerController) this.target;
                if (isPlaying) {
                    MediaInfo mediaInfo = playerController.currentItem;
                    if (mediaInfo != null) {
                        mediaInfo.startProgress();
                    }
                    playerController.scheduleHide(false);
                } else {
                    MediaInfo mediaInfo = playerController.currentItem;
                    if (mediaInfo != null) {
                        mediaInfo.stopProgress(false);
                    }
                }
                return;
            default:
                // The service schedules an update of type 1 when playback starts. It refreshes the
                // notification only when background play is on and the service has started.
                MediaService mediaService = (MediaService) this.target;
                if (isPlaying) {
                    MediaService.scheduleProgressUpdate(mediaService, 1);
                }
                if (mediaService.getBackgroundPlayEnabled() && mediaService.isStarted()) {
                    mediaService.updateNotification();
                }
        }
    }

    @Override // j2.s0_2
    public final void onPlaybackSuppressionReasonChanged(int i) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onVideoSizeChanged(VideoSize videoSize) {
        switch (this.kind) {
            // Only the controller kind handles this. It requires a non-null size and reads the
            // dimensions and callbacks, but changes no state.
            case 0:
                Intrinsics.checkNotNullParameter(videoSize, "videoSize");
                StringBuilder message = new StringBuilder("Video size changed: ");
                message.append(videoSize.width);
                message.append(" x ");
                message.append(videoSize.height);
                PlayerNavigator playerCallbacks = ((PlayerController) this.target).callbacks;
                return;
            default:
        }
    }

    @Override // j2.s0_2
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onRepeatModeChanged(int i) {
        int type = this.kind;
    }

    @Override // j2.s0_2
    public final void onSeekBackIncrementChanged(long j) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onLoadingChanged(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onPositionDiscontinuity(int i) {
        int type = this.kind;
    }

    @Override // j2.s0_2
    public final void onMetadata(Metadata playlistMetadata) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onSeekForwardIncrementChanged(long j) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onAudioAttributesChanged(AudioAttributes cueGroup) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onShuffleModeEnabledChanged(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onRenderedFirstFrame() {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onAvailableCommandsChanged(Player.Commands deviceInfo) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onEvents(Player player, Player.Events mediaItem) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onSkipSilenceEnabledChanged(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void onTimelineChanged(Timeline timeline, int i) {
        int type = this.kind;
    }

    @Override // j2.s0_2
    public final void onCues(CueGroup cue) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        switch (this.kind) {
            case 0:
                break;
            // mediaItem may be null here, and the ternary turns that into a null id instead of
            // throwing.
            default:
                String mediaId = mediaItem != null ? mediaItem.mediaId : null;
                StringBuilder message = new StringBuilder("mediaItem : ");
                message.append(mediaId);
        }
    }

    @Override // j2.s0_2
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void onPlayerStateChanged(boolean z, int i) {
        int type = this.kind;
    }

    /**
     * Volume changes are ignored by both kinds.
     */
    @Override // j2.s0_2
    public final void onVolumeChanged(float value) {
        int i = this.kind;
    }
}
