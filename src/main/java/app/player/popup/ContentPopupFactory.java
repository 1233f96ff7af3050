package app.player.popup;

import android.graphics.drawable.Drawable;

import app.decoration.ListDividerDecoration;
import app.player.list.ContentListData;

import com.alrelix.android.ebs.R;

/**
 * variant selects what c() builds for ContentListPopup. 0 gives ContentListData from playType and
 * items, and any other value gives a divider decoration.
 */
public final class ContentPopupFactory implements jd.a_2 {
    public final int variant;
    public final ContentListPopup popup;

    public ContentPopupFactory(ContentListPopup contentListPopup, int i) {
        this.variant = i;
        this.popup = contentListPopup;
    }

    @Override
    public final Object c() {
        int i = this.variant;
        ContentListPopup contentListPopup = this.popup;
        switch (i) {
            case 0: {
                kd.m_2.e(contentListPopup, "this$0");
                return new ContentListData(contentListPopup.playType, contentListPopup.items);
            }
            default: {
                kd.m_2.e(contentListPopup, "this$0");
                ListDividerDecoration listDividerDecoration = new ListDividerDecoration(contentListPopup.activity);
                // This popup uses its own content-list divider drawable, not the shared player
                // popup list divider.
                Drawable drawable = contentListPopup.activity.getDrawable(R.drawable.background_player_popup_content_list_divider);
                kd.m_2.b(drawable);
                listDividerDecoration.divider = drawable;
                return listDividerDecoration;
            }
        }
    }
}
