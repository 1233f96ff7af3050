package settings;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.e0_2;

/**
 * Holds one observable state per setting; SettingClickAction posts toggled modes to pushState and
 * notificationState.
 */
public final class SettingViewModel extends c1_2 {
    public e0_2 loginState = new e0_2();
    public e0_2 logoutState = new e0_2();
    public e0_2 autoUpdateState = new e0_2();
    public e0_2 pushState = new e0_2();
    public e0_2 vibrationState = new e0_2();
    public e0_2 soundState = new e0_2();
    public e0_2 languageState = new e0_2();
    public e0_2 fontState = new e0_2();
    public e0_2 themeState = new e0_2();
    public e0_2 downloadPathState = new e0_2();
    public e0_2 notificationState = new e0_2();
    public e0_2 versionState = new e0_2();

    /**
     * Posts null to every state, then drops the field. Afterwards SettingClickAction finds null
     * states and skips posting, and a second call does nothing because every field is already
     * null.
     */
    @Override
    public final void c() {
        b0_2 login = this.loginState;
        if (login != null) {
            login.l(null);
        }
        this.loginState = null;
        b0_2 logout = this.logoutState;
        if (logout != null) {
            logout.l(null);
        }
        this.logoutState = null;
        b0_2 autoUpdate = this.autoUpdateState;
        if (autoUpdate != null) {
            autoUpdate.l(null);
        }
        this.autoUpdateState = null;
        b0_2 push = this.pushState;
        if (push != null) {
            push.l(null);
        }
        this.pushState = null;
        b0_2 vibration = this.vibrationState;
        if (vibration != null) {
            vibration.l(null);
        }
        this.vibrationState = null;
        b0_2 sound = this.soundState;
        if (sound != null) {
            sound.l(null);
        }
        this.soundState = null;
        b0_2 language = this.languageState;
        if (language != null) {
            language.l(null);
        }
        this.languageState = null;
        b0_2 font = this.fontState;
        if (font != null) {
            font.l(null);
        }
        this.fontState = null;
        b0_2 theme = this.themeState;
        if (theme != null) {
            theme.l(null);
        }
        this.themeState = null;
        b0_2 downloadPath = this.downloadPathState;
        if (downloadPath != null) {
            downloadPath.l(null);
        }
        this.downloadPathState = null;
        b0_2 notification = this.notificationState;
        if (notification != null) {
            notification.l(null);
        }
        this.notificationState = null;
        b0_2 version = this.versionState;
        if (version != null) {
            version.l(null);
        }
        this.versionState = null;
    }
}
