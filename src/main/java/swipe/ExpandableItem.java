package swipe;

import android.view.View;

/**
 * A list row that slides open by a swipe: the view that slides, whether it is open, and how far it
 * may slide.
 */
public interface ExpandableItem {
    View getContentLayout();

    boolean isExpanded();

    int getContentWidth();
}
