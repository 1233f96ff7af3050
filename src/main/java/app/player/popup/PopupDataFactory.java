/*
 * On each invoke, supplies one of two objects for a BookmarkPopup, picked by the variant set at
 * construction. Variant 0 builds a BookmarkListState whose items is a fresh list holding datas'
 * current entries. Later changes to datas appear there only when the click handlers refill that
 * list, as ItemActionHandler and PopupClickListener do. Any other variant gives a
 * VerticalDividerDecoration with the popup list divider drawable.
 */
package app.player.popup;

import android.graphics.drawable.Drawable;

import app.gesture.VerticalDividerDecoration;
import app.player.list.BookmarkListState;

import com.alrelix.android.ebs.R;

import java.util.ArrayList;

public final class PopupDataFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final BookmarkPopup popup;

    public PopupDataFactory(BookmarkPopup bookmarkPopup, int i) {
        this.variant = i;
        this.popup = bookmarkPopup;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        BookmarkPopup bookmarkPopup = this.popup;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkPopup, "this$0");
                ArrayList arrayList = bookmarkPopup.datas;
                // A null datas list throws here instead of producing an empty state.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "datas");
                BookmarkListState listData = new BookmarkListState();
                listData.items = new ArrayList();
                listData.items.addAll(arrayList);
                return listData;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkPopup, "this$0");
                VerticalDividerDecoration popupListDivider = new VerticalDividerDecoration(bookmarkPopup.activity);
                Drawable drawable = bookmarkPopup.activity.getDrawable(R.drawable.background_player_popup_list_divider);
                kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                popupListDivider.divider = drawable;
                return popupListDivider;
            }
        }
    }
}
