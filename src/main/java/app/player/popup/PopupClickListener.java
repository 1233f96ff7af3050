/*
 * Click handlers for a BookmarkPopup: variant 0 closes it, and any other variant saves a bookmark
 * at the current playback position. Saving refuses a 21st bookmark or a second one in the same
 * whole second. It keeps the popup's datas list sorted by offset and numbered from 1, then copies
 * datas into the lazily held BookmarkListState, scrolls to the new row and shows a toast.
 */
package app.player.popup;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.player.actions.PlayerController;
import app.player.actions.PlayerNavigator;
import app.player.list.BookmarkListState;
import media.IndexedOffset;

import java.util.ArrayList;
import java.util.Iterator;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class PopupClickListener implements View.OnClickListener {
    public final int variant;
    public final BookmarkPopup popup;

    public PopupClickListener(BookmarkPopup bookmarkPopup, int i) {
        this.variant = i;
        this.popup = bookmarkPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        BookmarkPopup bookmarkPopup = this.popup;
        switch (i) {
            case 0: {
                PopupWindow popupWindow = bookmarkPopup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "this$0");
                popupWindow.dismiss();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkPopup, "this$0");
                ArrayList arrayList = bookmarkPopup.datas;
                PlayerActivity activity = bookmarkPopup.activity;
                // The cap is checked before the position is read, so with 20 bookmarks the warning
                // shows even when the player has no position.
                if (arrayList.size() >= 20) {
                    Toast.makeText(activity, "웹갈피는 최대 20개까지 등록 가능합니다.", 0).show();
                    return;
                }
                PlayerNavigator playerNavigator = bookmarkPopup.callback;
                // -1 means no position. It stays when the callback, controller or position is
                // missing, and the click then ends with no toast.
                long position = -1L;
                if (playerNavigator != null) {
                    PlayerController playerController = playerNavigator.activity.playerController;
                    if (playerController != null) {
                        Long currentPosition = playerController.getCurrentPosition();
                        if (currentPosition != null) {
                            position = currentPosition;
                        }
                    }
                }
                if (position < 0L) {
                    return;
                }
                // Integer division groups by whole second: 12,345 ms is second 12, so an existing
                // bookmark at 12,900 ms blocks it, while one at 13,000 ms does not.
                long second = position / 1000;
                Object existing = null;
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((IndexedOffset) next).offset / 1000 == second) {
                        existing = next;
                        break;
                    }
                }
                // Only one bookmark per second of playback.
                if ((IndexedOffset) existing != null) {
                    return;
                }
                // Position of the first later bookmark; the result is not used.
                Iterator laterIterator = arrayList.iterator();
                int insertIndex = 0;
                while (true) {
                    if (!laterIterator.hasNext()) {
                        insertIndex = -1;
                        break;
                    }
                    if (((IndexedOffset) laterIterator.next()).offset > position) {
                        break;
                    }
                    insertIndex++;
                }
                if (insertIndex < 0) {
                    arrayList.size();
                }
                // The new entry holds index -1 only until the renumbering below.
                arrayList.add(new IndexedOffset(-1, position));
                if (arrayList.size() > 1) {
                    // Sorting by offset puts the new entry in place: offsets 5,000 and 20,000 plus
                    // a new 12,000 become 5,000, 12,000, 20,000, numbered 1, 2, 3.
                    kotlin.collections.CollectionsKt.sortWith(arrayList, (java.util.Comparator<Object>) (l, r) -> Long.compare(((IndexedOffset) l).offset, ((IndexedOffset) r).offset));
                }
                // Renumber the bookmarks from 1 in their sorted order.
                int count = 0;
                for (Object obj : arrayList) {
                    int number = count + 1;
                    if (count < 0) {
                        // This throws only if count wraps past Integer.MAX_VALUE.
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((IndexedOffset) obj).index = number;
                    count = number;
                }
                BookmarkListState listData = (BookmarkListState) bookmarkPopup.adapterLazy.getValue();
                ArrayList items = listData.items;
                items.clear();
                items.addAll(arrayList);
                listData.notifyChanged();
                int selected = -1;
                int offsetIndex = 0;
                // The exact-offset search finds the new entry, because the per-second check rules
                // out an equal offset already in the list; selected is its 0-based row.
                for (IndexedOffset indexedOffset : (ArrayList<IndexedOffset>) arrayList) {
                    if (indexedOffset.offset == position) {
                        selected = offsetIndex;
                        break;
                    }
                    offsetIndex++;
                }
                bookmarkPopup.binding.listView.scrollToPosition(selected);
                bookmarkPopup.pendingSelection = true;
                Toast.makeText(activity, "웹갈피가 저장되었습니다.", 0).show();
                return;
            }
        }
    }
}
