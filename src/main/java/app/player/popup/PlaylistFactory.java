/*
 * On each invoke, builds one of two objects for an IndexListPopup, picked by the variant set at
 * construction. Variant 0 gives an IndexListData over the popup's items, and any other variant
 * gives a VerticalDividerDecoration with the popup list divider drawable.
 */
package app.player.popup;

import android.graphics.drawable.Drawable;

import app.gesture.VerticalDividerDecoration;
import app.player.list.IndexListData;

import com.alrelix.android.ebs.R;

public final class PlaylistFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final IndexListPopup popup;

    public PlaylistFactory(IndexListPopup indexListPopup, int i) {
        this.variant = i;
        this.popup = indexListPopup;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        IndexListPopup indexListPopup = this.popup;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexListPopup, "this$0");
                return new IndexListData(indexListPopup.items);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(indexListPopup, "this$0");
                VerticalDividerDecoration popupListDivider = new VerticalDividerDecoration(indexListPopup.activity);
                Drawable drawable = indexListPopup.activity.getDrawable(R.drawable.background_player_popup_list_divider);
                // A drawable that fails to load throws here, so the decoration is never returned
                // without one.
                kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                popupListDivider.divider = drawable;
                return popupListDivider;
            }
        }
    }
}
