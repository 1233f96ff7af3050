/*
 * Abstract base for a download row variant whose content area is a LinearLayout and whose
 * selection toggle and frame are named selectCheckBox and itemFrame. It fixes five row views at
 * construction and leaves the file entry, lesson record and selection flag as mutable fields.
 * Subclasses must implement the setters for the entry and the flag.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kr.co.selrifen.ui.download.custom.DownloadProgressView;

abstract public class DownloadProgressBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView deleteBtn;

    public FileInfo downloadItem;

    public final FrameLayout itemFrame;
    public final DownloadProgressView progressView;
    public final ToggleButton selectCheckBox;

    public boolean selectionMode;
    /**
     * Unlike the other two inputs, it has no abstract setter, so assigning it does not by itself
     * notify the binding.
     */
    public LessonInfo2 downloadState;

    /**
     * Views are assigned by position: content layout, delete label, check box, item frame, progress
     * view. Subclasses must pass them in this order, and zero observable local fields are
     * registered.
     */
    public DownloadProgressBaseBinding(DataBindingComponent bindingComponent, View view,
                                       LinearLayout linearLayout0, TextView textView0, ToggleButton toggleButton0,
                                       FrameLayout frameLayout0, DownloadProgressView downloadProgressView0) {
        super(bindingComponent, view, 0);
        this.contentLayout = linearLayout0;
        this.deleteBtn = textView0;
        this.selectCheckBox = toggleButton0;
        this.itemFrame = frameLayout0;
        this.progressView = downloadProgressView0;
    }

    public abstract void setDownloadItem(FileInfo downloadItem);

    public abstract void setSelectionMode(boolean selectionMode);
}
