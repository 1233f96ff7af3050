package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;

import v.IgnoreTouchFrameLayout;
import v.IgnoreTouchLinearLayout;
import binding.BindingComponent;
import binding.ProgressIndicator;

/**
 * Holds the helper layout, frame and touch frame. The 0 passed up means no observable fields are
 * registered.
 */
public abstract class WebViewHelperBaseBinding extends ProgressIndicator {
   public final IgnoreTouchLinearLayout helperLayout;
   public final FrameLayout helperFrame;
   public final IgnoreTouchFrameLayout touchFrame;

   public WebViewHelperBaseBinding(BindingComponent component, View root, IgnoreTouchLinearLayout helperLayout, FrameLayout helperFrame, IgnoreTouchFrameLayout touchFrame) {
      super(component, root, 0);
      this.helperLayout = helperLayout;
      this.helperFrame = helperFrame;
      this.touchFrame = touchFrame;
   }
}
