/*
 * Binds the file-info screen. An item count, an edit-mode flag and a select-all flag drive label
 * colours, texts and visibility, and a subject is handed to an included list-item binding. Each
 * setter sets its own dirty bit, bit 64 marks a full invalidate, and executeBindings refreshes
 * only the views whose mask matches. Invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to the included binding, so it rebinds together with this layout. No
 * observable fields are registered, so changes arrive only through the setters.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelix.android.ebs.R;

import app.db.entity.SubjectInfo;
import androidx.databinding.DataBindingComponent;
import v.IgnoreTouchFrameLayout;

public final class DownloadFileInfoBinding extends FileInfoBaseBinding {
   /**
    * There are 16 view slots. Slot 1 hosts the included list item, whose binding is placed at
    * index 9.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(16);
   public static final SparseIntArray sViewsWithIds;
   public final CheckedTextView checkAllButton;
   public final TextView countLabel;
   public final View divider;
   public final LinearLayout listContainer;
   /**
    * Dirty bits: 1 itemCount, 16 editMode, 32 selectAll and 64 full invalidate. The 68 mask also
    * reads bit 4.
    */
   public long mDirtyFlags = -1L;
   public final SubjectItemBinding subjectItem;
   public final TextView titleLabel;

   static {
      String[] layouts = {"download_subject_listitem"};
      sIncludes.setIncludes(1, layouts, new int[]{9}, new int[]{R.layout.download_subject_listitem});
      sViewsWithIds = new SparseIntArray();
      // Views without binding expressions get indexes 10 to 15 so that mapBindings can still place
      // them.
      sViewsWithIds.put(R.id.top_title_bar_container, 10);
      sViewsWithIds.put(R.id.check_all_list_btn, 11);
      sViewsWithIds.put(R.id.delete_item_btn, 12);
      sViewsWithIds.put(R.id.download_fileinfo_recycler, 13);
      sViewsWithIds.put(R.id.fileinfo_list_empty_view, 14);
      sViewsWithIds.put(R.id.dim_control, 15);
   }

   public DownloadFileInfoBinding(View view) {
      this(view, mapBindings(null, view, 16, sIncludes, sViewsWithIds));
   }

   // The views are mapped before the superclass receives them.
   private DownloadFileInfoBinding(View view, Object[] bindings) {
      // Indexes 11, 12, 13, 3, 2 and 10 fill, in this order, the base class's left layout, right
      // layout, file list, empty text, count text and dim view.
      super((DataBindingComponent)null, view, (LinearLayout)bindings[11], (LinearLayout)bindings[12], (RecyclerView)bindings[13], (TextView)bindings[3], (TextView)bindings[2], (FrameLayout)bindings[10]);
      IgnoreTouchFrameLayout dimControl = (IgnoreTouchFrameLayout)bindings[15];
      LinearLayout emptyView = (LinearLayout)bindings[14];
      ((FrameLayout)bindings[0]).setTag((Object)null);
      ((LinearLayout)bindings[1]).setTag((Object)null);
      SubjectItemBinding item = (SubjectItemBinding)bindings[9];
      this.subjectItem = item;
      // setContainedBinding ties the included binding to this one so that it follows the parent's
      // lifecycle and rebinds.
      if(item != null) {
         setContainedBinding(item);
      }

      this.listContainer = (LinearLayout)bindings[4];
      this.listContainer.setTag((Object)null);
      this.checkAllButton = (CheckedTextView)bindings[5];
      this.checkAllButton.setTag((Object)null);
      this.titleLabel = (TextView)bindings[6];
      this.titleLabel.setTag((Object)null);
      this.countLabel = (TextView)bindings[7];
      this.countLabel.setTag((Object)null);
      this.divider = (View)bindings[8];
      this.divider.setTag((Object)null);
      this.emptyText.setTag((Object)null);
      this.countText.setTag((Object)null);
      this.setRootTag(view);
      // Sets bit 64, so the first pass evaluates every mask and pushes the subject to the included
      // item.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included item also counts, because executeBindings ends by running it.
      return this.subjectItem.hasPendingBindings()?true:false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 64 is in every mask (65, 80, 96 and 68), so this single bit forces a full rebind.
         this.mDirtyFlags = 64L;
      }

      this.subjectItem.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered with updateLiveDataRegistration, so there is never a field change to
      // react to.
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so that the included binding uses the same lifecycle owner.
      this.subjectItem.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // 1 is selectAll and 2 itemCount, the ids their setters report.
      if(variableId == 1) {
         this.setSelectAll((Boolean)variable);
      } else if(variableId == 2) {
         this.setItemCount((Integer)variable);
      } else {
         return false;
      }
      return true;
   }

   @Override
   public final void setSelectAll(boolean selectAll) {
      this.selectAll = selectAll;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public final void setItemCount(int itemCount) {
      this.itemCount = itemCount;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final void setEditMode(boolean editMode) {
      this.editMode = editMode;
      synchronized(this) {
         // 16 feeds the 80 mask, which rebinds the edit-mode views.
         this.mDirtyFlags |= 16L;
      }
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The fields are copied into locals once, and the rest of the pass works only on these
      // copies.
      int count = this.itemCount;
      SubjectInfo subjectInfo = this.subject;
      boolean edit = this.editMode;
      boolean all = this.selectAll;
      // 65 is bit 1 plus the invalidate bit. Example: setItemCount(0) sets bit 1, hasItems is
      // false, and the count label gets font_disable_02; any positive count gives text_000000.
      long countFlags = dirtyFlags & 65L;
      int defaultColor = R.color.text_000000;
      int titleColor = 0;
      int countColor;
      if(countFlags != 0L) {
         boolean hasItems;
         if(count > 0) {
            hasItems = true;
         } else {
            hasItems = false;
         }

         if(countFlags != 0L) {
            // These branch bits, 128 and above, lie outside every mask tested later, so they
            // record which branch was taken without changing which views update.
            dirtyFlags |= hasItems ? 1024L : 512L;
         }

         countColor = hasItems ? getColorFromResource(this.countLabel, R.color.text_000000) : getColorFromResource(this.countLabel, R.color.font_disable_02);
      } else {
         countColor = 0;
      }

      long editFlags = dirtyFlags & 80L;
      String countString;
      String emptyString;
      if(editFlags != 0L) {
         if(editFlags != 0L) {
            dirtyFlags |= edit ? 20480L : 10240L;
         }

         // Edit mode switches the count text between download_finish_desc and
         // download_modify_desc, and the empty text between download_finish and download_modify.
         countString = edit ? this.countText.getResources().getString(R.string.download_finish_desc) : this.countText.getResources().getString(R.string.download_modify_desc);
         emptyString = this.emptyText.getResources().getString(edit ? R.string.download_finish : R.string.download_modify);
      } else {
         countString = null;
         emptyString = null;
      }

      long selectFlags = dirtyFlags & 96L;
      if(selectFlags != 0L) {
         if(selectFlags != 0L) {
            dirtyFlags |= all ? 256L : 128L;
         }

         // With select-all on, the title label is tinted light_olive_green; otherwise it keeps
         // text_000000.
         titleColor = getColorFromResource(this.titleLabel, all ? R.color.light_olive_green : defaultColor);
      }

      // 68 is the invalidate bit plus bit 4, so a full invalidate always pushes the current
      // subject to the included item.
      if((68L & dirtyFlags) != 0L) {
         this.subjectItem.setSubject(subjectInfo);
      }

      if((dirtyFlags & 80L) != 0L) {
         // The list container and the divider both follow edit mode through
         // BindingAdapters.visibleIf.
         adapter.BindingAdapters.visibleIf(this.listContainer, edit);
         adapter.BindingAdapters.visibleIf(this.divider, edit);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyString);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countString);
      }

      if((dirtyFlags & 96L) != 0L) {
         // The check-all button's checked state mirrors selectAll on the same mask as the title
         // colour.
         this.checkAllButton.setChecked(all);
         this.titleLabel.setTextColor(titleColor);
      }

      if((dirtyFlags & 65L) != 0L) {
         this.countLabel.setTextColor(countColor);
      }

      // Runs the included binding's own pending work after this layout's views are set.
      executeBindingsOn(this.subjectItem);
   }
}
