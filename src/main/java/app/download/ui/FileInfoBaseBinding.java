/*
 * Abstract base for the file-info screen binding. It keeps six views handed in by a subclass and
 * four bound variables that the subclass reads during executeBindings. Edit mode, item count and
 * select-all change through abstract setters, which the subclass implements to set its dirty bits.
 * No observable-field slots are reserved.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.entity.SubjectInfo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FileInfoBaseBinding extends ViewDataBinding {
   public final FrameLayout dimView;
   public final TextView emptyText;
   public final RecyclerView fileList;
   public final TextView countText;
   public final LinearLayout leftLayout;
   public final LinearLayout rightLayout;
   public boolean editMode;
   /**
    * DownloadFileInfoBinding treats only values above 0 as having items; 0 or a negative value
    * gives the disabled count colour.
    */
   public int itemCount;
   public boolean selectAll;
   public SubjectInfo subject;

   public FileInfoBaseBinding(DataBindingComponent component, View root, LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView fileList, TextView emptyText, TextView countText, FrameLayout dimView) {
      super(component, root, 0);
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.fileList = fileList;
      this.emptyText = emptyText;
      this.countText = countText;
      this.dimView = dimView;
   }

   public abstract void setSelectAll(boolean selectAll);

   public abstract void setItemCount(int itemCount);

   public abstract void setEditMode(boolean editMode);
}
