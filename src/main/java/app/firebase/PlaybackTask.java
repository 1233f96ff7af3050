/*
 * Runnable bound to a MediaService, where id picks one of two jobs. With id 0 it matches the
 * current playback position to a cue in the service's update task, sends the cue's subtitle and
 * schedules the next update. Any other id checks whether playback has passed the track duration
 * and, if so, seeks back to the track start, then schedules the next seek check.
 */
package app.firebase;

import a4.LoaderState;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Objects;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.player.service.MediaService;

import kotlin.Pair;

public final class PlaybackTask implements Runnable {
  public final MediaService service;

  /**
   * id 0 selects the subtitle job; every other value selects the loop-back check.
   */
  public PlaybackTask(MediaService service, int id) {
    this.id = id;
    this.service = service;
  }
  public final int id;
  @Override
  public final void run() {
    MediaService service = this.service;
    switch (id) {
      case 0:
        int i = MediaService.MSG_PLAYBACK_TASK;
        LoaderState playlist = service.getUpdateTask();
        // A null task or an empty cue list makes the run do nothing, and no further update is
        // scheduled from here.
        if (playlist != null && !((ArrayList) playlist.cues).isEmpty()) {
          ExoPlayer player = service.getPlayer();
          long position = player.getCurrentPosition();
          // The pair holds the cue key, used as the subtitle path, and an end position as a
          // Number.
          Pair pair = playlist.cueAt(position);
          Object key = pair.getFirst();
          Objects.toString(key);
          long endPosition = ((Number) pair.getSecond()).longValue();
          if (player.isPlaying()) {
            String path = (String) key;
            // Sends only when the path differs from the last one, so the same subtitle is not
            // resent on every tick.
            if (!Intrinsics.areEqual(service.getLastSubtitle(), path)) {
              service.setLastSubtitle(path);
              service.sendSubtitleUpdate(path);
            }
            // Time left until the end position at the current speed
            if (endPosition > 0 && position < endPosition) {
              float speed = player.getPlaybackParameters().speed;
              // Avoid division by zero
              if (speed != 0) {
                // Wall time left is the media time left divided by speed; for example speed 2, end
                // 10000 and position 4000 give 0.5 × 6000 = 3000 ms. The break skips the fallback
                // schedule below.
                long remainingTime = (long) (1 / speed * (endPosition - position));
                service.postProgressUpdate(true, remainingTime);
                break;
              }
            }
            // Reached when the end position is 0 or less, the position is already at or past it,
            // or speed is 0.
            MediaService.scheduleProgressUpdate(service, 3);
          } else {
            // While paused, the path is sent on each run without comparing it to, or updating, the
            // last subtitle.
            String path = (String) key;
            // A null or blank path is not applied.
            if (path != null && !kotlin.text.StringsKt.isBlank(path)) {
              service.sendSubtitleUpdate(path);
            }
          }
        }
        break;
      default:
        int j = MediaService.MSG_PLAYBACK_TASK;
        // When the position is not ready, nothing is done and no further check is scheduled from
        // this run.
        if (service.isPositionReady()) {
          long currentPos = service.getPlayer().getCurrentPosition();
          long targetTime = service.getTrackDurationMs();
          
          // For example, a duration of 30000 and a position of 30200 trigger a seek back to the
          // track start.
          if (currentPos >= targetTime) {
            ExoPlayer player = service.getPlayer();
            // The seek is bracketed by pausing before it and playing after it.
            player.setPlayWhenReady(false);
            
            ExoPlayer exoPlayer = service.getPlayer();
            long startPos = service.getTrackStartMs();
            ExoPlayer commands = exoPlayer;
            commands.getClass();
            // Seek back to the start position in the current item
            commands.seekTo(commands.getCurrentMediaItemIndex(), startPos);
            
            player = service.getPlayer();
            player.setPlayWhenReady(true);
          }
          // Schedule next check
          service.scheduleSeekUpdate(-1);
        }
        break;
    }
  }
}
