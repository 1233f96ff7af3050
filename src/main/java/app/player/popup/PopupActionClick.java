/*
 * Click handlers for the buttons of a LessonEndPopup, one per variant. Variant 0 closes this popup
 * and the activity's current popup, then backs out of the activity. Variant 1 closes the popup and
 * seeks to the start, and variant 2 closes it and launches the notice flow. Any other variant
 * stops the countdown and opens the next item. Each path reaches the player through the popup's
 * PlayerNavigator callback and does nothing more when that is null.
 */
package app.player.popup;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.media3.exoplayer.ExoPlayer;

import app.player.actions.LastLectureNotifier;
import app.player.actions.PlayerController;
import app.player.actions.PlayerNavigator;
import media.MediaInfo;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class PopupActionClick implements View.OnClickListener {
    public final int variant;
    public final LessonEndPopup popup;

    public PopupActionClick(LessonEndPopup lessonEndPopup, int i) {
        this.variant = i;
        this.popup = lessonEndPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // z is shared by two branches: variant 2 sets it from the notice row's visibility, and the
        // default branch sets it from the next item's type.
        boolean z = false;
        int i = this.variant;
        LessonEndPopup lessonEndPopup = this.popup;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lessonEndPopup, "this$0");
                lessonEndPopup.dismiss();
                PlayerNavigator playerNavigator = lessonEndPopup.callback;
                if (playerNavigator != null) {
                    PlayerActivity playerActivity = playerNavigator.activity;
                    PopupWindow popupWindow = playerActivity.currentPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        // currentPopup is cleared after being dismissed, so the activity no longer
                        // holds the closed popup when it handles back.
                        playerActivity.currentPopup = null;
                    }
                    playerActivity.onBackPressed();
                }
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lessonEndPopup, "this$0");
                lessonEndPopup.dismiss();
                PlayerNavigator playerNavigator = lessonEndPopup.callback;
                if (playerNavigator != null) {
                    PlayerController playerController = playerNavigator.activity.playerController;
                    if (playerController != null) {
                        ExoPlayer player = playerController.player;
                        if (player != null) {
                            player.seekTo(0L);
                        }
                    }
                }
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lessonEndPopup, "this$0");
                lessonEndPopup.dismiss();
                PlayerNavigator playerNavigator = lessonEndPopup.callback;
                if (playerNavigator != null) {
                    // 0 is View.VISIBLE, so z is true only while the notice row is showing.
                    if (((LinearLayout) lessonEndPopup.binding.noticeLayout).getVisibility() == 0) {
                        z = true;
                    }
                    PlayerActivity playerActivity = playerNavigator.activity;
                    LastLectureNotifier.launchNotice(playerActivity, z);
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lessonEndPopup, "this$0");
                CountDownTimer countDownTimer = lessonEndPopup.timer;
                if (countDownTimer != null) {
                    // Cancelling a CountDownTimer stops its pending ticks and finish call, so the
                    // countdown's own finish action doesn't also fire. The field is cleared
                    // whether or not a timer existed.
                    countDownTimer.cancel();
                }
                lessonEndPopup.timer = null;
                ((Button) lessonEndPopup.binding.nextPlayButton).setText("다음 영상 재생");
                // Unlike the other branches, this one leaves the popup shown.
                PlayerNavigator playerNavigator = lessonEndPopup.callback;
                if (playerNavigator != null) {
                    PlayerActivity playerActivity = playerNavigator.activity;
                    PlayerController playerController = playerActivity.playerController;
                    if (playerController != null) {
                        MediaInfo nextItem = PlayerController.findNextItem(playerController, null, 3);
                        // When there is no next item, nothing is opened, and the click has only
                        // stopped the countdown.
                        if (nextItem != null) {
                            if (nextItem.type == 2) {
                                z = true;
                            }
                            NextLectureOpener onLoaded = new NextLectureOpener(playerActivity, nextItem);
                            // fetchLectureInfo gets the next item's lessonId and the type flag,
                            // along with a NextLectureOpener that holds the activity and the item.
                            PlayerActivity.fetchLectureInfo(playerActivity, nextItem.lessonId, z, onLoaded);
                        }
                    }
                }
                return;
            }
        }
    }
}
