/*
 * Row holder that reads a SubjectItemBinding. The title layout is the view that moves, the
 * binding's selected flag is the expanded state, and the title text's width is the content width.
 */
package app.download.list;

import android.view.View;
import android.widget.LinearLayout;

import app.download.ui.SubjectItemBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.ViewDataBinding;

public final class DocumentViewHolder extends ExpandableViewHolder {

    public DocumentViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public final View getContentLayout() {

        LinearLayout contentLayout = ((SubjectItemBinding) binding).titleLayout;
        Intrinsics.checkNotNullExpressionValue(contentLayout, "contentLayout");

        return contentLayout;
    }

    @Override
    public final boolean isExpanded() {

        boolean selected = ((SubjectItemBinding) binding).selected;

        return selected;
    }

    @Override
    public final int getContentWidth() {

        // View.getWidth returns 0 until the view has been laid out.
        int width = ((SubjectItemBinding) binding).titleText.getWidth();

        return width;
    }
}
