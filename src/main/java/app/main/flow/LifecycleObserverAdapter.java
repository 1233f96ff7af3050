/*
 * One LifecycleEventObserver whose behaviour is picked by kind; target and argument mean different
 * things for each kind. Kind 0 waits for ON_START on a NetworkSession's registry, removes itself
 * and launches the main start coroutine. Kind 1 fans events out to DefaultLifecycleObserver
 * callbacks and then to an optional second observer. Kind 2 removes itself from a Lifecycle on
 * ON_START and calls z on its argument. Kind 3 dispatches through per-event callback lists. Any
 * other kind inflates a data-binding layout on start and tears it down on destroy.
 */
package app.main.flow;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kr.co.selrifen.ui.main.MainActivity;

import app.network.NetworkSession;

import java.util.HashMap;
import java.util.List;

import component.ViewComponent;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    /**
     * Second object, cast differently for each kind in onStateChanged.
     */
    public final Object argument;
    /**
     * Set by the constructor. The two-argument constructor fixes it at 1, the one-argument
     * constructor fixes it at 3, and the three-argument constructor takes it from the caller.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind 1 constructor. The second observer may be null, and dispatch checks for that.
     */
    public LifecycleObserverAdapter(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleEventObserver observer) {
        this.kind = 1;
        this.target = defaultLifecycleObserver;
        this.argument = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // The adapter removes itself before launching, so it acts once: a later ON_START
                // on the same registry does nothing.
                if (event == Lifecycle.Event.ON_START) {
                    ((NetworkSession) this.target).lifecycleRegistry.removeObserver(this);
                    MainActivity activity = (MainActivity) this.argument;
                    kotlinx.coroutines.BuildersKt.launch(activity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainStartLambda(activity, null));
                    return;
                }
                return;
            case 1:
                // Relies on the declaration order of Lifecycle.Event: ON_CREATE through ON_DESTROY
                // are ordinals 0 to 5, and ON_ANY is 6.
                switch (event.ordinal()) {
                    case 0:
                        ((DefaultLifecycleObserver) this.target).onCreate(owner);
                        break;
                    case 1:
                        ((DefaultLifecycleObserver) this.target).onStart(owner);
                        break;
                    case 2:
                        ((DefaultLifecycleObserver) this.target).onResume(owner);
                        break;
                    case 3:
                        ((DefaultLifecycleObserver) this.target).onPause(owner);
                        break;
                    case 4:
                        ((DefaultLifecycleObserver) this.target).onStop(owner);
                        break;
                    case 5:
                        ((DefaultLifecycleObserver) this.target).onDestroy(owner);
                        break;
                    case 6:
                        // ON_ANY is only a registration wildcard, so receiving it as an actual
                        // event throws.
                        throw new IllegalArgumentException("ON_ANY must not been send by anybody");
                    default:
                        throw new bb.n_2(0);
                }
                // The optional delegate is called after the DefaultLifecycleObserver callback, so
                // it sees each event second.
                LifecycleEventObserver lifecycleEventObserver = (LifecycleEventObserver) this.argument;
                if (lifecycleEventObserver != null) {
                    lifecycleEventObserver.onStateChanged(owner, event);
                    return;
                }
                return;
            case 2:
                // As in kind 0, the adapter removes itself first, so only the first ON_START
                // triggers z.
                if (event == Lifecycle.Event.ON_START) {
                    ((Lifecycle) this.target).removeObserver(this);
                    ((q4.k0_2) this.argument).z();
                    return;
                }
                return;
            case 3:
                // Callbacks registered for the exact event run first, then those registered for
                // ON_ANY. Both use the same target observer.
                HashMap hashMap = ((androidx.lifecycle.b_2) this.argument).a;
                List list = (List) hashMap.get(event);
                androidx.lifecycle.t_2 observer = (androidx.lifecycle.t_2) this.target;
                androidx.lifecycle.b_2.a(list, owner, event, observer);
                androidx.lifecycle.b_2.a((List) hashMap.get(Lifecycle.Event.ON_ANY), owner, event, observer);
                return;
            default:
                switch (event.ordinal()) {
                    // Ordinal 1 is ON_START. The frame is cleared and the layout inflated again on
                    // each start, so a start after a stop gets a fresh binding.
                    case 1:
                        ViewComponent viewBindingHolder = (ViewComponent) this.target;
                        FrameLayout frameLayout = viewBindingHolder.frameLayout;
                        if (frameLayout != null) {
                            frameLayout.removeAllViews();
                            // Inflated with attach set to true, so the root joins the frame. The
                            // lifecycle owner is set so LiveData in the layout follows this
                            // lifecycle.
                            androidx.databinding.ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(frameLayout.getContext()), viewBindingHolder.layoutId, frameLayout, true);
                            inflate.setLifecycleOwner(owner);
                            viewBindingHolder.binding = inflate;
                            viewBindingHolder.bindViewModelIfEnabled(owner);
                            return;
                        }
                        return;
                    // Ordinal 5 is ON_DESTROY. The binding, frame and owner are released, and the
                    // observer removes itself, so the holder keeps no view after destroy.
                    case 5:
                        ViewComponent viewBindingHolder2 = (ViewComponent) this.target;
                        androidx.databinding.ViewDataBinding binding = viewBindingHolder2.binding;
                        if (binding != null) {
                            binding.setLifecycleOwner(null);
                        }
                        // Unbinds using the argument owner passed at construction, not the owner
                        // from the event.
                        viewBindingHolder2.unbindViewModel((LifecycleOwner) this.argument);
                        viewBindingHolder2.binding = null;
                        ViewGroup viewGroup = viewBindingHolder2.frameLayout;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        viewBindingHolder2.frameLayout = null;
                        viewBindingHolder2.owner = null;
                        owner.getLifecycle().removeObserver(this);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Kind 3 constructor. Callback info for the observer's class is looked up in the map of d_2.c
     * and is computed through its a method when absent.
     */
    public LifecycleObserverAdapter(androidx.lifecycle.t_2 observer) {
        this.kind = 3;
        this.target = observer;
        androidx.lifecycle.d_2 cache = androidx.lifecycle.d_2.c;
        Class cls = observer.getClass();
        androidx.lifecycle.b_2 callbackInfo = (androidx.lifecycle.b_2) cache.a.get(cls);
        this.argument = callbackInfo == null ? cache.a(cls, null) : callbackInfo;
    }

    /**
     * Used for kind 0, kind 2 and the default branch. The caller must pass objects that match the
     * casts for that kind in onStateChanged, or dispatch throws ClassCastException.
     */
    public LifecycleObserverAdapter(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
