/*
 * Runs once on the next pre-draw pass of view. If the behavior's x still matches expandedState, it
 * calls behavior.w with target as a View, view, and a value read from target as a
 * FloatingActionButton.
 */
package ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableTarget;

public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

  public final ExpandableBehavior behavior;

  public final View view;

  public final int expandedState;

  public final ExpandableTarget target;

  public ExpandOnPreDraw(
      ExpandableBehavior behavior,
      View view,
      int expandedState,
      ExpandableTarget target) {
    this.behavior = behavior;
    this.view = view;
    this.expandedState = expandedState;
    this.target = target;
  }

  @Override
  public final boolean onPreDraw() {
    // The listener unregisters before anything else, so it acts on a single pass even when the
    // state check fails.
    view.getViewTreeObserver().removeOnPreDrawListener(this);

    // Only report the state when the behavior is still in the expected state.
    if (behavior.x == expandedState) {
      behavior.w(
          (View) target, view, ((FloatingActionButton) target).L.b, false);
    }
    // Returning false cancels this draw pass.
    return false;
  }
}
