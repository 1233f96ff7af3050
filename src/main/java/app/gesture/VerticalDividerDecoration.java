/*
 * Draws a divider at the right edge of each child except the last, for horizontally laid-out
 * lists, when the public divider field is set; while it is null, drawing falls back to
 * DividerItemDecoration. Each child's decorated bounds plus its horizontal translation give the
 * edge. The divider spans the full height, limited to the padded area when the list clips to
 * padding.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalDividerDecoration extends DividerItemDecoration
{
    public VerticalDividerDecoration(Context context)
    {
        super(context, DividerItemDecoration.HORIZONTAL);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    public Drawable divider;
    /**
     * Reused for every child so that drawing allocates nothing; its contents hold only the child
     * most recently measured.
     */
    public final Rect bounds = new Rect();

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(state, "state");
        if (divider == null)
        {
            super.onDraw(canvas, recyclerView, state);
            return;
        }

        int top = 0;
        int bottom;

        canvas.save();
        // With clipToPadding, dividers stop at the top and bottom padding, and the clip keeps any
        // drawing out of the side padding; without it they span the full height.
        if (recyclerView.getClipToPadding())
        {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        }
        else
        {
            bottom = recyclerView.getHeight();
        }

        // the last child gets no divider
        for (int i = 0, childCount = recyclerView.getChildCount() - 1; i < childCount; ++i)
        {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            int boundsRight = bounds.right;
            // Adding translationX keeps the divider with a child that is animated or swiped
            // sideways; e.g. right bound 300 with a translation of 12.4 puts the divider's right
            // edge at 312.
            float translationX = child.getTranslationX();
            if (Float.isNaN(translationX)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            int right = Math.round(translationX) + boundsRight;

            // The divider sits inside the child's bounds and ends at its right edge: a 2 px wide
            // drawable at right 312 covers 310 to 312.
            divider.setBounds(right - divider.getIntrinsicWidth(), top, right, bottom);
            divider.draw(canvas);
        }
        // Pairs with the save above and undoes the clip.
        canvas.restore();
    }
}
