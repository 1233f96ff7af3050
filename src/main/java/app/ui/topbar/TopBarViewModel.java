/*
 * View model holding the top bar's LiveData slots, which MainTopBar fills with MenuAction
 * callbacks and text. appState points at PopupViewModel.newAlarmCount from the Koin root scope, so
 * the menu badge follows the app-wide count.
 */
package app.ui.topbar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bridge2.PopupViewModel;


public final class TopBarViewModel extends ViewModel implements org.koin.core.component.KoinComponent {
    public MutableLiveData appState = ((PopupViewModel) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, null)).newAlarmCount;
    public MutableLiveData menuEvent = new MutableLiveData();
    public MutableLiveData alarmEvent = new MutableLiveData();
    public MutableLiveData backEvent = new MutableLiveData();
    public MutableLiveData refreshEvent = new MutableLiveData();
    public MutableLiveData eventBanner = new MutableLiveData();
    public final MutableLiveData titleText = new MutableLiveData();

    @Override
    public final void onCleared() {
        // appState is only unlinked, so the shared count keeps its value. The event slots are
        // reset to null and the text slots to empty before their references are dropped, so
        // observers see the reset.
        appState = null;
        MutableLiveData it = menuEvent;
        if (it != null) {
            it.setValue(null);
        }
        menuEvent = null;
        MutableLiveData it2 = alarmEvent;
        if (it2 != null) {
            it2.setValue(null);
        }
        alarmEvent = null;
        MutableLiveData it3 = backEvent;
        if (it3 != null) {
            it3.setValue(null);
        }
        backEvent = null;
        MutableLiveData it4 = refreshEvent;
        if (it4 != null) {
            it4.setValue(null);
        }
        refreshEvent = null;
        MutableLiveData it5 = eventBanner;
        if (it5 != null) {
            it5.setValue("");
        }
        eventBanner = null;
        MutableLiveData it6 = titleText;
        if (it6 != null) {
            it6.setValue("");
        }
        eventBanner = null;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Returns the global Koin instance, the same container the field initializers resolve
        // from.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
