/*
 * Coroutine body that reacts to an ErrorAction by changing what a BaseWebActivity shows. A caller
 * builds it with the state and the activity, then runs it through invoke, which copies it with a
 * fresh continuation via create and runs invokeSuspend once. The body never suspends and returns
 * Unit. Based on the state's ordinal, it opens a popup on the activity's PopupViewModel, updates
 * the activity's foreground sessions, or marks the login user and opens the download popup.
 */
package app.bridge2;

import java.util.ArrayList;

import kr.co.selrifen.BaseWebActivity;
import app.login.LoginViewModel;
import model.ErrorAction;
import types.TabType;
import app.jallarel.web.SessionViewModel;
import kotlin.jvm.functions.Function0;
import appui.UiUtilsKt;

public final class AppStateHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseWebActivity activity;
    public final ErrorAction state;

    /**
     * Arity 2 matches the Function2 shape this lambda is called through: a scope and a
     * continuation.
     */
    public AppStateHandler(ErrorAction state, BaseWebActivity webActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.activity = webActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AppStateHandler(this.state, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        // The first argument is cast to CoroutineScope and the second to Continuation, so an
        // argument of another type throws ClassCastException.
        return ((AppStateHandler) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the value this body was resumed with is a failure, before any UI change is
        // made.
        kotlin.ResultKt.throwOnFailure(object);
        BaseWebActivity baseActivity = this.activity;
        // Ordinal 0 and any ordinal above 4 fall to default, which, like ordinal 1, shows the KILL
        // popup. Each popup branch skips the popup when getViewModel() returns null.
        switch (this.state.ordinal()) {
            case 1: {
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.KILL, true);
                }
                break;
            }
            case 2: {
                ArrayList pairs = baseActivity.sessionViewModelPairs;
                // The size hint is the list's own size, because collectionSizeOrDefault uses 10
                // only for an iterable that is not a collection.
                ArrayList viewModels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
                for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) pairs) {
                    viewModels.add((SessionViewModel) pair.getSecond());
                }
                // Keep only the sessions that are in the foreground
                ArrayList foregroundViewModels = new ArrayList();
                for (Object item : viewModels) {
                    androidx.lifecycle.MutableLiveData liveData = ((SessionViewModel) item).foreground;
                    // A missing foreground LiveData, or any value other than TRUE (null included),
                    // counts as not in the foreground.
                    if (liveData != null ? kotlin.jvm.internal.Intrinsics.areEqual(liveData.getValue(), Boolean.TRUE) : false) {
                        foregroundViewModels.add(item);
                    }
                }
                // The filtered list is built before this loop, so clearing foreground here cannot
                // change which sessions are visited. Each session gets loggedIn TRUE and
                // foreground FALSE, and only then runs its onSeekChanged task, if one is set.
                // LiveData.setValue must be called on the main thread.
                for (SessionViewModel sessionViewModel : (ArrayList<SessionViewModel>) foregroundViewModels) {
                    androidx.lifecycle.MutableLiveData liveData2 = sessionViewModel.loggedIn;
                    if (liveData2 != null) {
                        liveData2.setValue(Boolean.TRUE);
                    }
                    androidx.lifecycle.MutableLiveData liveData3 = sessionViewModel.foreground;
                    if (liveData3 != null) {
                        liveData3.setValue(Boolean.FALSE);
                    }
                    Function0 task = sessionViewModel.onSeekChanged;
                    if (task != null) {
                        task.invoke();
                    }
                }
                break;
            }
            case 3: {
                LoginViewModel loginViewModel = baseActivity.getSessionStore();
                if (loginViewModel != null) {
                    // This goes through postValueIfChanged rather than setValue. The download
                    // popup below is still shown when getSessionStore() returns null.
                    UiUtilsKt.postValueIfChanged(loginViewModel.userIdLive, Boolean.TRUE);
                }
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.DOWNLOAD, true);
                }
                break;
            }
            case 4: {
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.MAIN, true);
                }
                break;
            }
            default: {
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.KILL, true);
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
