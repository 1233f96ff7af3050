/*
 * Handles lifecycle events in one of two ways, chosen by kind. Kind 0 waits for ON_START on the
 * session's registry, unhooks itself and launches MainStartLambda in the main activity's scope.
 * Other kinds keep a ViewComponent's binding in step with the owner: they inflate the binding on
 * one event and tear it down on another.
 */
package app.main.flow;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kr.co.selrifen.ui.main.MainActivity;

import app.network.NetworkSession;

import component.ViewComponent;

/**
 * The app's lifecycle observers (LifecycleObserverAdapter kind 0 and its default kind, the app
 * cases of that merge bin). Kind 0 starts the main flow once the core service has started; any
 * other kind binds a ViewComponent's layout. target and argument must have the types that kind
 * casts them to, or dispatch throws ClassCastException.
 */
public final class AppLifecycleObserver implements LifecycleEventObserver {
    public final Object argument;
    public final int kind;
    public final Object target;

    public AppLifecycleObserver(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Kind 0 expects a NetworkSession target and a MainActivity argument. Other kinds expect a
        // ViewComponent target and, for teardown, a LifecycleOwner argument.
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_START) {
                    ((NetworkSession) this.target).lifecycleRegistry.removeObserver(this);
                    MainActivity activity = (MainActivity) this.argument;
                    kotlinx.coroutines.BuildersKt.launch(activity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainStartLambda(activity, null));
                    return;
                }
                return;
            default:
                // Lifecycle.Event ordinal 1 is ON_START and 5 is ON_DESTROY. The layout is rebuilt
                // at each start and released only at destroy.
                switch (event.ordinal()) {
                    case 1:
                        ViewComponent viewBindingHolder = (ViewComponent) this.target;
                        FrameLayout frameLayout = viewBindingHolder.frameLayout;
                        if (frameLayout != null) {
                            // Clearing the frame first makes a repeated ON_START replace the old
                            // layout rather than stack a second copy.
                            frameLayout.removeAllViews();
                            androidx.databinding.ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(frameLayout.getContext()), viewBindingHolder.layoutId, frameLayout, true);
                            // The binding is stored before the view model is bound, so
                            // bindViewModelIfEnabled sees it.
                            inflate.setLifecycleOwner(owner);
                            viewBindingHolder.binding = inflate;
                            viewBindingHolder.bindViewModelIfEnabled(owner);
                            return;
                        }
                        return;
                    case 5:
                        ViewComponent viewBindingHolder2 = (ViewComponent) this.target;
                        androidx.databinding.ViewDataBinding binding = viewBindingHolder2.binding;
                        if (binding != null) {
                            // Detaching the owner stops the binding from observing after destroy.
                            binding.setLifecycleOwner(null);
                        }
                        viewBindingHolder2.unbindViewModel((LifecycleOwner) this.argument);
                        viewBindingHolder2.binding = null;
                        ViewGroup viewGroup = viewBindingHolder2.frameLayout;
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        viewBindingHolder2.frameLayout = null;
                        viewBindingHolder2.owner = null;
                        // Every reference is cleared before the observer unregisters, so the
                        // holder keeps no views or owner.
                        owner.getLifecycle().removeObserver(this);
                        return;
                    default:
                        return;
                }
        }
    }
}
