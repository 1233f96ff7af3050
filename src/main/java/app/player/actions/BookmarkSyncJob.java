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

/**
 * Coroutine block that applies a bookmark response. It first hides the overlay, then handles
 * failure, logout, other errors or success in that order.
 */
public final class BookmarkSyncJob extends bd.h_2 implements jd.c_2 {
    public final String applyId;
    public final PlayerActivity activity;
    public final kd.x_2 errorHolder;
    public final boolean isDownloadMode;
    public final String lessonId;
    public final BookmarkResponse response;
    public final String subjectId;

    public BookmarkSyncJob(PlayerActivity playerActivity, BookmarkResponse bookmarkResponse, boolean z, kd.x_2 holder, String str, String str2, String str3, zc.c_2 continuation) {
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
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new BookmarkSyncJob(this.activity, this.response, this.isDownloadMode, this.errorHolder, this.subjectId, this.applyId, this.lessonId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        boolean z = PlayerActivity.isResumed;
        PlayerActivity activity = this.activity;
        activity.setOverlayVisible(false);

        BookmarkResponse    response = this.response;
        // A null response does nothing beyond hiding the overlay.
        if (response != null) {
            // Failure is checked before loading or blocked, and those before isOk. A response
            // matching none of them only hides the overlay.
            if (response.failed) {
                activity.showOfflineDialog();
            } else if (response.loading || response.blocked) {
                // result code "10" means the session was logged out
                boolean isLogoutCode = kd.m_2.a(response.resultCode, "10");
                kd.x_2 errorHolder = this.errorHolder;
				if (isLogoutCode) {
					// In download mode playback pauses and the activity is marked released before
					// the forced-logout popup shows.
					if (this.isDownloadMode) {
						PlayerController    con = activity.playerController;
						if (con != null)
							con.pausePlayback();
						activity.isReleased = true;
						PopupViewModel  popVm = activity.getViewModel();
						if (popVm != null)
							popVm.showPopup(TabType.FORCE_LOGOUT, true, LoginUrls.buildLoginUrlDefaults(null, null, 7));
					} else {
						// errorHolder is shared with the caller; the message stored here is the
						// one the dialog shows.
						errorHolder.x = activity.getResources().getString(R.string.dialog_book_mark_state_logout);
						PlayerActivity.showServiceUnavailable(activity, (String) errorHolder.x, 1);
					}
				} else {
					// An empty subjectId switches the text to the login prompt; otherwise the text
					// the caller put in errorHolder is kept.
					if (this.subjectId.length() == 0)
						errorHolder.x = activity.getResources().getString(R.string.dialog_book_mark_state_login);
					PlayerActivity.showServiceUnavailable(activity, (String) errorHolder.x, 1);
				}
			} else if (response.isOk()) {
                List  marks = null;
                Iterable<Bookmark>  items = response.items;
                if (items != null) {
                    ArrayList   list = new ArrayList(wc.o_2.H(items, 10));
                    for (Bookmark it : items) {
                        // For example "90" becomes 90000. A non-numeric time throws
                        // NumberFormatException. The long multiply stays clear of int overflow.
                        long    value = Integer.parseInt(it.time) * 1000L; // seconds to milliseconds
                        list.add(value);
                    }
                    marks = wc.m_2.l0(list);
                }
                // A null item list falls back to wc.u_2.x.
                if (marks == null)
                    marks = wc.u_2.x;

                String lessonId = this.lessonId;
                PlayerActivity.showPlaylistPopup(activity, marks, this.applyId, this.subjectId, lessonId);
            }
        }
        return vc.s_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkSyncJob) create(obj, (zc.c_2) obj2)).invokeSuspend(vc.s_2.a);
    }
}
