/*
 * Binds one row of the download list: the file's state and checked flag, a selection-mode switch,
 * and lesson details shown as a name, an open date and a formatted duration. The setters for the
 * download item and selection mode set dirty bits 2 and 1, and bit 8 marks a full invalidate.
 * executeBindings refreshes each group of views only when its mask (9, 10 or 12) matches. Nothing
 * is observed, so updates arrive only through the setters.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alrelix.android.ebs.R;
import appui.ViewHelper;

import adapter.BindingAdapters;
import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import kr.co.selrifen.ui.download.custom.DownloadProgressView;
import constant.DownloadState;

public final class DownloadProgressBinding extends DownloadProgressBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final FrameLayout iconContainer;
   /**
    * Dirty bits: 1 selectionMode, 2 downloadItem and 8 full invalidate. The 12 mask also reads bit
    * 4 for the downloadState value.
    */
   public long mDirtyFlags = -1L;
   public final LinearLayout progressContainer;
   public final TextView sizeText;
   public final LinearLayout statusContainer;
   public final TextView statusText;
   public final LinearLayout timeContainer;
   public final TextView timeText;

   static {
      // The two ids without binding expressions take indexes 11 and 12 of the 13 mapped slots.
      sViewsWithIds.put(R.id.delete_btn, 11);
      sViewsWithIds.put(R.id.content_layout, 12);
   }

   public DownloadProgressBinding(View view) {
      this(view, mapBindings(null, view, 13, null, sViewsWithIds));
   }

   // The views are mapped before the superclass receives them.
   private DownloadProgressBinding(View view, Object[] bindings) {
      // Bindings 12, 11, 2, 1 and 10 are passed to the base class in its constructor's parameter
      // order.
      super((DataBindingComponent)null, view, (LinearLayout)bindings[12], (TextView)bindings[11], (ToggleButton)bindings[2], (FrameLayout)bindings[1], (DownloadProgressView)bindings[10]);
      this.selectCheckBox.setTag((Object)null);
      this.itemFrame.setTag((Object)null);
      ((FrameLayout)bindings[0]).setTag((Object)null);
      this.progressContainer = (LinearLayout)bindings[3];
      this.progressContainer.setTag((Object)null);
      this.sizeText = (TextView)bindings[4];
      this.sizeText.setTag((Object)null);
      this.timeContainer = (LinearLayout)bindings[5];
      this.timeContainer.setTag((Object)null);
      this.timeText = (TextView)bindings[6];
      this.timeText.setTag((Object)null);
      this.statusContainer = (LinearLayout)bindings[7];
      this.statusContainer.setTag((Object)null);
      this.statusText = (TextView)bindings[8];
      this.statusText.setTag((Object)null);
      this.iconContainer = (FrameLayout)bindings[9];
      this.iconContainer.setTag((Object)null);
      this.progressView.setTag((Object)null);
      this.setRootTag(view);
      // Bit 8 falls in all three masks, so the first pass fills every view.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwriting the flags with bit 8 is enough for a full rebind, because 8 is in masks 9,
         // 10 and 12.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // 3 is downloadItem and 10 selectionMode, the ids their setters report.
      if(variableId == 3) {
         this.setDownloadItem((FileInfo)variable);
      } else if(variableId == 10) {
         this.setSelectionMode((Boolean)variable);
      } else {
         return false;
      }
      return true;
   }

   @Override
   public final void setDownloadItem(FileInfo downloadItem) {
      this.downloadItem = downloadItem;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void setSelectionMode(boolean selectionMode) {
      this.selectionMode = selectionMode;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean selection = this.selectionMode;
      FileInfo item = this.downloadItem;
      LessonInfo2 lesson = this.downloadState;
      // Mask 9 is selection mode plus invalidate. The negated value drives the icon container, so
      // it and the item frame always take opposite values.
      boolean notSelection = (dirtyFlags & 9L) != 0L ? !selection : false;
      long itemFlags = dirtyFlags & 10L;
      boolean timeMissing = true;
      String time = null;
      boolean checked;
      float alpha;
      // For a null item the state is null, which is not FILE_NOT_FOUND, so the row keeps full
      // alpha and an unchecked box.
      if(itemFlags != 0L) {
         DownloadState state;
         if(item != null) {
            state = item.state;
            checked = item.checked;
         } else {
            checked = false;
            state = null;
         }

         boolean found;
         if(state != DownloadState.FILE_NOT_FOUND) {
            found = true;
         } else {
            found = false;
         }

         if(itemFlags != 0L) {
            // Bits 16 and 32 only record the branch taken; no later mask includes them.
            dirtyFlags |= found ? 32L : 16L;
         }

         // A missing file dims the progress container to half opacity; any other state, including
         // null, gives 1.0.
         alpha = found ? 1.0F : 0.5F;
      } else {
         alpha = 0.0F;
         checked = false;
      }

      long lessonFlags = dirtyFlags & 12L;
      long duration;
      boolean hasDuration;
      boolean timeNull;
      String size;
      if(lessonFlags != 0L) {
         // When downloadState is null, time stays null, so the time row is treated as missing.
         if(lesson != null) {
            // The lesson name is shown in sizeText, and subjectOpenDate in timeText.
            size = lesson.lessonName;
            duration = lesson.lessonTime;
            time = lesson.subjectOpenDate;
         } else {
            size = null;
            duration = 0L;
         }

         hasDuration = duration != 0L;
         if(time == null) {
            timeNull = true;
         } else {
            timeNull = false;
         }

         if(lessonFlags != 0L) {
            if(timeNull) {
               // Bit 64 is set only for a non-null date, and it is what allows the isEmpty check
               // below to run.
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }
      } else {
         hasDuration = false;
         timeNull = false;
         time = null;
         size = null;
         duration = 0L;
      }

      // timeMissing stays true for a null date and otherwise equals isEmpty. Example: "" passes
      // true to goneIf, while any non-empty date passes false.
      boolean timeEmpty = (dirtyFlags & 64L) != 0L && time != null ? time.isEmpty() : false;
      long bindFlags = dirtyFlags & 12L;
      if(bindFlags != 0L) {
         if(!timeNull) {
            timeMissing = timeEmpty;
         }
      } else {
         timeMissing = false;
      }

      if((dirtyFlags & 10L) != 0L) {
         CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, checked);
         DownloadProgressView progress = this.progressView;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "<this>");
         progress.setView(item);
         // setAlpha is only called when the build SDK level is at least 11.
         if(getBuildSdkInt() >= 11) {
            this.progressContainer.setAlpha(alpha);
         }
      }

      if((9L & dirtyFlags) != 0L) {
         adapter.BindingAdapters.visibleIf(this.itemFrame, selection);
         adapter.BindingAdapters.visibleIf(this.iconContainer, notSelection);
      }

      if(bindFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, size);
         adapter.BindingAdapters.goneIf(this.timeContainer, timeMissing);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
         // The status row is shown only for a nonzero lessonTime.
         adapter.BindingAdapters.visibleIf(this.statusContainer, hasDuration);
         TextView status = this.statusText;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "<this>");
         // lessonTime is multiplied by 1000 as a long before formatting; for example, 90 becomes
         // 90000.
         status.setText(ViewHelper.formatTime(false, duration * 1000));
      }

   }
}
