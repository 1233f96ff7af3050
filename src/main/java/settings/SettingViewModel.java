/*
 * Holds twelve LiveData slots for the settings screen; onCleared empties and drops each one in
 * turn, sending null to its observers and then nulling the field, so later users must handle a
 * missing slot.
 */
package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SettingViewModel extends ViewModel {
    /**
     * All twelve fields are public and non-final so onCleared can null them; readers such as
     * SettingClickAction check for null before use.
     */
    public MutableLiveData loginState = new MutableLiveData();
    public MutableLiveData logoutState = new MutableLiveData();
    public MutableLiveData autoUpdateState = new MutableLiveData();
    public MutableLiveData pushState = new MutableLiveData();
    public MutableLiveData vibrationState = new MutableLiveData();
    public MutableLiveData soundState = new MutableLiveData();
    public MutableLiveData languageState = new MutableLiveData();
    public MutableLiveData fontState = new MutableLiveData();
    public MutableLiveData themeState = new MutableLiveData();
    public MutableLiveData downloadPathState = new MutableLiveData();
    public MutableLiveData notificationState = new MutableLiveData();
    public MutableLiveData versionState = new MutableLiveData();

    @Override
    public final void onCleared() {
        // Reads the field into a local first, so setValue(null) reaches current observers before
        // the reference is dropped; a second onCleared finds null and skips.
        MutableLiveData login = this.loginState;
        if (login != null) {
            // setValue(null) delivers null to active observers, which must accept a null value;
            // LiveData requires this call on the main thread.
            login.setValue(null);
        }
        // After nulling, this LiveData can no longer be reached through the view model; the same
        // two steps repeat for each remaining field.
        this.loginState = null;
        MutableLiveData logout = this.logoutState;
        if (logout != null) {
            logout.setValue(null);
        }
        this.logoutState = null;
        MutableLiveData autoUpdate = this.autoUpdateState;
        if (autoUpdate != null) {
            autoUpdate.setValue(null);
        }
        this.autoUpdateState = null;
        MutableLiveData push = this.pushState;
        if (push != null) {
            push.setValue(null);
        }
        this.pushState = null;
        MutableLiveData vibration = this.vibrationState;
        if (vibration != null) {
            vibration.setValue(null);
        }
        this.vibrationState = null;
        MutableLiveData sound = this.soundState;
        if (sound != null) {
            sound.setValue(null);
        }
        this.soundState = null;
        MutableLiveData language = this.languageState;
        if (language != null) {
            language.setValue(null);
        }
        this.languageState = null;
        MutableLiveData font = this.fontState;
        if (font != null) {
            font.setValue(null);
        }
        this.fontState = null;
        MutableLiveData theme = this.themeState;
        if (theme != null) {
            theme.setValue(null);
        }
        this.themeState = null;
        MutableLiveData downloadPath = this.downloadPathState;
        if (downloadPath != null) {
            downloadPath.setValue(null);
        }
        this.downloadPathState = null;
        MutableLiveData notification = this.notificationState;
        if (notification != null) {
            notification.setValue(null);
        }
        this.notificationState = null;
        MutableLiveData version = this.versionState;
        if (version != null) {
            version.setValue(null);
        }
        this.versionState = null;
    }
}
