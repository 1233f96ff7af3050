package app.download.list;

import android.view.View;

import databinding.ProgressIndicator;

import swipe.ExpandableItem;

/**
 * Swipeable row base. Subclasses expose the sliding content view, whether it is expanded, and the
 * content width.
 */
public abstract class ExpandableViewHolder extends androidx.recyclerview.widget.l implements ExpandableItem {
    
    public final ProgressIndicator binding;

    public ExpandableViewHolder(ProgressIndicator binding) {
        super(binding.root);
        this.binding = binding;
    }

    public abstract View getContentLayout();

    public abstract boolean isExpanded();

    public abstract int getContentWidth();
}
