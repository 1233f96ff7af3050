/*
 * Routes a click on the subject-end popup to one of six branches chosen by the action index fixed
 * at construction. Cases 0 to 4 and the default branch each reach the player activity by casting
 * the binding's y field to PlayerActivity. Depending on the branch, the click goes back, restarts
 * playback, plays a playlist item, launches a fetch by applyId, or looks up lecture info for a
 * MediaInfo held by the binding.
 */
package app.player.popup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.j3;
import androidx.media3.exoplayer.ExoPlayer;

import async.CoroutineLauncher;
import async.DispatcherRegistry;

import collect.CollectionHelpers;

import java.util.ArrayList;

import kr.co.selrifen.httpapiraw.LectureInfo;
import kr.co.selrifen.httpapiraw.NextLectureInfo;
import kr.co.selrifen.ui.player.PlayerActivity;

import mainloader.MainDispatcherSource;

import mainthread.MainThreadDispatcher;

import media.MediaInfo;

import app.player.actions.PlayerController;
import app.player.actions.PlayerDialogCallback;
import app.player.actions.PlayerViewCallback;
import app.player.actions.SubjectApplyIdFetch;

import playercore.PlayerCommands;

import scheduling.WorkScheduler;

import views.ViewBundle;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 4 have their own cases, and every other value falls to
     * the default branch.
     */
    public final int action;
    public final SubjectEndPopup popup;

    public ClickHandler(SubjectEndPopup subjectEndPopup, int action) {
        this.action = action;
        this.popup = subjectEndPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only case 3 sets this. Cases 4 and default read it while it is still false, so their
        // isType2 reduces to whether the media type equals 2.
        boolean flag = false;
        SubjectEndPopup subjectEndPopup = this.popup;
        switch (this.action) {
            case 0: {
                // Cases 0 to 2 dismiss this popup before checking the binding, so the popup closes
                // even when binding is null.
                subjectEndPopup.dismiss();
                j3 binding = subjectEndPopup.binding;
                if (binding != null) {
                    PlayerActivity playerActivity = (PlayerActivity) binding.y;
                    // Any other popup the activity holds is dismissed and its reference cleared
                    // before onBackPressed runs.
                    PopupWindow popupWindow = playerActivity.currentPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        playerActivity.currentPopup = null;
                    }
                    playerActivity.onBackPressed();
                }
                break;
            }
            case 1: {
                subjectEndPopup.dismiss();
                j3 binding = subjectEndPopup.binding;
                if (binding != null) {
                    PlayerController playerController = ((PlayerActivity) binding.y).playerController;
                    if (playerController != null) {
                        // Seeking to position 0 restarts the current item. Nothing happens if the
                        // controller or its player is null.
                        ExoPlayer player = playerController.player;
                        if (player != null) {
                            ((PlayerCommands) player).seekTo(0L);
                        }
                    }
                }
                break;
            }
            case 2: {
                subjectEndPopup.dismiss();
                j3 binding = subjectEndPopup.binding;
                if (binding != null) {
                    PlayerActivity playerActivity = (PlayerActivity) binding.y;
                    PlayerController playerController = playerActivity.playerController;
                    if (playerController != null) {
                        ArrayList playList = playerController.playList;
                        if (playList != null) {
                            // A null result from elementOrNull skips playback instead of passing
                            // null to playLessonItem.
                            MediaInfo mediaInfo = (MediaInfo) CollectionHelpers.elementOrNull(playList);
                            if (mediaInfo != null) {
                                playerActivity.playLessonItem(mediaInfo, true);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // Unlike cases 0 to 2, this branch leaves the popup open.
                j3 binding = subjectEndPopup.binding;
                if (binding != null) {
                    ViewBundle contentBinding = subjectEndPopup.contentBinding;
                    // A getVisibility() value of 0 is View.VISIBLE, so flag becomes true when
                    // either content row is showing. It is then passed to PlayerDialogCallback.
                    if (((LinearLayout) contentBinding.firstView).getVisibility() == 0 || ((LinearLayout) contentBinding.secondView).getVisibility() == 0) {
                        flag = true;
                    }
                    PlayerActivity playerActivity = (PlayerActivity) binding.y;
                    LectureInfo lectureInfo = playerActivity.lectureInfo;
                    NextLectureInfo nextLectureInfo;
                    String applyId;
                    // A missing link anywhere in lectureInfo, nextLectureInfo or applyId falls
                    // back to an empty applyId instead of aborting, so the fetch still launches.
                    if (lectureInfo == null || (nextLectureInfo = lectureInfo.nextLectureInfo) == null || (applyId = nextLectureInfo.applyId) == null) {
                        applyId = "";
                    }
                    PlayerDialogCallback playerDialogCallback = new PlayerDialogCallback(playerActivity, flag, 1);
                    WorkScheduler workScheduler = DispatcherRegistry.worker;
                    MainThreadDispatcher mainThreadDispatcher = MainDispatcherSource.dispatcher;
                    SubjectApplyIdFetch subjectApplyIdFetch = new SubjectApplyIdFetch(applyId, playerDialogCallback, playerActivity, null);
                    // The fetch runs in the activity's coroutine scope on the main-thread
                    // dispatcher, and it is handed playerDialogCallback along with the applyId.
                    CoroutineLauncher.launch(playerActivity.coroutineScope, mainThreadDispatcher, null, subjectApplyIdFetch, 2);
                }
                break;
            }
            case 4: {
                j3 binding = subjectEndPopup.binding;
                if (binding != null) {
                    MediaInfo mediaInfo = (MediaInfo) binding.A;
                    if (mediaInfo != null) {
                        // Example: a MediaInfo with type 2 gives isType2 true; type 1 gives false
                        // because flag is still false here.
                        boolean isType2 = mediaInfo.type == 2 ? true : flag;
                        PlayerActivity playerActivity = (PlayerActivity) binding.y;
                        PlayerViewCallback playerViewCallback = new PlayerViewCallback(playerActivity, 21);
                        // The two lookups differ only in reading binding.A versus binding.z and in
                        // the code given to PlayerViewCallback, 21 here and 22 in the default
                        // branch.
                        PlayerActivity.fetchLectureInfo(playerActivity, mediaInfo.lessonId, isType2, playerViewCallback);
                    }
                }
                break;
            }
            default: {
                j3 binding = subjectEndPopup.binding;
                if (binding != null) {
                    MediaInfo mediaInfo = (MediaInfo) binding.z;
                    if (mediaInfo != null) {
                        boolean isType2 = mediaInfo.type == 2 ? true : flag;
                        PlayerActivity playerActivity = (PlayerActivity) binding.y;
                        PlayerViewCallback playerViewCallback = new PlayerViewCallback(playerActivity, 22);
                        PlayerActivity.fetchLectureInfo(playerActivity, mediaInfo.lessonId, isType2, playerViewCallback);
                    }
                }
                break;
            }
        }
    }
}
