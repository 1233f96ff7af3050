/*
 * Declares an abstract binding base for a subject download list. The constructor stores the eight
 * views it receives. Five public fields hold the bound values, and four of them have abstract
 * setters for a subclass to implement; subject has no setter here. The super call passes 0
 * observable fields.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.dialog.DownloadTabType;
import app.db.entity.SubjectInfo;

public abstract class DownloadListBindingBase extends androidx.databinding.ViewDataBinding {
    public final LinearLayout checkAllButton;
    public final LinearLayout deleteButton;
    public final LinearLayout emptyLayout;
    public final RecyclerView subjectList;
    public final LinearLayout subjectListLayout;

    public final TextView countText;
    public final TextView titleText;

    public final FrameLayout topBarContainer;

    public SubjectInfo subject;
    public DownloadTabType viewModel;
    public int itemCount;
    public boolean editing;
    public boolean allChecked;

    /**
     * The parameter order decides which view each field gets. For example, linearLayout3 becomes
     * subjectListLayout and linearLayout4 becomes emptyLayout, so callers must pass the views in
     * this order.
     */
    public DownloadListBindingBase(androidx.databinding.DataBindingComponent obj, View view, LinearLayout linearLayout,
                                   LinearLayout linearLayout2, RecyclerView recyclerView,
                                   LinearLayout linearLayout3, LinearLayout linearLayout4,
                                   TextView textView, TextView textView2, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.checkAllButton = linearLayout;
        this.deleteButton = linearLayout2;
        this.subjectList = recyclerView;
        this.subjectListLayout = linearLayout3;
        this.emptyLayout = linearLayout4;
        this.titleText = textView;
        this.countText = textView2;
        this.topBarContainer = frameLayout;
    }

    public abstract void setAllChecked(boolean bl);

    public abstract void setViewModel(DownloadTabType sl2);

    public abstract void setEditing(boolean editing);

    public abstract void setItemCount(int itemCount);
}
