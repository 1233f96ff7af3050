/*
 * Turns a finished bookmark request into player UI. It hides the activity's overlay first and then
 * picks one branch from the response flags. A failed response shows the offline dialog. A loading
 * or blocked response shows a logout or login message, or, in download mode with the logout code,
 * pauses playback and opens the forced-logout popup. An OK response turns the bookmark times into
 * sorted millisecond positions and opens the playlist popup with them. A null response only hides
 * the overlay.
 */
package app.player.actions;

import com.alrelix.android.ebs.R;

import java.util.ArrayList;
import java.util.List;

import kr.co.selrifen.httpapiraw.Bookmark;
import kr.co.selrifen.ui.player.PlayerActivity;
import app.bridge2.LoginUrls;
import app.bridge2.PopupViewModel;
import api.response.BookmarkResponse;
import types.TabType;

public final class BookmarkSyncJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String applyId;
    public final PlayerActivity activity;
    /**
     * Ref shared with the code that built this job; it can arrive already holding a message, which
     * the non-logout branch shows unchanged when subjectId is non-empty.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef errorHolder;
    public final boolean isDownloadMode;
    public final String lessonId;
    public final BookmarkResponse response;
    public final String subjectId;

    public BookmarkSyncJob(PlayerActivity playerActivity, BookmarkResponse bookmarkResponse, boolean z, kotlin.jvm.internal.Ref.ObjectRef holder, String str, String str2, String str3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.response = bookmarkResponse;
        this.isDownloadMode = z;
        this.errorHolder = holder;
        this.subjectId = str;
        this.applyId = str2;
        this.lessonId = str3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BookmarkSyncJob(this.activity, this.response, this.isDownloadMode, this.errorHolder, this.subjectId, this.applyId, this.lessonId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this body resumed with is a failure result, before any UI is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = PlayerActivity.isResumed;
        PlayerActivity activity = this.activity;
        // Runs before the null check, so the overlay is hidden even when there is no response.
        activity.setOverlayVisible(false);

        BookmarkResponse    response = this.response;
        if (response != null) {
            // Checked first, so a response that is both failed and blocked shows the offline
            // dialog, not a login message.
            if (response.failed) {
                activity.showOfflineDialog();
            } else if (response.loading || response.blocked) {
                // result code "10" means the session was logged out
                boolean isLogoutCode = kotlin.jvm.internal.Intrinsics.areEqual(response.resultCode, "10");
                kotlin.jvm.internal.Ref.ObjectRef errorHolder = this.errorHolder;
				if (isLogoutCode) {
					if (this.isDownloadMode) {
						PlayerController    con = activity.playerController;
						if (con != null)
							con.pausePlayback();
						// Set after playback is paused and before the popup opens.
						activity.isReleased = true;
						PopupViewModel  popVm = activity.getViewModel();
						if (popVm != null)
							popVm.showPopup(TabType.FORCE_LOGOUT, true, LoginUrls.buildLoginUrlDefaults(null, null, 7));
					} else {
						errorHolder.element = activity.getResources().getString(R.string.dialog_book_mark_state_logout);
						PlayerActivity.showServiceUnavailable(activity, (String) errorHolder.element, 1);
					}
				} else {
					// An empty subjectId replaces the held message with the login string;
					// otherwise whatever the holder already has is shown, which may be null.
					if (this.subjectId.length() == 0)
						errorHolder.element = activity.getResources().getString(R.string.dialog_book_mark_state_login);
					PlayerActivity.showServiceUnavailable(activity, (String) errorHolder.element, 1);
				}
			} else if (response.isOk()) {
                List  marks = null;
                Iterable<Bookmark>  items = response.items;
                if (items != null) {
                    // Sized from the collection's size, or 10 when the items are not a Collection.
                    ArrayList   list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Bookmark it : items) {
                        // parseInt throws NumberFormatException on a non-numeric time; multiplying
                        // by a long keeps large values from overflowing int, e.g. "75" gives
                        // 75000.
                        long    value = Integer.parseInt(it.getTime()) * 1000L; // seconds to milliseconds
                        list.add(value);
                    }
                    // Ascending order, e.g. times "90" and "30" become [30000, 90000].
                    marks = kotlin.collections.CollectionsKt.sorted(list);
                }
                // A null item list falls back to the empty list.
                if (marks == null)
                    marks = kotlin.collections.EmptyList.INSTANCE;

                String lessonId = this.lessonId;
                PlayerActivity.showPlaylistPopup(activity, marks, this.applyId, this.subjectId, lessonId);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkSyncJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
