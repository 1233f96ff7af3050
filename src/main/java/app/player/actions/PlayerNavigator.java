/*
 * Moves between lecture items for a PlayerActivity. It looks up the next or previous item through
 * the activity's PlayerController and starts it. When the list runs out, it pauses and shows a
 * dialog, and in some cases a toast as well. PlayerEventListener's end-of-playback path reaches it
 * through handleCompletion, and closing a popup reaches it through onPopupClosed. The methods at
 * the end forward one-to-one to the named steps.
 */
package app.player.actions;

import android.widget.PopupWindow;
import android.widget.Toast;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

public final class PlayerNavigator {
    /**
     * Each step reads the controller from here at call time. With a null controller, no item is
     * found and the end-of-list message is shown.
     */
    public final PlayerActivity activity;

    public PlayerNavigator(PlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Pauses, then shows the same text twice: in a dialog whose callback does nothing, and in a
     * long toast (duration 1 is Toast.LENGTH_LONG). The toast still appears when
     * createDefaultDialog returns null.
     */
    public static final void showLastVideoNotice(PlayerActivity playerActivity) {
        PlayerController playerController = playerActivity.playerController;
        if (playerController != null) {
            playerController.pausePlayback();
        }
        PlayerDialog dialog = PlayerActivity.createDefaultDialog(playerActivity,
                "\uac15\uc758 \ubaa9\ub85d\uc758 \ub9c8\uc9c0\ub9c9 \uc601\uc0c1\uc785\ub2c8\ub2e4.", d -> kotlin.Unit.INSTANCE, 2);
        if (dialog != null) {
            dialog.show();
        }
        Toast.makeText(playerActivity, "\uac15\uc758 \ubaa9\ub85d\uc758 \ub9c8\uc9c0\ub9c9 \uc601\uc0c1\uc785\ub2c8\ub2e4.",
                1).show();
    }

    /**
     * Dismisses and forgets any open popup first. With isLast and showQuiz both true it pauses and
     * shows the end dialog; otherwise it moves to the next item.
     */
    public static final void onPopupClosed(PlayerActivity playerActivity, boolean skipCheck, PlayerNavigator navigator,
            boolean isLast, boolean showQuiz) {
        PopupWindow popupWindow = playerActivity.currentPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
            playerActivity.currentPopup = null;
        }
        // For video play types the activity's check runs first, and the rest waits for its
        // callback. Audio play types, or a call with skipCheck true, go straight on.
        if (!skipCheck && !playerActivity.playType.isAudio()) {
            // The re-entry passes skipCheck true, which stops it from looping back into
            // checkAndRun.
            PlayerActivity.checkAndRun(playerActivity, saved -> { onPopupClosed(playerActivity, true, navigator, isLast, showQuiz); return kotlin.Unit.INSTANCE; });
            return;
        }
        if (isLast && showQuiz) {
            PlayerController playerController = playerActivity.playerController;
            if (playerController != null) {
                playerController.pausePlayback();
            }
            showEndDialog(navigator, true, 28);
            return;
        }
        navigator.moveToNext();
    }

    // the trailing int marks which arguments take their defaults
    public static void showEndDialog(PlayerNavigator navigator, boolean autoNext, int defaults) {
        // Passes the given autoNext with isLast and isFinal false, no media info and a completion
        // that does nothing.
        navigator.showLectureEndDialog(autoNext, false, false, null, () -> kotlin.Unit.INSTANCE);
    }

    /**
     * Finds the item after mediaInfo and asks the activity to load it by lessonId, passing whether
     * its type is 2 and a NextLectureOpener for that item. Without a controller or a next item, it
     * falls back to the last-video notice.
     */
    public void playNext(MediaInfo mediaInfo) {
        PlayerActivity playerActivity = this.activity;
        PlayerController playerController = playerActivity.playerController;
        if (playerController != null) {
            MediaInfo next = PlayerController.findNextItem(playerController, mediaInfo, 1);
            if (next != null) {
                boolean sameType = next.type == 2;
                app.player.popup.NextLectureOpener callback = new app.player.popup.NextLectureOpener(playerActivity, next);
                PlayerActivity.requestMediaInfo(playerActivity, next.lessonId, sameType, callback);
                return;
            }
        }
        showLastVideoNotice(playerActivity);
    }

    /**
     * Posts the completion task only while the activity is live, so a call after finishing or
     * release is dropped.
     */
    public void handleCompletion(boolean autoPlay) {
        PlayerActivity playerActivity = this.activity;
        if (!playerActivity.isFinishing() && !playerActivity.isDestroyed() && !playerActivity.isReleased) {
            playerActivity.runOnUiThread(new CompletionTask(playerActivity, autoPlay, this, 0));
        }
    }

    /**
     * Plays the next item directly. If there is none, it pauses and shows a dialog whose text
     * depends on whether the play type is audio, with a confirm button that only dismisses.
     */
    public void moveToNext() {
        PlayerActivity playerActivity = this.activity;
        PlayerController playerController = playerActivity.playerController;
        MediaInfo next;
        if (playerController != null) {
            next = PlayerController.findNextItem(playerController, null, 2);
        } else {
            next = null;
        }
        if (next != null) {
            playerActivity.playMedia(next, false);
            return;
        }
        PlayerController currentController = playerActivity.playerController;
        if (currentController != null) {
            currentController.pausePlayback();
        }
        PlayerDialog dialog = PlayerActivity.createDefaultDialog(playerActivity,
                playerActivity.playType.isAudio() ? "\uac15\uc758 \ubaa9\ub85d\uc758 \ub9c8\uc9c0\ub9c9 MP3\uc785\ub2c8\ub2e4. "
                : "\uac15\uc758 \ubaa9\ub85d\uc758 \ub9c8\uc9c0\ub9c9 \uc601\uc0c1\uc785\ub2c8\ub2e4. ", null, 6);
        if (dialog != null) {
            dialog.setPositiveButton("\ud655\uc778", it -> { ((android.content.DialogInterface) it).dismiss(); return kotlin.Unit.INSTANCE; });
            dialog.show();
        }
    }

    /**
     * Same flow as moveToNext but for the previous item, and it also shows the chosen text as a
     * long toast.
     */
    public void moveToPrevious() {
        PlayerActivity playerActivity = this.activity;
        PlayerController playerController = playerActivity.playerController;
        MediaInfo previous;
        if (playerController != null) {
            previous = PlayerController.findPreviousItem(playerController, 2);
        } else {
            previous = null;
        }
        if (previous != null) {
            playerActivity.playMedia(previous, false);
            return;
        }
        PlayerController currentController = playerActivity.playerController;
        if (currentController != null) {
            currentController.pausePlayback();
        }
        String lectureTitle;
        if (playerActivity.playType.isAudio()) {
            lectureTitle = "\uac15\uc758 \ubaa9\ub85d\uc758 \uccab MP3\uc785\ub2c8\ub2e4. ";
        } else {
            lectureTitle = "\uac15\uc758 \ubaa9\ub85d\uc758 \uccab \uc601\uc0c1\uc785\ub2c8\ub2e4. ";
        }
        PlayerDialog dialog = PlayerActivity.createDefaultDialog(playerActivity, lectureTitle, null, 6);
        if (dialog != null) {
            dialog.setPositiveButton("\ud655\uc778", it -> { ((android.content.DialogInterface) it).dismiss(); return kotlin.Unit.INSTANCE; });
            dialog.show();
        }
        Toast.makeText(playerActivity, lectureTitle, 1).show();
    }

    /**
     * Pauses, then builds the message and the button label from isLast. isFinal only changes the
     * middle part of the isLast message. Both strings go with all the arguments into
     * LectureEndCallback.
     */
    public void showLectureEndDialog(boolean autoNext, boolean isLast, boolean isFinal, MediaInfo mediaInfo,
            kotlin.jvm.functions.Function0 onDone) {
        PlayerActivity playerActivity = this.activity;
        PlayerController playerController = playerActivity.playerController;
        if (playerController != null) {
            playerController.pausePlayback();
        }
        String message = isLast
                ? String.join("", "\ub9c8\uc9c0\ub9c9 \uac15\uc758\ub85c \ub2e4\uc74c \uac15\uc758\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \n",
                isFinal ? "\ucd5c\uc885" : "\ub2e8\uc6d0", "\ubb38\uc81c\ud480\uae30\uac00 \uc81c\uacf5\ub429\ub2c8\ub2e4.")
                : "\ub2e8\uc6d0\ubb38\uc81c\ud480\uae30\uac00 \uc81c\uacf5\ub429\ub2c8\ub2e4.";
        String buttonText = isLast ? "\ud655\uc778" : "\uac15\uc758\ubcf4\uae30";
        PlayerDialog dialog = PlayerActivity.createDefaultDialog(playerActivity, message,
                new LectureEndCallback(buttonText, isFinal, playerActivity, mediaInfo, autoNext, isLast, onDone, this), 2);
        if (dialog != null) {
            dialog.show();
        }
    }

    // The names the other player parts call these steps by.
    public static void showLastVideoMessage(PlayerActivity playerActivity) { showLastVideoNotice(playerActivity); }

    public static void handleNavigationRequest(PlayerActivity playerActivity, boolean skipCheck, PlayerNavigator navigator,
            boolean isLast, boolean showQuiz) { onPopupClosed(playerActivity, skipCheck, navigator, isLast, showQuiz); }

    public void playMediaInfo(MediaInfo mediaInfo) { playNext(mediaInfo); }

    public void notifyPlaybackState(boolean autoPlay) { handleCompletion(autoPlay); }

    public void showNoNextMessage() { moveToNext(); }

    public void showNoPreviousMessage() { moveToPrevious(); }

    public void showEndOfListDialog(boolean autoNext, boolean isLast, boolean isFinal, MediaInfo mediaInfo,
            kotlin.jvm.functions.Function0 onDone) { showLectureEndDialog(autoNext, isLast, isFinal, mediaInfo, onDone); }
}
