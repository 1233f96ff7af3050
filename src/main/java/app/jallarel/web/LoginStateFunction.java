/*
 * Recomputes the combined flag whenever one of its two sources changes. Each instance is attached
 * to a single source. Kind 0 receives the new loggedIn value and ORs it with the current
 * foreground value; any other kind receives the new foreground value and ORs it with the current
 * loggedIn value. The result is written to the shared MediatorLiveData, and a null source or null
 * value on the other side counts as false.
 */
package app.jallarel.web;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LoginStateFunction implements Function1  {
    public final int kind;
    public final MediatorLiveData lifecycleData;
    public final SessionViewModel viewModel;

    public LoginStateFunction(MediatorLiveData lifecycleData, SessionViewModel viewModel, int kind) {
        this.kind = kind;
        this.lifecycleData = lifecycleData;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The emitted value is unboxed below, so the sources must emit non-null Booleans.
        Boolean value = (Boolean) obj;
        switch (kind) {
            default: {
                MediatorLiveData liveData = this.lifecycleData;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                SessionViewModel sessionViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(sessionViewModel, "this$0");
                boolean active;
                if (!value) {
                    LiveData loggedIn = sessionViewModel.loggedIn;
                    Boolean loggedInValue;
                    active = loggedIn != null && (loggedInValue = (Boolean) loggedIn.getValue()) != null && loggedInValue;
                } else {
                    active = true;
                }
                // E.g. foreground turning false while loggedIn is true yields true; with loggedIn
                // false it yields false.
                liveData.setValue(active);
                return Unit.INSTANCE;
            }
            case 0:
        }
        MediatorLiveData liveData = this.lifecycleData;
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        SessionViewModel sessionViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(sessionViewModel, "this$0");
        boolean active;
        if (value) {
            active = true;
        } else {
            LiveData foreground = sessionViewModel.foreground;
            Boolean foregroundValue;
            active = foreground != null && (foregroundValue = (Boolean) foreground.getValue()) != null && foregroundValue;
        }
        // Kind 0: loggedIn turning false while foreground is false writes false; loggedIn turning
        // true writes true whatever foreground holds.
        liveData.setValue(active);
        return Unit.INSTANCE;
    }
}
