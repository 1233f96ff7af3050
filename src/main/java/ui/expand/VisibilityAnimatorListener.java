/*
 * An animator listener with two behaviours, chosen by which constructor built it. One cross-fades
 * two views by toggling visibility and alpha at the start or end of the animation. The other
 * records a ButtonController's animation state and current animator while the animation runs.
 */
package ui.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import binding.CropBindingBase;

import button.ButtonController;

import com.bumptech.glide.f_2;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

  // 0 swaps the visibility of two views, 1 tracks the animation state of a ButtonController.
  public final int kind;
  public final boolean visible;
  public final Object view;
  public final Object target;

  /**
   * Kind 0: visible decides whether the work happens at the start, to show view, or at the end, to
   * hide it.
   */
  public VisibilityAnimatorListener(
      boolean visible, View view, View target) {
    this.kind = 0;
    this.visible = visible;
    this.view = view;
    this.target = target;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    switch (kind) {
      case 0:
        // Showing: view becomes visible, and target starts invisible at alpha 0 as the animation
        // begins.
        if (visible) {
          ((View) view).setVisibility(View.VISIBLE);
          ((View) target).setAlpha(0f);
          ((View) target).setVisibility(View.INVISIBLE);
        }
        return;
      default:
        {
          ButtonController controller = (ButtonController) target;
          controller.view.a(0, visible);
          // While the animation runs, animState is 2 and currentAnimator holds this animation;
          // onAnimationEnd resets them to 0 and null.
          controller.animState = 2;
          controller.currentAnimator = animation;
          return;
        }
    }
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    switch (kind) {
      case 0:
        // Hiding: only at the end is view made invisible and target restored to full alpha and
        // made visible.
        if (!visible) {
          ((View) view).setVisibility(View.INVISIBLE);
          ((View) target).setAlpha(1f);
          ((View) target).setVisibility(View.VISIBLE);
        }
        return;
      default:
        {
          ButtonController controller = (ButtonController) target;
          controller.animState = 0;
          controller.currentAnimator = null;
          CropBindingBase binding = (CropBindingBase) view;
          // The binding may be null, in which case the end of the animation only clears the
          // controller's state.
          if (binding != null) {
            ((f_2) binding.listener).u();
          }
          return;
        }
    }
  }

  public VisibilityAnimatorListener(
      ButtonController controller, boolean visible, CropBindingBase binding) {
    this.kind = 1;
    this.target = controller;
    this.visible = visible;
    this.view = binding;
  }
}
