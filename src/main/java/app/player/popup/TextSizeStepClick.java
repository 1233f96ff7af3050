/*
 * Click handlers of a PlayerSettingPopup for closing it and stepping the playback speed. Variant 0
 * closes the popup, variant 1 raises the speed by 0.1, and any other variant lowers it by 0.1.
 * Each step calls setPlaybackSpeed with the new sum and then reads playbackSpeed back. The player
 * therefore gets whatever value that setter stored, not the raw sum.
 */
package app.player.popup;

import android.view.View;
import android.widget.PopupWindow;

import app.player.actions.PlayerController;
import app.player.actions.PlayerNavigator;

public final class TextSizeStepClick implements View.OnClickListener {
    public final int variant;
    public final PlayerSettingPopup popup;

    public TextSizeStepClick(PlayerSettingPopup playerSettingPopup, int i) {
        this.variant = i;
        this.popup = playerSettingPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        PlayerSettingPopup playerSettingPopup = this.popup;
        switch (i) {
            case 0: {
                PopupWindow popupWindow = playerSettingPopup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "this$0");
                popupWindow.dismiss();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerSettingPopup, "this$0");
                // For example, a stored 1.0 becomes 1.1 before the setter sees it.
                playerSettingPopup.setPlaybackSpeed(playerSettingPopup.playbackSpeed + 0.1f);
                PlayerNavigator playerNavigator = playerSettingPopup.callback;
                if (playerNavigator != null) {
                    // Reading the field after the setter gives the player the same value the popup
                    // holds.
                    float speed = playerSettingPopup.playbackSpeed;
                    PlayerController playerController = playerNavigator.activity.playerController;
                    // With no navigator or no controller, only the popup's speed changes.
                    if (playerController != null) {
                        playerController.setSpeed(speed);
                    }
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerSettingPopup, "this$0");
                playerSettingPopup.setPlaybackSpeed(playerSettingPopup.playbackSpeed - 0.1f);
                PlayerNavigator playerNavigator = playerSettingPopup.callback;
                if (playerNavigator != null) {
                    float speed = playerSettingPopup.playbackSpeed;
                    PlayerController playerController = playerNavigator.activity.playerController;
                    // Lowering follows the same path as raising, so no controller means no change
                    // to playback.
                    if (playerController != null) {
                        playerController.setSpeed(speed);
                    }
                }
                return;
            }
        }
    }
}
