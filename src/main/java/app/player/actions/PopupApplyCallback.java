/*
 * Handles the close of a bookmark popup. It receives the popup and whether the choice was applied.
 * When applied, it gathers the offset of each bookmark in the selection and launches
 * BookmarkSyncCoroutine on the activity's coroutine scope, along with the selection name and the
 * subject and apply ids. In both cases it clears the activity's current popup.
 */
package app.player.actions;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.player.popup.BookmarkPopup;
import kr.co.selrifen.ui.player.PlayerActivity;
import media.IndexedOffset;

public final class PopupApplyCallback implements kotlin.jvm.functions.Function2 {
    public final PlayerActivity activity;
    public final String subjectId;
    public final String applyId;
    public final String selectionName;
    public final BookmarkPopup selection;

    public PopupApplyCallback(PlayerActivity playerActivity, String subjectId, String applyId, String selectionName,
            BookmarkPopup bookmarkPopup) {
        this.activity = playerActivity;
        this.subjectId = subjectId;
        this.applyId = applyId;
        this.selectionName = selectionName;
        this.selection = bookmarkPopup;
    }

    @Override // jd.c_2
    public final Object invoke(Object obj, Object obj2) {
        PopupWindow popupWindow = (PopupWindow) obj;
        boolean applied = ((Boolean) obj2).booleanValue();
        boolean active = PlayerActivity.isActive;
        final PlayerActivity activity = this.activity;
        kd.m_2.e(activity, "this$0");
        final String subjectId = this.subjectId;
        kd.m_2.e(subjectId, "$subjectId");
        final String applyId = this.applyId;
        kd.m_2.e(applyId, "$applyId");
        final String selectionName = this.selectionName;
        final BookmarkPopup selection = this.selection;
        kd.m_2.e(popupWindow, "<unused var>");
        // When not applied, no sync runs but the popup reference is still cleared below.
        if (applied) {
            ArrayList bookmarks = selection.bookmarks;
            ArrayList offsets = new ArrayList(wc.o_2.H(bookmarks, 10));
            // Only each bookmark's offset goes into the sync, boxed as a Long.
            for (IndexedOffset bookmark : (ArrayList<IndexedOffset>) bookmarks) {
                offsets.add(Long.valueOf(bookmark.offset));
            }
            List list = wc.m_2.q0(offsets);
            ig.e_2 context = bg.i0_2.a;
            cg.d_2 dispatcher = gg.o_2.a;
            BookmarkSyncCoroutine syncTask = new BookmarkSyncCoroutine(activity, list, selectionName, subjectId, applyId, null);
            bg.z_2.q(activity.coroutineScope, dispatcher, null, syncTask, 2);
        }
        // Cleared in both cases so that a later onPopupClosed in PlayerNavigator does not dismiss
        // this popup again.
        activity.currentPopup = null;
        return vc.s_2.a;
    }
}
