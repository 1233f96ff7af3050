package app.ui.topbar;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.e0_2;

import app.bridge2.PopupViewModel;

import collections.y_2;

public final class TopBarViewModel extends c1_2 implements sj.a_2 {
    /**
     * appState is the shared PopupViewModel's newAlarmCount, so the menu badge follows that count.
     */
    public e0_2 appState = ((PopupViewModel) p5.a_2.k().c.d.a(y_2.a.b(PopupViewModel.class))).newAlarmCount;
    public e0_2 menuEvent = new e0_2();
    public e0_2 alarmEvent = new e0_2();
    public e0_2 backEvent = new e0_2();
    public e0_2 refreshEvent = new e0_2();
    public e0_2 eventBanner = new e0_2();
    public final e0_2 titleText = new e0_2();

    /**
     * Each event field is given a null value and each text field an empty string before the
     * reference is dropped.
     */
    @Override
    public final void c() {
        appState = null;
        b0_2 it = menuEvent;
        if (it != null) {
            it.l(null);
        }
        menuEvent = null;
        b0_2 it2 = alarmEvent;
        if (it2 != null) {
            it2.l(null);
        }
        alarmEvent = null;
        b0_2 it3 = backEvent;
        if (it3 != null) {
            it3.l(null);
        }
        backEvent = null;
        b0_2 it4 = refreshEvent;
        if (it4 != null) {
            it4.l(null);
        }
        refreshEvent = null;
        b0_2 it5 = eventBanner;
        if (it5 != null) {
            it5.l("");
        }
        eventBanner = null;
        b0_2 it6 = titleText;
        if (it6 != null) {
            it6.l("");
        }
        eventBanner = null;
    }

    @Override
    public final rj.a_2 getKoin() {
        return p5.a_2.k();
    }
}
