/*
 * Abstract base for a subject row binding. It stores the row's views once in final fields and
 * keeps the subject, the progress file info and the selection state in plain fields for a
 * subclass's executeBindings() to read.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.db.entity.FileInfo;
import app.db.entity.SubjectInfo;
import kr.co.selrifen.ui.download.custom.DownloadProgressView;

public abstract class SubjectItemBinding extends ViewDataBinding {

    public FileInfo progressInfo;
    /**
     * selected has no abstract setter here, so it is written directly, unlike subject and
     * progressInfo.
     */
    public boolean selected;
    public SubjectInfo subject;
    public final FrameLayout dragContainer;
    public final LinearLayout contentLayout;
    public final TextView statusText;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final DownloadProgressView progressView;
    public final ToggleButton checkToggle;
    public final LinearLayout titleLayout;

    public SubjectItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            LinearLayout contentLayout,
            TextView titleText,
            LinearLayout titleLayout,
            ToggleButton checkToggle,
            FrameLayout dragContainer,
            DownloadProgressView progressView,
            TextView statusText,
            ImageView thumbnail) {
        // A local field count of 0 means the row observes no fields and redraws only when a setter
        // or invalidation asks for it.
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.checkToggle = checkToggle;
        this.dragContainer = dragContainer;
        this.progressView = progressView;
        this.statusText = statusText;
        this.thumbnail = thumbnail;
    }

    public abstract void setProgressInfo(FileInfo progressInfo);

    public abstract void setSubject(SubjectInfo subject);
}
