/*
 * Abstract base holding three views passed in by a subclass: a touch-ignoring linear layout, a
 * frame layout and a touch-ignoring frame layout. It declares no bound variables and reserves no
 * observable slots.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;

import v.IgnoreTouchFrameLayout;
import v.IgnoreTouchLinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewHelperBaseBinding extends ViewDataBinding {
   public final IgnoreTouchLinearLayout helperLayout;
   public final FrameLayout helperFrame;
   public final IgnoreTouchFrameLayout touchFrame;

   public WebViewHelperBaseBinding(DataBindingComponent component, View root, IgnoreTouchLinearLayout helperLayout, FrameLayout helperFrame, IgnoreTouchFrameLayout touchFrame) {
      super(component, root, 0);
      this.helperLayout = helperLayout;
      this.helperFrame = helperFrame;
      this.touchFrame = touchFrame;
   }
}
