/*
 * On each invoke, supplies one of two objects for a ContentListPopup, picked by the variant given
 * at construction. Variant 0 gives a ContentListData built from the popup's playType and items.
 * Any other variant gives a VerticalDividerDecoration using the content list divider drawable.
 */
package app.player.popup;

import android.graphics.drawable.Drawable;

import app.gesture.VerticalDividerDecoration;
import app.player.list.ContentListData;

import com.alrelix.android.ebs.R;

public final class ContentPopupFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final ContentListPopup popup;

    public ContentPopupFactory(ContentListPopup contentListPopup, int i) {
        this.variant = i;
        this.popup = contentListPopup;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ContentListPopup contentListPopup = this.popup;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentListPopup, "this$0");
                return new ContentListData(contentListPopup.playType, contentListPopup.items);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentListPopup, "this$0");
                VerticalDividerDecoration listDividerDecoration = new VerticalDividerDecoration(contentListPopup.activity);
                Drawable drawable = contentListPopup.activity.getDrawable(R.drawable.background_player_popup_content_list_divider);
                // checkNotNull throws if the drawable can't be loaded, instead of leaving the
                // decoration without a divider.
                kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                listDividerDecoration.divider = drawable;
                return listDividerDecoration;
            }
        }
    }
}
