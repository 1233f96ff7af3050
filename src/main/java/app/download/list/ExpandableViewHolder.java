/*
 * Base row holder that keeps the data binding whose root becomes the item view. Subclasses report
 * which view moves, whether the row is expanded, and a width.
 */
package app.download.list;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import swipe.ExpandableItem;

public abstract class ExpandableViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements ExpandableItem {
    
    public final ViewDataBinding binding;

    public ExpandableViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract View getContentLayout();

    public abstract boolean isExpanded();

    public abstract int getContentWidth();
}
