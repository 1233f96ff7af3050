/*
 * Packs several animator listeners into one class: kind chooses the behavior, and view and target
 * hold the two objects that behavior acts on. Kind 1 adds a starting animator to a Transition's M
 * collection and on end removes it from there and from the y.e_2 in view; kind 2 sets a drawable
 * overlay on start and clears it on end; kind 3 forwards start, cancel and end to the t0_2's c, b
 * and a. Kinds 0, 4 and the default act only on end.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.transition.Transition;

import com.google.android.material.navigation.NavigationView;

import jd.a_2;

import collections.m_2;

import l9.f_2;

import y.e_2;

import z0.a1_2;
import z0.t0_2;
import z0.w0_2;

public final class AnimatorCallbacks extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * The four-argument constructor fills view and target from its arguments in the opposite order
     * to the three-argument one.
     */
    public final Object view;
    public final Object target;

    public AnimatorCallbacks(Object obj, Object obj2, int i) {
        this.kind = i;
        this.view = obj;
        this.target = obj2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Only kind 3 reacts to cancellation; every other kind keeps the adapter's default.
        switch (this.kind) {
            case 3:
                ((t0_2) this.target).b();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            // Hides the view with setVisibility(8), View.GONE, then calls c() on the a_2 target.
            case 0:
                m_2.e(animator, "animation");
                ((View) this.view).setVisibility(8);
                ((a_2) this.target).c();
                return;
            case 1:
                ((e_2) this.view).remove(animator);
                ((Transition) this.target).M.remove(animator);
                return;
            case 2:
                ((f_2) this.view).setCircularRevealOverlayDrawable(null);
                return;
            case 3:
                ((t0_2) this.target).a();
                return;
            // Calls e(1.0f) on the a1_2's field a before passing view and target to w0_2.f.
            case 4:
                a1_2 endTarget = (a1_2) this.target;
                endTarget.a.e(1.0f);
                w0_2.f((View) this.view, endTarget);
                return;
            // Kind 5 and any other unlisted value: calls b on the DrawerLayout with the
            // NavigationView and false, then sets a fixed scrim color.
            default:
                ((DrawerLayout) this.view).b((NavigationView) this.target, false);
                ((DrawerLayout) this.view).setScrimColor(-1728053248);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                ((Transition) this.target).M.add(animator);
                return;
            case 2:
                ((f_2) this.view).setCircularRevealOverlayDrawable((Drawable) this.target);
                return;
            case 3:
                ((t0_2) this.target).c();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public AnimatorCallbacks(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.target = obj;
        this.view = obj2;
    }
}
