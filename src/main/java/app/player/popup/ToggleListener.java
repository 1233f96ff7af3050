/*
 * Persists each player-settings switch as a Y or N string in the network session and mirrors it
 * onto live player state. The index selects the setting: vertical gestures, horizontal gestures,
 * subtitle display or fixed speed. Each branch reaches the activity through the popup's
 * PlayerNavigator callback. With no callback nothing is saved or applied, except that the subtitle
 * branch still updates the popup's size control.
 */
package app.player.popup;

import android.widget.CompoundButton;




import kr.co.selrifen.ui.player.PlayerActivity;

import app.network.NetworkSession;

import app.player.actions.PlayerController;
import app.player.actions.PlayerNavigator;


/**
 * Shared checked-change listener whose index picks the behaviour and the type owner must have.
 * Indexes 0 to 3 need a PlayerSettingPopup, or the cast throws ClassCastException; any other
 * index does nothing.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Object owner;

    public ToggleListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Object target = this.owner;
        switch (this.index) {
            case 0: {
                PlayerSettingPopup playerSettingPopup = (PlayerSettingPopup) target;
                PlayerNavigator playerNavigator = playerSettingPopup.callback;
                if (playerNavigator != null) {
                    boolean resumed = PlayerActivity.isResumed;
                    PlayerActivity playerActivity = playerNavigator.activity;
                    NetworkSession networkSession = playerActivity.getSession();
                    if (networkSession != null) {
                        // Saving and applying are independent. A null session skips only the
                        // stored value, and the controller is still updated.
                        networkSession.putSetting("activeVerticalGesture", isChecked ? "Y" : "N");
                    }
                    PlayerController playerController = playerActivity.playerController;
                    if (playerController != null) {
                        // The stored flag is inverted: checked means vertical gestures are on, so
                        // verticalGesturesDisabled becomes false.
                        playerController.verticalGesturesDisabled = !isChecked;
                    }
                }
                break;
            }
            case 1: {
                PlayerSettingPopup playerSettingPopup = (PlayerSettingPopup) target;
                PlayerNavigator playerNavigator = playerSettingPopup.callback;
                if (playerNavigator != null) {
                    boolean resumed = PlayerActivity.isResumed;
                    PlayerActivity playerActivity = playerNavigator.activity;
                    NetworkSession networkSession = playerActivity.getSession();
                    if (networkSession != null) {
                        networkSession.putSetting("activeHorizontalGesture", isChecked ? "Y" : "N");
                    }
                    PlayerController playerController = playerActivity.playerController;
                    if (playerController != null) {
                        // The same inversion applies to the horizontal switch, which drives
                        // gesturesDisabled.
                        playerController.gesturesDisabled = !isChecked;
                    }
                }
                break;
            }
            case 2: {
                PlayerSettingPopup playerSettingPopup = (PlayerSettingPopup) target;
                PlayerNavigator playerNavigator = playerSettingPopup.callback;
                if (playerNavigator != null) {
                    boolean resumed = PlayerActivity.isResumed;
                    PlayerActivity playerActivity = playerNavigator.activity;
                    NetworkSession networkSession = playerActivity.getSession();
                    if (networkSession != null) {
                        networkSession.putSetting("playerShowSubtitle", isChecked ? "Y" : "N");
                    }
                    // The refresh runs after the value is stored, and it runs even when the
                    // session is null.
                    playerActivity.refreshSubtitles();
                }
                // This call sits outside the callback check, so the subtitle size control follows
                // the switch even when no navigator is attached.
                playerSettingPopup.updateSubtitleSizeState(isChecked);
                break;
            }
            case 3: {
                PlayerSettingPopup playerSettingPopup = (PlayerSettingPopup) target;
                PlayerNavigator playerNavigator = playerSettingPopup.callback;
                if (playerNavigator != null) {
                    boolean resumed = PlayerActivity.isResumed;
                    PlayerActivity playerActivity = playerNavigator.activity;
                    NetworkSession networkSession = playerActivity.getSession();
                    if (networkSession != null) {
                        networkSession.putSetting("fixedSpeed", isChecked ? "Y" : "N");
                    }
                    PlayerController playerController = playerActivity.playerController;
                    if (playerController != null) {
                        // Unlike the gesture switches this one is not inverted: checked writes
                        // fixedSpeed Y and sets restoreSpeed to true.
                        playerController.restoreSpeed = isChecked;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
