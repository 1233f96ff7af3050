package app.firebase;

import a4.k_2;

import androidx.media3.exoplayer.ExoPlayer;

import j$.util.Objects;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.player.service.MediaService;

import q2.x_2;

import vc.h_2;

public final class PlaybackTask implements Runnable {
  public final MediaService service;

  public PlaybackTask(MediaService service, int id) {
    this.id = id;
    this.service = service;
  }
  public final int id;
  @Override
  public final void run() {
    MediaService service = this.service;
    // Id 0 tracks the path for the current position; any other id runs the repeat check.
    switch (id) {
      case 0:
        int i = MediaService.MSG_PLAYBACK_TASK;
        k_2 playlist = service.playlist;
        // A null or empty playlist makes this run do nothing.
        if (playlist != null && !((ArrayList) playlist.C).isEmpty()) {
          x_2 player = (x_2) service.getPlayer();
          long position = player.O1();
          // x holds the path key and y the end position for the current position.
          h_2 pair = playlist.B(position);
          Object key = pair.x;
          Objects.toString(key);
          long endPosition = ((Number) pair.y).longValue();
          if (player.i0()) {
            String path = (String) key;
            // The path is applied only when it changes, so repeated runs do not reapply it.
            if (!Intrinsics.areEqual(service.currentPath, path)) {
              service.currentPath = path;
              service.applyPath(path);
            }
            // Time left until the end position at the current speed
            if (endPosition > 0 && position < endPosition) {
              float speed = player.w().a;
              // Avoid division by zero
              if (speed != 0) {
                // Example: end 10000, position 4000, speed 2 gives (10000 - 4000) / 2 = 3000.
                long remainingTime = (long) (1 / speed * (endPosition - position));
                service.scheduleUpdate(true, remainingTime);
                // Leaving here skips the state update below.
                break;
              }
            }
            // Reached when no end position lies ahead or the speed is zero.
            MediaService.updateState(service, 3);
          } else {
            String path = (String) key;
            // A null path, or one for which yf.k_2.i0 is true, is not applied.
            if (path != null && !yf.k_2.i0(path)) {
              service.applyPath(path);
            }
          }
        }
        break;
      default:
        int j = MediaService.MSG_PLAYBACK_TASK;
        if (service.isRepeatEnabled()) {
          long currentPos = ((x_2) service.getPlayer()).O1();
          long targetTime = service.repeatEnd;
          
          // Once the position reaches repeatEnd, playback goes back to repeatStart.
          if (currentPos >= targetTime) {
            x_2 player = (x_2) service.getPlayer();
            // The seek is bracketed by D(false) before it and D(true) after it.
            player.D(false);
            
            ExoPlayer exoPlayer = service.getPlayer();
            long startPos = service.repeatStart;
            hf.a_2 commands = (hf.a_2) exoPlayer;
            // Throws NullPointerException here if the player is null.
            commands.getClass();
            // Seek back to the start position in the current item
            commands.o2(((x_2) commands).I0(), startPos, false);
            
            player = (x_2) service.getPlayer();
            player.D(true);
          }
          // Schedule next check
          service.scheduleRepeatCheck(-1);
        }
        break;
    }
  }
}
