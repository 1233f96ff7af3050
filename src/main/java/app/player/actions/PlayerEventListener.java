package app.player.actions;

import androidx.media3.exoplayer.ExoPlayer;

import j2.c_2;
import j2.d1_2;
import j2.e0_2;
import j2.h0_2;
import j2.i_2;
import j2.j0_2;
import j2.j1;
import j2.l1_2;
import j2.n0_2;
import j2.o0_2;
import j2.p1_2;
import j2.q0_2;
import j2.r0_2;
import j2.s0_2;
import j2.t0_2;
import j2.y0_2;
import kr.co.selrifen.ui.player.PlayerActivity;
import kr.co.selrifen.ui.player.service.MediaService;
import media.MediaInfo;

/**
 * Forwards player events to one of two targets chosen by kind. Most callbacks do nothing for
 * either target. Only playback-state and is-playing changes drive behaviour.
 */
public final class PlayerEventListener implements s0_2 {
    // 0: target is a PlayerController, otherwise a MediaService
    public final int kind;
    public final Object target;

    /**
     * kind decides how target is cast in every handler, so the pair must match. Kind 0 with a
     * non-PlayerController, or any other kind with a non-MediaService, throws ClassCastException
     * on the first handled event.
     */
    public PlayerEventListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // j2.s0_2
    public final void A(h0_2 mediaMetadata) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void B(int i) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void C(i_2 error) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void D(t0_2 oldPosition, t0_2 newPosition, int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                kd.m_2.e(oldPosition, "oldPosition");
                kd.m_2.e(newPosition, "newPosition");
        }
    }

    /**
     * Controller: listMode holds the last state seen, so a repeated report of the same state is
     * ignored. Service: the notification is always refreshed at the end, unless a clamp seek
     * returns early.
     */
    @Override // j2.s0_2
    public final void E(int playbackState) {
        switch (this.kind) {
            case 0:
                PlayerController playerController = (PlayerController) this.target;
                playerController.getClass();
                if (playerController.listMode != playbackState) {
                    playerController.listMode = playbackState;
                    PlayerNavigator playerCallbacks = playerController.callbacks;
                    if (playerCallbacks != null) {
                        final PlayerActivity playerActivity = playerCallbacks.activity;
                        // The UI task is posted only while the activity is not finishing,
                        // destroyed or released. Otherwise the screen is not told, but the
                        // progress handling below still runs.
                        if (!playerActivity.isFinishing() && !playerActivity.isDestroyed() && !playerActivity.isReleased) {
                            playerActivity.runOnUiThread(new PlaybackStateTask(playbackState, playerActivity));
                        }
                    }
                    // States 1 and 4 are handled the same way. State 2 and unlisted states do
                    // nothing further.
                    switch (playbackState) {
                        case 1:
                        case 4:
                            MediaInfo mediaInfo = playerController.currentItem;
                            if (mediaInfo != null) {
                                mediaInfo.stopProgress(false);
                            }
                            playerController.cycleRepeatMode(false);
                            // If a next item exists, the navigator handles completion. If none
                            // exists, the activity gets ActivityTask 3. With no navigator, neither
                            // happens.
                            if (PlayerController.findNextItem(playerController, null, 3) != null) {
                                if (playerCallbacks != null) {
                                    playerCallbacks.handleCompletion(false);
                                    break;
                                }
                            } else if (playerCallbacks != null) {
                                final PlayerActivity endedActivity = playerCallbacks.activity;
                                if (!endedActivity.isFinishing() && !endedActivity.isDestroyed() && !endedActivity.isReleased) {
                                    endedActivity.runOnUiThread(new ActivityTask(endedActivity, 3));
                                }
                            }
                            break;
                        case 2:
                            return;
                        case 3:
                            ExoPlayer exoPlayer = playerController.player;
                            // A missing player counts as not playing, so progress is stopped.
                            boolean playing = exoPlayer != null && ((hf.a_2) exoPlayer).i0();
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
                // lastParameterValue is captured only while not playing.
                if (!((hf.a_2) mediaService.getPlayer()).i0()) {
                    mediaService.lastParameterValue = ((q2.x_2) mediaService.getPlayer()).w().a;
                }
                if (mediaService.hasClipBounds()) {
                    long position = ((q2.x_2) mediaService.getPlayer()).O1();
                    // keep the position inside the clip bounds
                    long clamped = Math.min(Math.max(mediaService.clipStartMs, position), mediaService.clipEndMs);
                    // Example: a clip of 5000–60000 ms with position 72000 clamps to 60000. If
                    // clipStartMs were above clipEndMs, the result would always be clipEndMs.
                    if (position != clamped) {
                        hf.a_2 basePlayer = (hf.a_2) mediaService.getPlayer();
                        // Seeks within the current window, then returns before the event and
                        // notification steps below.
                        basePlayer.o2(((q2.x_2) basePlayer).I0(), clamped, false);
                        return;
                    }
                }
                // While playing and Q() holds, event 2 is sent and progress is reset to 0.
                if (((hf.a_2) mediaService.getPlayer()).i0() && ((q2.x_2) mediaService.getPlayer()).Q()) {
                    MediaService.sendPlaybackEvent(mediaService, 2);
                    mediaService.updateProgress(0L);
                }
                if (playbackState != 1 && playbackState != 2) {
                    if (playbackState == 3) {
                        if (((q2.x_2) mediaService.getPlayer()).Q()) {
                            MediaService.sendPlaybackEvent(mediaService, 1);
                        } else if (mediaService.fileSource != null) {
                            long currentPosition = ((q2.x_2) mediaService.getPlayer()).O1();
                            a4.k_2 source = mediaService.fileSource;
                            kd.m_2.b(source);
                            // A null file name becomes "" so the comparison can run. Event 1 is
                            // sent only when the name at the current position differs from
                            // currentFileName.
                            String fileName = (String) source.B(currentPosition).x;
                            if (fileName == null) {
                                fileName = "";
                            }
                            if (!kd.m_2.a(mediaService.currentFileName, fileName)) {
                                MediaService.sendPlaybackEvent(mediaService, 1);
                            }
                        }
                    }
                }
                mediaService.updateNotification();
        }
    }

    @Override // j2.s0_2
    public final void F(long j) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void H(y0_2 videoSize) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void J(h0_2 mediaMetadata) {
        switch (this.kind) {
            case 0:
                break;
            default:
                kd.m_2.e(mediaMetadata, "mediaMetadata");
                StringBuilder message = new StringBuilder("mediaMetadata : ");
                message.append((Object) mediaMetadata.a);
        }
    }

    @Override // j2.s0_2
    public final void K(n0_2 tracks) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void L(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void M(l1_2 trackInfo) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void N(int i, int i2) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void O(o0_2 error) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void R(n0_2 trackGroups) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void T(int i, boolean z) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    /**
     * Controller: mirrors play/pause into the current item's progress, and restarts the hide timer
     * on play. Service: sends event 1 on play, and refreshes the notification only while started
     * and not stopping.
     */
    @Override // j2.s0_2
    public final void U(boolean isPlaying) {
        switch (this.kind) {
            case 0:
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
                MediaService mediaService = (MediaService) this.target;
                if (isPlaying) {
                    MediaService.sendPlaybackEvent(mediaService, 1);
                }
                if (!mediaService.isStopping && mediaService.isStarted) {
                    mediaService.updateNotification();
                }
        }
    }

    @Override // j2.s0_2
    public final void c(int i) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void d(p1_2 videoSize) {
        switch (this.kind) {
            case 0:
                kd.m_2.e(videoSize, "videoSize");
                StringBuilder message = new StringBuilder("Video size changed: ");
                message.append(videoSize.a);
                message.append(" x ");
                message.append(videoSize.b);
                PlayerNavigator playerCallbacks = ((PlayerController) this.target).callbacks;
                return;
            default:
        }
    }

    @Override // j2.s0_2
    public final void e(j1 playbackParameters) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void f(int i) {
        int type = this.kind;
    }

    @Override // j2.s0_2
    public final void g(long j) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void h(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void i(int i) {
        int type = this.kind;
    }

    @Override // j2.s0_2
    public final void j(j0_2 playlistMetadata) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void k(long j) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void n(c_2 cueGroup) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void o(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void p() {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void q(q0_2 deviceInfo) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void r(r0_2 mediaItem) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void s(boolean z) {
        int i = this.kind;
    }

    @Override // j2.s0_2
    public final void t(d1_2 timeline, int i) {
        int type = this.kind;
    }

    @Override // j2.s0_2
    public final void u(l2.c_2 cue) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void v(e0_2 mediaItem, int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                String mediaId = mediaItem != null ? mediaItem.a : null;
                StringBuilder message = new StringBuilder("mediaItem : ");
                message.append(mediaId);
        }
    }

    @Override // j2.s0_2
    public final void w(int i, boolean z) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // j2.s0_2
    public final void x(int i, boolean z) {
        int type = this.kind;
    }

    @Override // j2.s0_2
    public final void y(float value) {
        int i = this.kind;
    }
}
