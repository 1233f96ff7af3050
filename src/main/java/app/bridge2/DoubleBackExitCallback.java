/*
 * Back-key action that shows a toast on the first press and lets a second press within three
 * seconds through.
 */
package app.bridge2;

import kr.co.selrifen.BaseActivity;
import appui.BackKeyAction;
import appui.ToastHelper;

public final class DoubleBackExitCallback extends BackKeyAction {
    public final BaseActivity activity;
    public long lastBackTime;

    public DoubleBackExitCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
        // Starts the deadline 3000 ms in the past, so the first press always shows the toast.
        this.lastBackTime = System.currentTimeMillis() - 3000;
    }

    @Override
    public final boolean onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        long deadline = this.lastBackTime;
        BaseActivity baseActivity = this.activity;
        // A second press within three seconds is not consumed, so the app exits.
        if (deadline > currentTimeMillis) {
            return false;
        }
        ToastHelper.show(baseActivity.toastHelper, "\ud55c\ubc88 \ub354 \uc774\uc804 \ud0a4\ub97c Tap \ud558\uba74 \uc571\uc744 \uc885\ub8cc\ud569\ub2c8\ub2e4.", 6);
        // lastBackTime holds a deadline. A press at 10000 ms sets it to 13000, so a press at 12000
        // passes, while one at exactly 13000 shows the toast again.
        this.lastBackTime = currentTimeMillis + 3000;
        return true;
    }
}
