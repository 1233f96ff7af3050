/*
 * Binds one lesson row of an audio download list. setFileInfo(), setItem() and setSelected() each
 * store a value in the inherited field, set its dirty bit, announce the property id and request a
 * rebind. executeBindings() later snapshots and clears the bits and redraws only the views those
 * bits affect. The lesson item drives the title, the played toggle and the arrow rotation;
 * selection drives the progress frame; selection together with file info drives the expandable
 * area; file info also goes to the progress view. onFieldChange() ignores every field, so changes
 * must arrive through the setters, setVariable() or invalidateAll().
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alrelix.android.ebs.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.BindingAdapters;
import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import kr.co.selrifen.ui.download.custom.DownloadProgressView;

/**
 * Binds one audio download row. Dirty bits are 0x1 file info, 0x2 selection, 0x4 lesson item and
 * 0x8 full rebind. executeBindings() adds 0x10/0x20 and 0x40/0x80 from them.
 */
public final class Mp3DownloadItemBinding extends DownloadItemBaseBinding2 {

    public final TextView titleText;

    public final ImageView arrowIcon;

    public final FrameLayout expandableLayout;
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewIdIndexes;
    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.delete_btn, 7);
        sViewIdIndexes.put(R.id.content_layout, 8);
        sViewIdIndexes.put(R.id.mp3_list_expendable_btn, 9);
    }

    /**
     * mapBindings walks the inflated view for 10 slots, finding slots 7 to 9 by view id through
     * sViewIdIndexes and the rest by their binding tags.
     */
    public Mp3DownloadItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewIdIndexes));
    }

    private Mp3DownloadItemBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[8], (TextView) bindings[7], (ToggleButton) bindings[2], (FrameLayout) bindings[1], (DownloadProgressView) bindings[5]);

        LinearLayout mboundView0 = (LinearLayout) bindings[9];
        // The tags used to find these views are cleared once the views are captured, and
        // setRootTag() then attaches this binding to the root view.
        toggleButton.setTag(null);
        progressFrame.setTag(null);
        FrameLayout mboundView3 = (FrameLayout) bindings[0];
        mboundView3.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.expandableLayout = (FrameLayout) bindings[4];
        this.expandableLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        downloadProgress.setTag(null);

        setRootTag(view);
        // This replaces the initial -1 with the full-rebind bit 0x8, so the first
        // executeBindings() fills every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object untypedObservable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 3 is fileInfo, 9 item and 10 selected, the ids their setters report.
        if (variableId == 3) {
            setFileInfo((FileInfo) variable);
        } else if (variableId == 9) {
            setItem((LessonInfo2) variable);
        } else if (variableId == 10) {
            // The value for id 10 must be a non-null Boolean, because it is unboxed for
            // setSelected().
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setItem(LessonInfo2 item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final FileInfo fileInfo = this.fileInfo;
        final boolean selected = this.selected;
        final LessonInfo2 item = this.item;

        boolean expandableVisible = false;
        boolean notSelected;
        // 0xb covers file info, selection and full rebind. When any of them is dirty, selection is
        // reread, and an unselected row gains the 0x20 bit, which later lets file info make the
        // expandable area visible.
        long selectionFlags = dirtyFlags & 0xbL;
        if (selectionFlags != 0) {
            notSelected = !selected;
            if (selectionFlags != 0) {
                if (!selected) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            notSelected = false;
        }

        // 0xc means the lesson item or a full rebind. A null item leaves the title null and played
        // false and counts as not downloaded, so the arrow gets 180 while a downloaded lesson gets
        // 0.
        long itemFlags = dirtyFlags & 0xcL;
        String lessonName = null;
        boolean played;
        int arrowRotation;
        if (itemFlags != 0) {
            boolean downloaded;
            if (item != null) {
                lessonName = item.lessonName;
                downloaded = item.downloaded;
                played = item.played;
            } else {
                downloaded = false;
                played = false;
            }
            if (itemFlags != 0) {
                if (downloaded) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            arrowRotation = downloaded ? 0 : 180;
        } else {
            arrowRotation = 0;
            played = false;
        }

        // the expandable area only shows for an unselected item that has file info
        boolean hasFileInfo = (dirtyFlags & 0x20L) != 0 && fileInfo != null;
        // Example: after only setFileInfo() with a non-null file on an unselected row, the bits
        // are 0x1. That adds 0x20, so the expandable area is shown and the progress view gets the
        // file, while the title, toggle, arrow and progress frame stay as they were.
        long expandableFlags = dirtyFlags & 0xbL;
        if (expandableFlags != 0 && notSelected) {
            expandableVisible = hasFileInfo;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, played);
            TextViewBindingAdapter.setText(this.titleText, lessonName);
            // setRotation() exists only from API level 11, so older devices keep the arrow
            // unrotated.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.arrowIcon.setRotation(arrowRotation);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The progress frame is redrawn only on a selection change or a full rebind (0xa).
            BindingAdapters.visibleIf(this.progressFrame, selected);
        }
        if (expandableFlags != 0) {
            BindingAdapters.visibleIf(this.expandableLayout, expandableVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // File info or a full rebind (0x9) passes the possibly null file info to the progress
            // view.
            this.downloadProgress.setView(fileInfo);
        }
    }
}
