/*
 * Runnable whose kind selects one message or screen change on a PlayerActivity. Kinds 0 and 2 show
 * a default dialog with a no-op callback when one can be created, and kind 1 shows a toast. Kind 3
 * closes the open popup and exits the player if playback is at its end. Kind 4 reposts kind 5 to
 * the UI thread, kind 5 shows the overlay, and any other kind hides the overlay and shows the
 * service-unavailable screen.
 */
package app.player.actions;

import android.widget.PopupWindow;

import kr.co.selrifen.ui.player.PlayerActivity;

import appui.ToastHelper;

public final class PlayerDialogTask implements Runnable {

    public final PlayerActivity activity;
    public final int kind;

    public PlayerDialogTask(PlayerActivity playerActivity, int i) {
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean z = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                PlayerDialog dialog = PlayerActivity.createDefaultDialog$default(
                        playerActivity, "인터넷에 연결할 수 없습니다.\n네트워크 상태를 확인한 후 다시 시도해 주세요.", d -> kotlin.Unit.INSTANCE, 2);
                // createDefaultDialog can return null, in which case no dialog is shown.
                if (dialog != null) {
                    dialog.show();
                    break;
                }
                break;
            case 1:
                boolean z2 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                ToastHelper.show(playerActivity.messageHost,
                        "강의 학습 내 단원/최종문제풀기는 강의 목록에서도 풀어볼 수 있습니다.", 4);
                break;
            case 2:
                boolean z3 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                PlayerDialog dialog2 = PlayerActivity.createDefaultDialog$default(
                        playerActivity, "문제풀이 가능 여부를 오류로 인해 확인하지 못했습니다.", d -> kotlin.Unit.INSTANCE, 2);
                if (dialog2 != null) {
                    dialog2.show();
                    break;
                }
                break;
            case 3:
                PopupWindow popupWindow = playerActivity.currentPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    // Clearing the field after dismiss keeps later checks from treating the closed
                    // popup as open.
                    playerActivity.currentPopup = null;
                }
                PlayerController playerController = playerActivity.playerController;
                if (playerController != null && playerController.isAtEnd()) {
                    // Exit is requested only at the end of playback, with PlayerViewCallback kind
                    // 19 as its callback; otherwise only the popup is closed.
                    PlayerActivity.exitPlayer$default(playerActivity, false, new PlayerViewCallback(playerActivity, 19), 3);
                    break;
                }
                break;
            case 4:
                // Kind 4 lets a caller on another thread, such as a delayed Handler post from
                // VisibilityTask, get the overlay shown on the UI thread through kind 5.
                playerActivity.runOnUiThread(new PlayerDialogTask(playerActivity, 5));
                break;
            case 5:
                boolean z4 = PlayerActivity.isResumed;
                playerActivity.setOverlayVisible(true);
                break;
            default:
                boolean z5 = PlayerActivity.isResumed;
                playerActivity.setOverlayVisible(false);
                PlayerActivity.showServiceUnavailable$default(playerActivity, null, 3);
                break;
        }
    }
}
