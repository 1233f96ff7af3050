/*
 * Abstract base that keeps two linear layouts and a frame layout, plus a DownloadPathViewModel
 * variable set through the abstract setSubject. The 4 passed to the superclass reserves four
 * observable-field slots for the subclass's registrations.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import downloadpath.DownloadPathViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadSubjectBaseBinding extends ViewDataBinding {
   public final LinearLayout firstLayout;
   public final LinearLayout secondLayout;
   public final FrameLayout frameLayout;
   public DownloadPathViewModel subject;

   public DownloadSubjectBaseBinding(DataBindingComponent component, View root, LinearLayout firstLayout, LinearLayout secondLayout, FrameLayout frameLayout) {
      super(component, root, 4);
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.frameLayout = frameLayout;
   }

   public abstract void setSubject(DownloadPathViewModel subject);
}
