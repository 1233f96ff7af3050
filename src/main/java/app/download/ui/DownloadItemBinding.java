/*
 * Binds one download entry to a list row, resolving the row's views from the inflated layout. Each
 * executeBindings call takes and clears a dirty mask, then updates only the view groups whose bits
 * are set: bit 1 marks a new file entry, bit 2 a new selection mode, and bit 8 a full refresh from
 * invalidateAll. setVariable routes ids 3 and 10 to the two setters. The file entry drives the
 * toggle, title, id text, progress view and row alpha. Selection mode switches between the item
 * frame and the progress widgets, and the lesson record decides the root's visibility.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alrelix.android.ebs.R;

import adapter.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import androidx.databinding.ViewDataBinding;
import constant.DownloadState;
import kr.co.selrifen.ui.download.custom.DownloadProgressView;

public final class DownloadItemBinding extends DownloadItemBaseBinding {

    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final FrameLayout mboundView6;
    public long dirtyFlags;
    /**
     * Maps the delete label and content frame to slots 8 and 9; slots 0 to 7 hold tagged views
     * that the constructor reads by position.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray1 = new SparseIntArray();
        sViewsWithIds = sparseIntArray1;
        sparseIntArray1.put(R.id.delete_btn, 8);
        sparseIntArray1.put(R.id.content_layout, 9);
    }

    public DownloadItemBinding(View view) {
        // 10 slots cover indices 0 to 9.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private DownloadItemBinding(View view, Object[] objArr) {
        super(null, view, ((FrameLayout) objArr[9]), ((TextView) objArr[8]),
                ((ToggleButton) objArr[3]), ((FrameLayout) objArr[2]), ((DownloadProgressView) objArr[7]));
        // All bits are set until invalidateAll, at the end of the constructor, narrows the mask to
        // 8.
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.itemLayout.setTag(null);
        FrameLayout frameLayout0 = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout0;
        frameLayout0.setTag(null);
        LinearLayout linearLayout0 = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout0;
        linearLayout0.setTag(null);
        TextView textView0 = (TextView) objArr[4];
        this.mboundView4 = textView0;
        textView0.setTag(null);
        TextView textView1 = (TextView) objArr[5];
        this.mboundView5 = textView1;
        textView1.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) objArr[6];
        this.mboundView6 = frameLayout2;
        frameLayout2.setTag(null);
        this.progressBar.setTag(null);
        this.setRootTag(view);
        // Queues the first executeBindings; bit 8 makes every group (entry, selection and lesson
        // record) apply once with whatever values are set by then.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is contained in each mask that executeBindings tests (9, 10 and 12), so all
            // three view groups are rebound.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is downloadItem and 10 selectionMode, the ids their setters report.
        if (variableId == 3) {
            setDownloadItem((FileInfo) variable);
        } else if (variableId == 10) {
            // Unboxing a null Boolean here throws NullPointerException, so a non-null value is
            // required.
            setSelectionMode((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setDownloadItem(FileInfo downloadItem) {
        this.downloadItem = downloadItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long itemDirty;
        long selectionDirty;
        long stateDirty;
        FileInfo downloadItem;
        DownloadState state = null;
        String name = null;
        String fileUniqueId;
        float alpha;
        boolean selectionMode;
        boolean notSelectionMode;
        boolean checked;
        boolean hasFileUniqueId;
        boolean showRoot = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        downloadItem = this.downloadItem;
        selectionMode = this.selectionMode;
        LessonInfo2 downloadState = this.downloadState;
        // Mask 9 is bit 1 (entry changed) plus bit 8 (full refresh).
        itemDirty = dirtyFlags & 9L;
        if(itemDirty != 0L) {
            // With a null entry, state stays null, which is not FILE_NOT_FOUND. The row is then
            // treated as available: alpha 1.0, null title, false for the id text's visibility,
            // toggle unchecked.
            if(downloadItem != null) {
                state = downloadItem.state;
                name = downloadItem.title;
                fileUniqueId = downloadItem.fileUniqueId;
                checked = downloadItem.checked;
            }
            else {
                name = null;
                fileUniqueId = null;
                checked = false;
            }
            // Only FILE_NOT_FOUND counts as unavailable; any other state, including null, keeps
            // full opacity.
            boolean fileAvailable = state != DownloadState.FILE_NOT_FOUND;
            hasFileUniqueId = fileUniqueId != null;
            if(itemDirty != 0L) {
                dirtyFlags |= (fileAvailable ? 32L : 16L);
            }
            // Rows whose file is missing are drawn half transparent.
            if(fileAvailable) {
                alpha = 1.0f;
            }
            else {
                alpha = 0.5f;
            }
        }
        else {
            // Reached only when mask 9 is clear; the entry views below are then skipped, so these
            // values are not written anywhere.
            alpha = 0f;
            fileUniqueId = null;
            hasFileUniqueId = false;
            checked = false;
        }
        // Mask 10 is bit 2 plus bit 8. For example, after setSelectionMode(true) the item frame
        // gets true, while the frame at slot 6 and the progress view get false.
        selectionDirty = dirtyFlags & 10L;
        if(selectionDirty != 0L) {
            notSelectionMode = !selectionMode;
        }
        else {
            notSelectionMode = false;
        }
        // Mask 12 is bit 4 plus bit 8; no setter here sets bit 4, so the lesson record is read
        // only after invalidateAll.
        stateDirty = dirtyFlags & 12L;
        // A null lesson record leaves showRoot false.
        if(stateDirty != 0L && downloadState != null) {
            showRoot = downloadState.downloaded;
        }
        if((dirtyFlags & 9L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            TextViewBindingAdapter.setText(this.mboundView4, name);
            TextViewBindingAdapter.setText(this.mboundView5, fileUniqueId);
            BindingAdapters.visibleIf(this.mboundView5, hasFileUniqueId);
            DownloadProgressView progressBar = this.progressBar;
            // The progress view receives the entry itself, which may be null.
            progressBar.setView(downloadItem);
            // setAlpha on View exists from API level 11, hence the check; below that level the row
            // keeps its current opacity.
            if(android.os.Build.VERSION.SDK_INT >= 11) {
                this.mboundView1.setAlpha(alpha);
            }
        }
        if(selectionDirty != 0L) {
            // The item frame gets the flag and the other two views get its inverse, so exactly one
            // side receives true.
            BindingAdapters.visibleIf(this.itemLayout, selectionMode);
            BindingAdapters.visibleIf(this.mboundView6, notSelectionMode);
            BindingAdapters.visibleIf(this.progressBar, notSelectionMode);
        }
        if(stateDirty != 0L) {
            // The whole row's visibility follows the lesson record's downloaded flag; with no
            // record it receives false.
            BindingAdapters.visibleIf(this.mboundView0, showRoot);
        }
    }
}
