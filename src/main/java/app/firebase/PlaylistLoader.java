/*
 * Coroutine block that loads an item from a playlist into the player at a given start position,
 * then calls o and B0 on the player and sets the service state to 1. It has no suspension point,
 * so each run finishes in one pass and returns Unit.
 */
package app.firebase;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kr.co.selrifen.ui.player.service.MediaService;

public final class PlaylistLoader extends SuspendLambda implements Function2 {
  public final long startPosition;
  public final ArrayList playlist;
  public final MediaService service;

  public PlaylistLoader(MediaService service, ArrayList playlist, long startPosition, Continuation continuation) {
    super(2, continuation);
    this.service = service;
    this.playlist = playlist;
    this.startPosition = startPosition;
  }
  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Copies the captured service, playlist and start position into a new instance bound to
    // completion. invoke goes through here, so each call gets fresh coroutine state.
    return new PlaylistLoader(service, playlist, startPosition, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((PlaylistLoader) create((bg.w_2) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    a.a_2.A(result);
    MediaService service = this.service;
    ExoPlayer player = service.getPlayer();
    // Takes the item that wc.m_2.T returns for the playlist; the playlist itself is never changed
    // here.
    j2.e0_2 mediaItem = (j2.e0_2) wc.m_2.T(playlist);
    long startPosition = this.startPosition;
    hf.a_2 commands = (hf.a_2) player;
    // H0 receives both the item and the start position, so the start position applies to this
    // item.
    commands.H0(mediaItem, startPosition);
    
    ((q2.x_2) service.getPlayer()).o();
    
    ((hf.a_2) service.getPlayer()).B0();
    // Called only after the three player calls, so the state update follows the load.
    MediaService.updateState(service, 1);
    
    return Unit.INSTANCE;
  }
}
