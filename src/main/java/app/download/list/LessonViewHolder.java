/*
 * Row holder over a DownloadItemBaseBinding2. Its frame layout is the view that moves, and the
 * binding's selected flag is the expanded state. The name text's width is the content width, which
 * is 0 before layout.
 */
package app.download.list;

import android.view.View;
import android.widget.FrameLayout;

import app.download.ui.DownloadItemBaseBinding2;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

public final class LessonViewHolder extends ExpandableViewHolder {

    public LessonViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public final View getContentLayout() {

        FrameLayout contentLayout = ((DownloadItemBaseBinding2) binding).frameLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");

        return contentLayout;
    }

    @Override
    public final boolean isExpanded() {
        return ((DownloadItemBaseBinding2) binding).selected;
    }

    @Override
    public final int getContentWidth() {

        int width = ((DownloadItemBaseBinding2) binding).nameText.getWidth();

        return width;
    }
}
