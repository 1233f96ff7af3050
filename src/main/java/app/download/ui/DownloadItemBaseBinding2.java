/*
 * Abstract base for a download item binding. It holds the frame, the name text, the toggle button,
 * the progress frame and the progress view that a subclass passes in. It also declares three bound
 * variables whose setters the subclass implements. The 0 given to the superclass means no
 * observable-field slots are reserved.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.selrifen.ui.download.custom.DownloadProgressView;

public abstract class DownloadItemBaseBinding2 extends ViewDataBinding {
   public final DownloadProgressView downloadProgress;
   public FileInfo fileInfo;
   public final FrameLayout frameLayout;
   public LessonInfo2 item;
   public final TextView nameText;
   public final FrameLayout progressFrame;
   public boolean selected;
   public final ToggleButton toggleButton;

   public DownloadItemBaseBinding2(DataBindingComponent component, View root, FrameLayout frameLayout, TextView nameText, ToggleButton toggleButton, FrameLayout progressFrame, DownloadProgressView downloadProgress) {
      super(component, root, 0);
      this.frameLayout = frameLayout;
      this.nameText = nameText;
      this.toggleButton = toggleButton;
      this.progressFrame = progressFrame;
      this.downloadProgress = downloadProgress;
   }

   public abstract void setFileInfo(FileInfo fileInfo);

   public abstract void setItem(LessonInfo2 item);

   public abstract void setSelected(boolean selected);
}
