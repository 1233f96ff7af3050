/*
 * Drives the auto-advance countdown of the two end-of-playback popups, and each constructor fixes
 * the variant that picks the branch in both callbacks. The EndOfEventPopup timer runs 3 seconds
 * with 500 ms ticks, ignores ticks, and on finish closes the popup and runs the stored end action.
 * The LessonEndPopup timer runs 5 seconds, rewrites the next-play button with the seconds left on
 * each tick, and on finish closes the popup and starts the notice flow.
 */
package app.player.popup;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback.PopupTarget;
import app.player.actions.LastLectureNotifier;
import app.player.actions.PlayerNavigator;

import com.alrelix.android.ebs.R;
import app.player.actions.LessonEndAction;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class NextPlayCountdown extends CountDownTimer {
    public final int variant;
    public final PopupWindow popupWindow;

    public NextPlayCountdown(EndOfEventPopup endOfEventPopup) {
        super(3000L, 500L);
        this.variant = 0;
        this.popupWindow = endOfEventPopup;
    }

    public NextPlayCountdown(LessonEndPopup lessonEndPopup) {
        super(5000L, 500L);
        this.variant = 1;
        this.popupWindow = lessonEndPopup;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int i = this.variant;
        PopupWindow popupWindow = this.popupWindow;
        switch (i) {
            case 0: {
                // The cast holds because variant 0 is set only by the EndOfEventPopup constructor.
                EndOfEventPopup endOfEventPopup = (EndOfEventPopup) popupWindow;
                endOfEventPopup.dismiss();
                PopupTarget target = endOfEventPopup.callback;
                if (target != null) {
                    PlayerActivity.handleEndAction((PlayerActivity) target.activity, (LessonEndAction) target.content);
                }
                return;
            }
            default: {
                LessonEndPopup lessonEndPopup = (LessonEndPopup) popupWindow;
                lessonEndPopup.dismiss();
                PlayerNavigator playerNavigator = lessonEndPopup.callback;
                if (playerNavigator != null) {
                    // 0 is View.VISIBLE, so the flag tells launchNotice whether the popup's notice
                    // row was showing.
                    boolean noticeShown = ((LinearLayout) lessonEndPopup.binding.noticeLayout).getVisibility() == 0;
                    PlayerActivity activity = playerNavigator.activity;
                    LastLectureNotifier.launchNotice(activity, noticeShown);
                }
                return;
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        int i = this.variant;
        PopupWindow popupWindow = this.popupWindow;
        switch (i) {
            case 0:
                break;
            default: {
                // Math.rint rounds half to even: 4,499 ms gives 4, 4,500 ms also gives 4, and
                // 3,500 ms gives 4.
                int seconds = (int) Math.rint(j / 1000.0d);
                LessonEndPopup lessonEndPopup = (LessonEndPopup) popupWindow;
                TextView button = (Button) lessonEndPopup.binding.nextPlayButton;
                // The rounded seconds fill the single argument of the sec_next_play_txt string
                // resource.
                String string = lessonEndPopup.activity.getString(R.string.sec_next_play_txt, new Object[]{String.valueOf(seconds)});
                button.setText(string);
                break;
            }
        }
    }
}
