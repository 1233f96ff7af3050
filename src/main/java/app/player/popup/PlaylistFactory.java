package app.player.popup;

import android.graphics.drawable.Drawable;

import app.gesture.PopupListDivider;
import app.player.list.IndexListData;

import com.alrelix.android.ebs.R;

/**
 * variant selects what c() builds for IndexListPopup. 0 gives IndexListData over items, and any
 * other value gives a PopupListDivider with the shared list divider drawable.
 */
public final class PlaylistFactory implements jd.a_2 {
    public final int variant;
    public final IndexListPopup popup;

    public PlaylistFactory(IndexListPopup indexListPopup, int i) {
        this.variant = i;
        this.popup = indexListPopup;
    }

    @Override
    public final Object c() {
        int i = this.variant;
        IndexListPopup indexListPopup = this.popup;
        switch (i) {
            case 0: {
                kd.m_2.e(indexListPopup, "this$0");
                return new IndexListData(indexListPopup.items);
            }
            default: {
                kd.m_2.e(indexListPopup, "this$0");
                PopupListDivider popupListDivider = new PopupListDivider(indexListPopup.activity);
                Drawable drawable = indexListPopup.activity.getDrawable(R.drawable.background_player_popup_list_divider);
                kd.m_2.b(drawable);
                popupListDivider.divider = drawable;
                return popupListDivider;
            }
        }
    }
}
