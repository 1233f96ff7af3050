/*
 * Gesture detector for the player screen that wraps the player controller in its own
 * PlayerGestureListener and keeps that listener in a public field, so touch handling can later
 * read and reset its scroll direction.
 */
package app.gesture;

import android.view.GestureDetector;

import app.player.actions.PlayerController;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerGestureDetector extends GestureDetector {
    public final PlayerGestureListener gestureListener;

    public PlayerGestureDetector(final PlayerActivity activity, final PlayerController gestureEventListener) {
        this(activity, new PlayerGestureListener(gestureEventListener));
    }

    // lets the listener be built before the super constructor runs
    private PlayerGestureDetector(final PlayerActivity activity, final PlayerGestureListener listener) {
        super(activity, listener);
        gestureListener = listener;
    }
}
