/*
 * On each invoke, supplies one of two objects for an Mp3ListPopup, chosen by the variant fixed at
 * construction. Variant 0 gives an Mp3ListData over the popup's items, and every other variant
 * gives a VerticalDividerDecoration that uses the popup list divider drawable.
 */
package app.player.popup;

import android.graphics.drawable.Drawable;

import app.gesture.VerticalDividerDecoration;
import app.player.list.Mp3ListData;

import com.alrelix.android.ebs.R;

public final class ContentDataFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final Mp3ListPopup popup;

    public ContentDataFactory(Mp3ListPopup mp3ListPopup, int i) {
        this.variant = i;
        this.popup = mp3ListPopup;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Mp3ListPopup mp3ListPopup = this.popup;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mp3ListPopup, "this$0");
                return new Mp3ListData(mp3ListPopup.items);
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mp3ListPopup, "this$0");
                VerticalDividerDecoration popupListDivider = new VerticalDividerDecoration(mp3ListPopup.activity);
                Drawable drawable = mp3ListPopup.activity.getDrawable(R.drawable.background_player_popup_list_divider);
                // checkNotNull throws if the drawable resource can't be loaded, so the divider is
                // never built without its drawable.
                kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                popupListDivider.divider = drawable;
                return popupListDivider;
            }
        }
    }
}
