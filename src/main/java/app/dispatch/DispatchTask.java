/*
 * Bundles a target object, an argument and an integer kind into a Runnable. Its run() casts owner
 * and argument to the types that kind expects and performs one short action, such as finishing an
 * upload and releasing a latch, installing a session player, delivering a player message,
 * forwarding media metrics events, or running the next step of a serial executor. The fields are
 * final and set only in the constructors, so a task performs the same action however often it
 * runs. Kinds 0 to 24 have their own cases, and any other value, negatives included, takes the
 * default branch.
 */
package app.dispatch;

import analytics.AnalyticsCollector;
import analytics.ListenerEvent;
import analytics.MetricsCollector;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;

import androidx.media3.session.MediaSessionService;

import app.media2.ControllerBinder;
import app.media2.ControllerHandle;
import app.media2.ControllerInfo;
import app.media2.ControllerListener;
import app.media2.LazyTask;
import app.media2.LegacySessionStub;
import app.media2.PlaybackServiceConnection;
import app.media2.PlayerInfo;
import app.media2.SessionPlayer;
import app.media2.SessionPositionInfo;
import app.media2.SessionResult;
import app.media2.SessionStub;

import audio.AudioEventTask;
import audio.AudioRenderer;
import audio.AudioSinkConfig;
import audio.AudioSinkListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.AudioAttributes;
import common.DeviceInfo;
import common.Format;
import common.MediaMetadata;
import common.PlaybackError;
import common.PlaybackParameters;
import common.PositionInfo;
import common.SeekListener;
import common.Timeline;
import common.TrackSelectionParameters;
import common.Tracks;

import compat.PlayerAlertDialog;
import compat.RemoteUserInfo;

import concurrent.ResultFuture;
import concurrent.SettableResult;

import controllers.ControllerRegistry;

import drm.PlayType;
import drm.SessionManager;

import events.EventDispatcher;

import exoplayer.ButtonRowBindingBase;
import exoplayer.ComponentListener;
import exoplayer.DecoderCounters;
import exoplayer.PlayerCallbacks;
import exoplayer.PlayerException;
import exoplayer.PlayerMessage;
import exoplayer.PlayerWrapper;
import exoplayer.PlaylistEntry;

import extractor.SeekMap;

import font.FontCallback;

import internal.PlaybackInfoUpdate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import launch.WorkLauncher;

import priority.Priority;

import scheduling.WorkScheduler;

import source.MediaPeriodId;
import source.ProgressivePeriod;

import text.CueGroup;

import transport.TransportContext;
import transport.TransportRuntime;

import upload.GcmBroadcastReceiver;

import util.Assertions;
import util.Consumer;
import util.Log;
import util.Util;

import work.ExecutionListener;
import work.StartStopToken;
import work.WorkProcessor;

import workmodel.WorkId;

import workutil.SerialExecutor;

/** Runs one of several small tasks, chosen by {@code kind}, on an owner and an argument. */
public final class DispatchTask implements Runnable {

  /**
   * Target of the action. Its required type depends on kind, and a mismatch only shows up as a
   * ClassCastException when run() executes.
   */
  public final Object owner;
  public final Object argument;
  /**
   * Selects the case in run(). It is not validated, so an unknown value silently takes the default
   * branch, which treats owner as a Runnable and argument as a SerialExecutor.
   */
  public final int kind;

  /**
   * Stores the values as given with no checks, so pairing owner and argument with the wrong kind
   * only fails later inside run().
   */
  public DispatchTask(Object owner, Object argument, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          // Kind 0: owner is an UploadTask and argument a CountDownLatch.
          UploadTask owner = (UploadTask) this.owner;

          // Only Exceptions are caught, and the latch is counted down after this block, so a
          // waiting thread is released even when the upload throws an Exception.
          try {
            GcmBroadcastReceiver gcmBroadcastReceiver = owner.receiver;
            // Raises the receiver's transport context to the highest priority before it is handed
            // to the shared runtime's uploader.
            TransportContext context =
                ((TransportContext) gcmBroadcastReceiver.transportContext)
                    .withPriority(Priority.HIGHEST);
            TransportRuntime.getInstance().uploader.upload(context, 1);
          } catch (Exception ignored) {
            // Upload failures are ignored here.
          }

          ((CountDownLatch) argument).countDown();
          break;
        }
      case 1:
        {
          ControllerHandle sessionImpl = (ControllerHandle) owner;
          // Kind 1: the listener is told the handle is ready only while the handle has not been
          // released; after release the task does nothing.
          if (!sessionImpl.released) {
            ((ControllerListener) argument).onReady(sessionImpl);
          }
          break;
        }
      // Kind 2: argument is a plain Runnable, run on the thread executing this task. The
      // constructor that takes a ControllerInfo produces this kind.
      case 2:
        ((Runnable) argument).run();
        break;
      case 3:
        {
          // Kind 3: reads the connection's flag on this thread and completes the SettableResult
          // with it, which hands the value to anyone waiting on that result.
          Boolean isShowMetadataElements = ((PlaybackServiceConnection) owner).queryFlag();
          ((SettableResult) argument).set(isShowMetadataElements);
          break;
        }
      case 4:
        {
          // Kind 4: argument is the new SessionPlayer. The connection adopts it as its player, and
          // then the player's state is copied into a fresh PlayerInfo.
          PlaybackServiceConnection playbackServiceConnection = (PlaybackServiceConnection) owner;

          LegacySessionStub sessionImpl1 = playbackServiceConnection.legacyStub;
          SessionPlayer MediaSessionController = (SessionPlayer) argument;

          playbackServiceConnection.player = MediaSessionController;
          // The listener is attached to the player and stored on the connection before the
          // controller callback is notified.
          LazyTask playerListener = new LazyTask(playbackServiceConnection, MediaSessionController);
          MediaSessionController.addListener(playerListener);
          playbackServiceConnection.playerListener = playerListener;

          // A RemoteException from the callback is only logged, so the compat media session is
          // still set active and the state snapshot is still built.
          try {
            sessionImpl1.controllerCallback.onPlayerChanged(0, MediaSessionController);
          } catch (RemoteException e) {
            Log.error("MediaSessionImpl",
                "Exception in using media1 API", e);
          }
          ((PlayerAlertDialog) sessionImpl1.sessionCompat.impl)
              .mediaSession
              .setActive(true);
          PlayerInfo playerCommandResponse =
                PlayerInfo.DEFAULT;

          PlaybackError playerError = MediaSessionController.getPlayerError();
          SessionPositionInfo sessionPositionInfo =
              MediaSessionController.createSessionPositionInfo();
          PositionInfo oldPositionInfo = MediaSessionController.createPositionInfo();
          PositionInfo newPositionInfo = MediaSessionController.createPositionInfo();
          PlaybackParameters playbackParameters = MediaSessionController.getPlaybackParameters();
          int repeatMode = MediaSessionController.getRepeatMode();
          boolean shuffleModeEnabled = MediaSessionController.getShuffleModeEnabled();
          SeekListener videoSize = MediaSessionController.getVideoSize();
          Timeline timeline = MediaSessionController.getCurrentTimeline();
          // Each isCommandAvailable guard falls back to a neutral value when its command is
          // missing: empty metadata, cues or tracks, default audio attributes, a volume of 1.0 and
          // a device volume of 0.
          MediaMetadata playlistMetadata =
              MediaSessionController.isCommandAvailable(18)
                  ? MediaSessionController.getPlaylistMetadata()
                  : MediaMetadata.EMPTY;
          float volume;
          // When the command is available, volume is read directly from the wrapped player's field
          // after both layers verify the application thread.
          if (MediaSessionController.isCommandAvailable(22)) {
            MediaSessionController.verifyApplicationThread();
            PlayerWrapper wrappedPlayer = (PlayerWrapper) MediaSessionController.player;
            wrappedPlayer.verifyApplicationThread();
            volume = wrappedPlayer.volume;
          } else {
            volume = 1.0F;
          }
          AudioAttributes audioAttributes =
              MediaSessionController.isCommandAvailable(21)
                  ? MediaSessionController.getAudioAttributes()
                  : AudioAttributes.DEFAULT;
          CueGroup cueGroup =
              MediaSessionController.isCommandAvailable(28)
                  ? MediaSessionController.getCurrentCues()
                  : CueGroup.EMPTY;
          DeviceInfo deviceInfo = MediaSessionController.getDeviceInfo();
          int deviceVolume = 0;
          if (MediaSessionController.isCommandAvailable(23)) {
            deviceVolume = MediaSessionController.getDeviceVolume();
          }
          boolean deviceMuted = MediaSessionController.isDeviceMuted();
          boolean playWhenReady = MediaSessionController.getPlayWhenReady();
          int suppressionReason = MediaSessionController.getPlaybackSuppressionReason();
          int playbackState = MediaSessionController.getPlaybackState();
          boolean isPlaying = MediaSessionController.isPlaying();
          boolean isLoading = MediaSessionController.isLoading();
          MediaMetadata mediaMetadata = MediaSessionController.getMediaMetadata();
          long seekBackIncrement = MediaSessionController.getSeekBackIncrement();
          long seekForwardIncrement = MediaSessionController.getSeekForwardIncrement();
          // maxSeekToPreviousPositionMs is read the same way but with no command check, so this
          // step always requires the inner player to be a PlayerWrapper.
          MediaSessionController.verifyApplicationThread();
          PlayerWrapper wrapped = (PlayerWrapper) MediaSessionController.player;
          wrapped.verifyApplicationThread();
          long maxSeekToPreviousPositionMs = wrapped.maxSeekToPreviousPositionMs;
          Tracks tracks =
              MediaSessionController.isCommandAvailable(30)
                  ? MediaSessionController.getCurrentTracks()
                  : Tracks.EMPTY;
          TrackSelectionParameters trackSelectionParameters =
              MediaSessionController.getTrackSelectionParameters();

          // Positional constructor call, so the values must stay in the order the PlayerInfo
          // constructor declares. The literal 0 and 1 arguments are fixed here rather than read
          // from the player.
          playbackServiceConnection.playerInfo = new PlayerInfo(playerError, 0, sessionPositionInfo,
              oldPositionInfo, newPositionInfo, 0, playbackParameters, repeatMode,
              shuffleModeEnabled, videoSize, timeline, 0, playlistMetadata, volume,
              audioAttributes, cueGroup, deviceInfo, deviceVolume, deviceMuted, playWhenReady, 1,
              suppressionReason, playbackState, isPlaying, isLoading, mediaMetadata,
              seekBackIncrement, seekForwardIncrement, maxSeekToPreviousPositionMs, tracks,
              trackSelectionParameters);
          // Commands are reported last, once both the player and its snapshot are installed on the
          // connection.
          playbackServiceConnection.onAvailableCommandsChanged(
              MediaSessionController.getAvailableCommands());
          break;
        }
      case 5:
        {
          // Kind 5: owner is the command's future. get() blocks this thread until the future
          // completes, is cancelled or is interrupted.
          Future future = (ResultFuture) owner;
          SessionResult result;
          try {
            result = (SessionResult) future.get();
            // A null result fails this check. The handlers below catch only cancellation,
            // execution failure and interruption.
            Assertions.checkNotNull(
                result, "SessionResult must not be null");
          } catch (CancellationException e) {
            Log.warn(
                "MediaSessionLegacyStub", "Custom command cancelled", e);
            // A cancelled command is reported with result code 1, and a failed or interrupted one
            // with -1, each taken from a newly built SessionResult.
            result = new SessionResult(1);
          } catch (ExecutionException | InterruptedException e) {
            Log.warn(
                "MediaSessionLegacyStub", "Custom command failed", e);
            result = new SessionResult(-1);
          }
          // The receiver gets the result code and extras whichever path produced the result.
          Bundle footprint = result.extras;
          ((ResultReceiver) argument).send(result.resultCode, footprint);
          break;
        }
      case 6:
        {
          int footprint1 = MediaSessionService.D;

          // Kind 6: argument is a media button Intent, handled on behalf of the notification
          // controller.
          PlaybackServiceConnection playbackServiceConnection = (PlaybackServiceConnection) owner;

          Intent intent = (Intent) argument;
          ControllerInfo finalControllerInfo = playbackServiceConnection.getNotificationController();
          // With no notification controller, a fallback ControllerInfo is built with uid and pid
          // -1. It uses the package of the intent's target component, or the media session service
          // class name when the intent names no component.
          if (finalControllerInfo == null) {
            ComponentName componentName = intent.getComponent();
            String packageName = (componentName != null) ? componentName.getPackageName() : "androidx.media3.session.MediaSessionService";
            RemoteUserInfo info = new RemoteUserInfo(-1, -1, packageName);
            finalControllerInfo = new ControllerInfo(
                info, 1008000300, 7, false, null, Bundle.EMPTY);
          }
          // A false return means the connection did not handle the button, so the intent is
          // dropped after a notice log.
          if (!playbackServiceConnection.onMediaButtonEvent(finalControllerInfo, intent)) {
            Log.notice(
                "MSessionService", "Ignored unrecognized media button intent.");
          }
          break;
        }
      case 7:
        {
          // Kind 7: the controller is found by the binder of the given ControllerBinder. A binder
          // with no registered controller leaves the registry unchanged.
          SessionStub sessionLegacyStub = (SessionStub) owner;
          IBinder binder = ((ControllerBinder) argument)
              .asBinder();
          ControllerRegistry id = sessionLegacyStub.controllers;
          ControllerInfo controllerInfo = id.findController(binder);
          if (controllerInfo != null) {
            id.removeController(controllerInfo);
          }
          break;
        }
      // Kind 8: hands the ControllerInfo to the registry's updateController.
      case 8:
        ((SessionStub) owner).controllers.updateController((ControllerInfo) argument);
        break;
      // Kind 9: delivers the loaded Typeface to the font callback.
      case 9:
        ((FontCallback) owner).onFontRetrieved((Typeface) argument);
        break;
      case 10:
        {
          // Kind 10: applies a PlaybackInfoUpdate to the player wrapper.
          PlayerWrapper playerWrapper = (PlayerWrapper) owner;
          PlaybackInfoUpdate result1 = (PlaybackInfoUpdate) argument;
          // Each update acknowledges some pending operations, and state is published only once the
          // count reaches zero. For example, with 3 pending, an update carrying 2 leaves 1 and
          // publishes nothing; the next update carrying 1 brings the count to 0 and publishes.
          playerWrapper.pendingOperationAcks -= result1.operationAcks;
          // The pending-discontinuity flag is cleared only when state is published. A
          // discontinuity from an earlier, unpublished update therefore still counts when a later
          // update without one brings the count to zero.
          if (result1.hasDiscontinuity) {
            playerWrapper.discontinuityReason = result1.discontinuityReason;
            playerWrapper.hasPendingDiscontinuity = true;
          }
          if (playerWrapper.pendingOperationAcks == 0) {
            Timeline timeline = ((PlayerCallbacks) result1.playbackInfo).timeline;
            // Going from a non-empty to an empty timeline clears the masking position to index -1
            // and position 0.
            if (!playerWrapper.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
              playerWrapper.maskingWindowIndex = -1;
              playerWrapper.maskingWindowPositionMs = 0;
            }
            if (!timeline.isEmpty()) {
              // The new timeline must be a ButtonRowBindingBase holding one child timeline per
              // playlist entry. The state check fails if the counts differ; otherwise each entry
              // receives the child at its index.
              List<Timeline> timelines = Arrays.asList(((ButtonRowBindingBase) timeline).timelines);
              Assertions.checkState(timelines.size() == playerWrapper.playlist.size());
              for (int i = 0; i < timelines.size(); i++) {
                ((PlaylistEntry) playerWrapper.playlist.get(i)).timeline = timelines.get(i);
              }
            }
            boolean positionDiscontinuity = false;
            // Long.MIN_VALUE + 1 stays in place whenever no discontinuity position is computed
            // below.
            long pendingDiscontinuityPositionUs = -9223372036854775807L;
            if (playerWrapper.hasPendingDiscontinuity) {
              // A flagged discontinuity counts only if the period changed or the requested
              // position differs from the current one. The same period and position are reported
              // as no discontinuity.
              positionDiscontinuity =
                  !((PlayerCallbacks) result1.playbackInfo)
                      .periodId
                      .equals(playerWrapper.playbackInfo.periodId)
                      || ((PlayerCallbacks) result1.playbackInfo).requestedPositionUs
                          != playerWrapper.playbackInfo.positionUs;
              if (positionDiscontinuity) {
                // For an empty timeline or an ad period, the requested position is used unchanged.
                if (timeline.isEmpty() || ((PlayerCallbacks) result1.playbackInfo).periodId.isAd()) {
                  pendingDiscontinuityPositionUs = ((PlayerCallbacks) result1.playbackInfo).requestedPositionUs;
                } else {
                  PlayerCallbacks playerInfo = (PlayerCallbacks) result1.playbackInfo;
                  MediaPeriodId unplayedUnrelatedMediaPeriodId = playerInfo.periodId;
                  long periodPositionUs = playerInfo.requestedPositionUs;
                  // Otherwise the period is looked up into playerWrapper.period, and its offset
                  // converts a period position into a window position. For example, a requested
                  // 2,000,000 us in a period starting 500,000 us into the window gives 2,500,000
                  // us.
                  timeline.getPeriodByUid(
                      unplayedUnrelatedMediaPeriodId.periodUid, playerWrapper.period);
                  long windowPositionUs = periodPositionUs + playerWrapper.period.positionInWindowUs;
                  pendingDiscontinuityPositionUs = windowPositionUs;
                }
              }
            }
            // The flag is cleared before publishing so the next batch starts clean. The stored
            // reason is passed along but not reset.
            playerWrapper.hasPendingDiscontinuity = false;
            playerWrapper.updatePlaybackInfo(
                (PlayerCallbacks) result1.playbackInfo,
                1,
                positionDiscontinuity,
                playerWrapper.discontinuityReason,
                pendingDiscontinuityPositionUs,
                -1,
                false);
          }
          break;
        }
      case 11:
        {
          // Kind 11: delivers a PlayerMessage to its target on the thread running this task.
          PlayerMessage message = (PlayerMessage) argument;
          try {
            // Empty block: waits until the lock on the message is released.
            synchronized (message) {}
            // markAsProcessed sits in the finally block, so the message is marked done even when
            // handleMessage throws. A PlayerException is then logged and rethrown unchecked.
            try {
              message.target.handleMessage(message.type, message.payload);
            } finally {
              message.markAsProcessed(true);
            }
          } catch (PlayerException e) {
            Log.error("ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
          }
          break;
        }
      // Kinds 12 to 16 each forward one platform media metrics object to the collector's playback
      // session, using one report method per type.
      case 12:
        {
          TrackChangeEvent event = (TrackChangeEvent) argument;
          ((MetricsCollector) owner).playbackSession.reportTrackChangeEvent(event);
          break;
        }
      case 13:
        {
          NetworkEvent event1 = (NetworkEvent) argument;
          ((MetricsCollector) owner).playbackSession.reportNetworkEvent(event1);
          break;
        }
      case 14:
        {
          PlaybackErrorEvent event2 = (PlaybackErrorEvent) argument;
          ((MetricsCollector) owner).playbackSession.reportPlaybackErrorEvent(event2);
          break;
        }
      case 15:
        {
          PlaybackMetrics metrics = (PlaybackMetrics) argument;
          ((MetricsCollector) owner).playbackSession.reportPlaybackMetrics(metrics);
          break;
        }
      case 16:
        {
          PlaybackStateEvent event3 = (PlaybackStateEvent) argument;
          ((MetricsCollector) owner).playbackSession.reportPlaybackStateEvent(event3);
          break;
        }
      case 17:
        {
          // Kind 17: argument is the DecoderCounters. Afterwards one event is sent through the
          // player's analytics collector, stamped with the event time of the period tracker's
          // reading period.
          EventDispatcher analyticsComponent = (EventDispatcher) owner;
          DecoderCounters activityManagerBridge = (DecoderCounters) argument;
          // Empty block: waits until the lock on the counters is released.
          synchronized (activityManagerBridge) {}
          ComponentListener listener = analyticsComponent.listener;
          int sdkInt = Util.SDK_INT;
          AnalyticsCollector collector = listener.player.analyticsCollector;
          collector.sendEvent(
              collector.createEventTime((MediaPeriodId) collector.periodTracker.readingPeriod),
              1013,
              new ListenerEvent(26));
          break;
        }
      case 18:
        {
          // Kind 18: the sink configuration reaches the renderer's event dispatcher as a task
          // posted to its handler. When the dispatcher has no handler, the event is dropped.
          AudioSinkConfig callback = (AudioSinkConfig) argument;

          AudioSinkListener managedObservers = (AudioSinkListener) owner;

          EventDispatcher session = ((AudioRenderer) managedObservers.renderer).eventDispatcher;
          Handler serviceHandler_ = session.handler;
          if (serviceHandler_ != null) {
            serviceHandler_.post(
                new AudioEventTask(session, callback, 9));
          }
          break;
        }
      case 19:
        {
          // Kind 19: finishes the job, and false asks the platform not to reschedule it.
          int footprint2 = JobInfoSchedulerService.x;
          ((JobInfoSchedulerService) owner).jobFinished((JobParameters) argument, false);
          break;
        }
      case 20:
        {
          // Kind 20: a session is acquired for the given Format only while prepareCount is
          // non-zero and this entry is not released; otherwise nothing happens.
          PlayType playType = (PlayType) owner;

          SessionManager eventManager = playType.manager;

          if (eventManager.prepareCount != 0 && !playType.released) {
            Looper looper = eventManager.playbackLooper;
            // A null playback looper throws NullPointerException here instead of acquiring a
            // session.
            Objects.requireNonNull(looper);
            playType.session =
                eventManager.acquireSession(looper, playType.eventDispatcher, (Format) argument, false);
            // The entry is added to the manager's references only after its session has been
            // acquired.
            eventManager.references.add(playType);
          }
          break;
        }
      case 21:
        {
          // Kind 21: tells each execution listener that the work finished, passing false, while
          // holding the processor's lock for the whole iteration.
          WorkProcessor processor = (WorkProcessor) owner;
          WorkId workId = (WorkId) argument;
          synchronized (processor.lock) {
            for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.listeners) {
              listener.onExecuted(workId, false);
            }
          }
          break;
        }
      // Kind 22: stops the work for the token through the scheduler's launcher.
      case 22:
        ((WorkLauncher) ((WorkScheduler) owner).launcher).stopWork((StartStopToken) argument, 3);
        break;
      // Kind 23: passes argument unchanged to the Consumer.
      case 23:
        ((Consumer) owner).accept(argument);
        break;
      // Kind 24: applies the extracted SeekMap to the progressive period.
      case 24:
        ((ProgressivePeriod) owner).applySeekMap((SeekMap) argument);
        break;
      // Any other kind runs owner. The finally block schedules the executor's next task even if
      // owner throws, so one failing task does not stall the queue.
      default:
        {
          Runnable r = (Runnable) owner;
          SerialExecutor executor = (SerialExecutor) argument;
          try {
            r.run();
          } finally {
            executor.scheduleNext();
          }
          break;
        }
    }

  }

  /**
   * Builds a kind 2 task whose run() executes argument; only owner and argument are kept.
   */
  public DispatchTask(
      PlaybackServiceConnection owner, ControllerInfo controllerInfo, Runnable argument) {
    kind = 2;
    this.owner = owner;
    this.argument = argument;
  }
}
