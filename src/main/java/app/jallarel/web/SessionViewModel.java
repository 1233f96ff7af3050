/*
 * A standalone LifecycleOwner holding playback-related callbacks and two Boolean flags, loggedIn
 * and foreground, both starting FALSE. The constructor moves its own lifecycle to RESUMED so that
 * its observers are active at once, and forwards each flag to a callback through SessionObserver.
 * It then builds a MediatorLiveData that is true when either flag is true; LoginStateFunction
 * re-evaluates it whenever a flag changes, and its value goes to onFullscreenChanged.
 */
package app.jallarel.web;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import app.bridge2.ViewVisibilityUpdater;
import app.bridge2.WebActivityAction;
import app.main.flow.FunctionObserverWrapper;

import touch.TouchIgnoreController;

import java.lang.ref.WeakReference;

public final class SessionViewModel implements LifecycleOwner
{
    public ViewVisibilityUpdater onPlayStateChanged;
    public WebViewVisibility onVolumeChanged;
    public ViewVisibilityUpdater onFullscreenChanged;
    public Function0 onSeekChanged;
    public WebActivityAction onErrorHandler;
    public Function0 onRetryChanged;
    public final LifecycleRegistry lifecycleRegistry;
    /**
     * A weak reference does not keep the controller from being garbage-collected, so get() may
     * return null.
     */
    public final WeakReference<TouchIgnoreController> activityRef;
    public MutableLiveData loggedIn;
    public MutableLiveData foreground;
    public MediatorLiveData mediator;

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public SessionViewModel(TouchIgnoreController touchIgnoreController, ViewVisibilityUpdater viewVisibilityUpdater, WebViewVisibility dispatchLambda, ViewVisibilityUpdater viewVisibilityUpdater1,
                            Function0 actionTask, WebActivityAction webActivityAction, Function0 actionTask1) {
        this.onPlayStateChanged = viewVisibilityUpdater;
        this.onVolumeChanged = dispatchLambda;
        this.onFullscreenChanged = viewVisibilityUpdater1;
        this.onSeekChanged = actionTask;
        this.onErrorHandler = webActivityAction;
        this.onRetryChanged = actionTask1;
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.activityRef = new WeakReference(touchIgnoreController);
        this.loggedIn = new MutableLiveData(Boolean.FALSE);
        this.foreground = new MutableLiveData(Boolean.FALSE);
        this.mediator = new MediatorLiveData();
        Lifecycle.State state = Lifecycle.State.STARTED;
        // The owner must be at least STARTED for observers to be active; once it is RESUMED, each
        // observe below delivers the current value right away. LiveData.observe also requires the
        // main thread, so this constructor must run there.
        this.lifecycleRegistry.setCurrentState(state);
        state = Lifecycle.State.RESUMED;
        this.lifecycleRegistry.setCurrentState(state);
        LiveData t = this.loggedIn;
        if (t != null) {
            // Because the owner is already active, this observer receives FALSE at once, so
            // onPlayStateChanged is called with false during construction.
            t.observe(this, new SessionObserver(this, 0));
        }

        t = this.foreground;
        if (t != null) {
            t.observe(this, new SessionObserver(this, 1));
        }

        MediatorLiveData d = this.mediator;
        if (d != null) {
            // Seeds the mediator from both flags so it holds a value before any source fires; both
            // start FALSE, which gives false.
            d.setValue((this.loggedIn.getValue() != null && (Boolean) this.loggedIn.getValue()) || (this.foreground.getValue() != null && (Boolean) this.foreground.getValue()));
        }

        MutableLiveData t2 = this.loggedIn;
        if (t2 != null) {
            LoginStateFunction observerA = new LoginStateFunction(d, this, 0);
            // addSource does not read the source yet, because MediatorLiveData watches its sources
            // only while it has active observers, which begins with observe at the end.
            d.addSource(t2, new FunctionObserverWrapper(observerA, 1));
        }

        t2 = this.foreground;
        if (t2 != null) {
            // Kind 1 gets the new foreground value and combines it with the current loggedIn
            // value.
            LoginStateFunction observerA = new LoginStateFunction(d, this, 1);
            d.addSource(t2, new FunctionObserverWrapper(observerA, 1));
        }

        // Observing the mediator makes it active, so its sources start being watched. Their
        // current values then run LoginStateFunction, and SessionObserver kind 2 receives the
        // combined flag.
        d.observe(this, new SessionObserver(this, 2));
    }
}
