/*
 * Abstract data-binding base for a list screen. It holds final references to the header, body,
 * footer, empty and loading layouts, the three header panels, the bottom panel, the divider and
 * the RecyclerView. It also keeps the plain variable fields that a concrete binding reads when it
 * rebinds. State changes go through the abstract setters, whose implementations decide what to
 * redraw, and the constructor only stores the views it is handed.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.dialog.DownloadListMode;

public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout bodyLayout;
    public final TextView titleView;
    public final LinearLayout loadingLayout;
    public final View divider;
    public final FrameLayout bottomPanel;
    public final LinearLayout footerLayout;
    public final TextView subtitleView;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final FrameLayout rightPanel;
    public final FrameLayout centerPanel;
    public final FrameLayout leftPanel;
    public final LinearLayout headerLayout;
    /**
     * Only editable, pageData, loading, allChecked and itemCount have abstract setters. scrolling is one of the
     * plain fields written directly.
     */
    public DownloadListMode pageData;
    public int itemCount;
    public boolean scrolling;
    public boolean editable;
    public boolean loading;
    /**
     * The views arrive already found. Each is stored once and never reassigned. The parameters
     * named leftButton and rightButton fill leftPanel and rightPanel, and the parameter named
     * rightPanel fills centerPanel.
     */
    public ContentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout headerLayout, LinearLayout bodyLayout, TextView titleView, TextView subtitleView, FrameLayout leftButton, FrameLayout rightButton, FrameLayout rightPanel, LinearLayout footerLayout, LinearLayout emptyLayout, LinearLayout loadingLayout, RecyclerView recyclerView, FrameLayout bottomPanel, View divider) {
        // The last argument, 0, tells ViewDataBinding that this binding registers no observable
        // local fields, so it redraws only when a setter or invalidation asks.
        super(bindingComponent, view, 0);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftPanel = leftButton;
        this.rightPanel = rightButton;
        this.centerPanel = rightPanel;
        this.footerLayout = footerLayout;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.bottomPanel = bottomPanel;
        this.divider = divider;
    }
    public abstract void setEditable(boolean editable);

    public abstract void setPageData(DownloadListMode pageData);
    public abstract void setLoading(boolean loading);

    public boolean allChecked;

    public abstract void setAllChecked(boolean allChecked);

    public abstract void setItemCount(int itemCount);
}
