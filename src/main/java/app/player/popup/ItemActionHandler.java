/*
 * Handles an action on a bookmark row of a BookmarkPopup, receiving the row's 1-based bookmark
 * number as a boxed Integer. Variant 0 deletes the bookmark with that number, renumbers the rest
 * and copies the list into the popup's lazily held BookmarkListState. Any other variant closes the
 * popup and seeks the player to that bookmark's offset. Both paths search the popup's shared datas
 * list by index, so they rely on the numbering kept by the renumber loops.
 */
package app.player.popup;

import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.actions.PlayerController;
import app.player.actions.PlayerNavigator;
import app.player.list.BookmarkListState;
import media.IndexedOffset;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemActionHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final BookmarkPopup popup;

    public ItemActionHandler(BookmarkPopup bookmarkPopup, int i) {
        this.variant = i;
        this.popup = bookmarkPopup;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        BookmarkPopup bookmarkPopup = this.popup;
        // A null or non-Integer argument throws here, before either variant runs.
        int itemIndex = (Integer) obj;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkPopup, "this$0");
                ArrayList arrayList = bookmarkPopup.datas;
                Object found = null;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((IndexedOffset) next).index == itemIndex) {
                        found = next;
                        break;
                    }
                }
                IndexedOffset indexedOffset = (IndexedOffset) found;
                // If no bookmark has that number, found is null, remove(null) leaves the list
                // unchanged, and the renumbering below still runs.
                arrayList.remove(indexedOffset);
                // Renumber the remaining bookmarks from 1.
                int count = 0;
                // For bookmarks numbered 1, 2, 3 with 2 removed, the remaining two become 1 and 2.
                for (Object item : arrayList) {
                    int number = count + 1;
                    // count goes negative only after passing Integer.MAX_VALUE; the Kotlin helper
                    // then throws instead of writing wrapped numbers.
                    if (count < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((IndexedOffset) item).index = number;
                    count = number;
                }
                // getValue creates the list state on first use. Its items list is refilled in
                // place rather than replaced.
                BookmarkListState listData = (BookmarkListState) bookmarkPopup.adapterLazy.getValue();
                ArrayList items = listData.items;
                items.clear();
                items.addAll(arrayList);
                ((BookmarkListState) bookmarkPopup.adapterLazy.getValue()).notifyChanged();
                bookmarkPopup.pendingSelection = true;
                Toast.makeText(bookmarkPopup.activity, "웹갈피가 삭제되었습니다.", 0).show();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkPopup, "this$0");
                // The popup is dismissed before the seek, and also when no callback is set.
                bookmarkPopup.dismiss();
                PlayerNavigator playerNavigator = bookmarkPopup.callback;
                if (playerNavigator != null) {
                    Object found = null;
                    Iterator it = bookmarkPopup.datas.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((IndexedOffset) next).index == itemIndex) {
                            found = next;
                            break;
                        }
                    }
                    IndexedOffset indexedOffset = (IndexedOffset) found;
                    // A number with no matching bookmark seeks to 0, the start; offsets go to
                    // ExoPlayer.seekTo as milliseconds.
                    long offset = indexedOffset != null ? indexedOffset.offset : 0L;
                    PlayerController playerController = playerNavigator.activity.playerController;
                    // No seek happens if the activity has no controller yet or the controller has
                    // no player.
                    if (playerController != null) {
                        ExoPlayer player = playerController.player;
                        if (player != null) {
                            player.seekTo(offset);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
