/*
 * Abstract base for a download list row binding. It keeps the row's fixed views: content frame,
 * delete label, selection toggle, item frame and progress view. It also keeps the mutable inputs a
 * subclass reads when rebinding: the file entry, a lesson record and the selection-mode flag.
 * Subclasses implement the two setters to store a value and mark it dirty.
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

abstract public class DownloadItemBaseBinding extends ViewDataBinding {
    public final ToggleButton checkBox;
    public final FrameLayout contentLayout;
    public final TextView deleteBtn;
    /**
     * Has no setter, so assigning it notifies nothing; the shown subclass reads it only on a
     * rebind that follows invalidateAll.
     */
    public LessonInfo2 downloadState;
    public FileInfo downloadItem;
    public final FrameLayout itemLayout;
    public final DownloadProgressView progressBar;
    public boolean selectionMode;

    /**
     * Views arrive by position, content frame first; subclasses must keep this order.
     */
    public DownloadItemBaseBinding(DataBindingComponent bindingComponent, View view,
                                   FrameLayout frameLayout0, TextView textView0, ToggleButton toggleButton0,
                                   FrameLayout frameLayout1, DownloadProgressView downloadProgressView0) {
        super(bindingComponent, view, 0);
        this.contentLayout = frameLayout0;
        this.deleteBtn = textView0;
        this.checkBox = toggleButton0;
        this.itemLayout = frameLayout1;
        this.progressBar = downloadProgressView0;
    }

    public abstract void setDownloadItem(FileInfo downloadItem);

    public abstract void setSelectionMode(boolean selectionMode);
}
