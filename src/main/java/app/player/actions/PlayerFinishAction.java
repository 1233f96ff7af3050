/*
 * Runs one of two follow-up actions on a PlayerActivity, returning Unit in both. Kind 0 takes a
 * Boolean: it shows the overlay, moves the player controller to mediaInfo if that item is not
 * already current, and when finishOnExit is set it queues a PlayerDialogTask on the UI thread.
 * Kind 1 takes a DialogInterface and either shows a fixed message dialog or opens one media URL,
 * chosen from retry, mediaInfo and finishOnExit in that order.
 */
package app.player.actions;

import android.content.DialogInterface;

import media.MediaInfo;
import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerFinishAction implements kotlin.jvm.functions.Function1 {
    /**
     * Set only by the constructor: 0 from the activity-first constructor, 1 from the boolean-first
     * one.
     */
    public final int kind;
    public final PlayerActivity activity;
    public final MediaInfo mediaInfo;
    /**
     * Kind 0 forwards it to playItem; kind 1 checks it first and, when true, shows only the
     * message dialog.
     */
    public final boolean retry;
    /**
     * Kind 0 queues the dialog task when it is true; kind 1 uses it to choose the next item over
     * the previous one.
     */
    public final boolean finishOnExit;

    public PlayerFinishAction(PlayerActivity activity, MediaInfo playMediaInfo, boolean isRetry, boolean exitWhenFinished) {
        this.kind = 0;
        this.activity = activity;
        this.mediaInfo = playMediaInfo;
        this.retry = isRetry;
        this.finishOnExit = exitWhenFinished;
    }

    /**
     * Same four values as the other constructor; only the argument order differs, and that order
     * alone selects kind 1.
     */
    public PlayerFinishAction(boolean isRetry, PlayerActivity activity, MediaInfo playMediaInfo, boolean exitWhenFinished) {
        this.kind = 1;
        this.retry = isRetry;
        this.activity = activity;
        this.mediaInfo = playMediaInfo;
        this.finishOnExit = exitWhenFinished;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean z = this.finishOnExit;
        MediaInfo playerMediaInfo = this.mediaInfo;
        boolean z2 = this.retry;
        PlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ((Boolean) obj).getClass();
                boolean resumed = PlayerActivity.isResumed;
                // Each checkNotNullParameter throws when its value is null, so both the activity
                // and mediaInfo must be non-null for kind 0.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerMediaInfo, "$mediaInfo");
                // The overlay is shown before any item switch, including when the controller is
                // null.
                playerActivity.setOverlayVisible(true);
                PlayerController playerController = playerActivity.playerController;
                // playItem runs only when a controller exists and Intrinsics.areEqual does not report the
                // current item as matching mediaInfo. retry is passed through as playItem's second
                // argument.
                if (playerController != null && !kotlin.jvm.internal.Intrinsics.areEqual(playerController.currentItem, playerMediaInfo)) {
                    playerController.playItem(playerMediaInfo, z2);
                }
                // Both paths return Unit; finishOnExit only adds the UI-thread task.
                if (z) {
                    playerActivity.runOnUiThread(new PlayerDialogTask(playerActivity, 1));
                    return unit;
                }
                return unit;
            }
            default: {
                // The dialog only has to be non-null; it is not used afterwards.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((DialogInterface) obj, "it");
                // When retry is set it takes priority over mediaInfo and finishOnExit, so no media
                // is opened on this path.
                if (z2) {
                    PlayerDialog createDefaultDialog$default = PlayerActivity.createDefaultDialog$default(playerActivity, "최종 평가는 PC 에서 풀어보기가 가능합니다.", d -> kotlin.Unit.INSTANCE, 2);
                    // A null from createDefaultDialog$default means no dialog is shown.
                    if (createDefaultDialog$default != null) {
                        createDefaultDialog$default.show();
                    }
                    return unit;
                } else if (playerMediaInfo != null) {
                    boolean resumed = PlayerActivity.isResumed;
                    playerActivity.openMedia(playerMediaInfo.mediaUrl);
                    return unit;
                } else if (z) {
                    PlayerController playerController2 = playerActivity.playerController;
                    if (playerController2 != null) {
                        MediaInfo nextItem = PlayerController.findNextItem(playerController2, null, 3);
                        if (nextItem != null) {
                            playerActivity.openMedia(nextItem.mediaUrl);
                        }
                        return unit;
                    }
                    return unit;
                } else {
                    PlayerController playerController3 = playerActivity.playerController;
                    if (playerController3 != null) {
                        MediaInfo previousItem = PlayerController.findPreviousItem(playerController3, 3);
                        if (previousItem != null) {
                            playerActivity.openMedia(previousItem.mediaUrl);
                        }
                        return unit;
                    }
                    return unit;
                }
            }
        }
    }
}
