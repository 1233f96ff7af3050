/*
 * Row holder over a DownloadItemBaseBinding. Its content frame is the view that moves, the
 * binding's selectionMode flag is the expanded state, and the delete button's width is the content
 * width.
 */
package app.download.list;

import android.view.View;
import android.widget.FrameLayout;

import app.download.ui.DownloadItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

public final class FileViewHolder extends ExpandableViewHolder {

    public FileViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public final View getContentLayout() {

        FrameLayout contentLayout = ((DownloadItemBaseBinding) binding).contentLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");

        return contentLayout;
    }

    @Override
    public final boolean isExpanded() {
        return ((DownloadItemBaseBinding) binding).selectionMode;
    }

    @Override
    public final int getContentWidth() {

        // This width is read from the delete button, not from the content frame, and it is 0
        // before layout.
        int width =
                ((DownloadItemBaseBinding) binding).deleteBtn.getWidth();

        return width;
    }
}
