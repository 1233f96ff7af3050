/*
 * Adapts a one-argument Kotlin function to an androidx Observer so it can be registered on
 * LiveData. onChanged forwards each value to the function. equals and hashCode are defined only
 * through the wrapped function, so two wrappers around the same function compare equal and can
 * stand in for each other when an observer is removed or looked up.
 */
package app.main.flow;

import androidx.lifecycle.Observer;

/**
 * LiveData observer wrapping a function. Every kind behaves the same.
 */
public final class FunctionObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Picks a switch branch in each method. Any int, including negatives and values above 6, lands
     * in some branch.
     */
    public final int kind;
    /**
     * The function that receives each change and whose identity defines equality.
     */
    public final kotlin.jvm.functions.Function1 target;

    public FunctionObserverWrapper(kotlin.jvm.functions.Function1 function, int i) {
        this.kind = i;
        this.target = function;
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter and whose delegate
     * equals target. This means an adapter of another class around the same function also matches.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                // Null and objects that are not both an observer and an adapter fail this test and
                // give false.
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    if (this.target.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate())) {
                        z = true;
                        break;
                    }
                    z = false;
                    break;
                }
                z = false;
                break;
            
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    if (this.target.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate())) {
                        z = true;
                        break;
                    }
                    z = false;
                    break;
                }
                z = false;
                break;
            
            default:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    if (this.target.equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate())) {
                        z = true;
                        break;
                    }
                    z = false;
                    break;
                }
                z = false;
                break;
        }
        return z;
    }

    /**
     * Exposes target so that other FunctionAdapter instances can compare against this one in their
     * own equals.
     */
    @Override
    public final kotlin.Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                return this.target;
            case 2:
                return this.target;
            case 3:
                return this.target;
            case 4:
                return this.target;
            case 5:
                return this.target;
            case 6:
                return this.target;
            default:
                return this.target;
        }
    }

    /**
     * Hashes only the target, which keeps it consistent with equals, since equals also ignores
     * kind.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.target.hashCode();
            case 1:
                return this.target.hashCode();
            case 2:
                return this.target.hashCode();
            case 3:
                return this.target.hashCode();
            case 4:
                return this.target.hashCode();
            case 5:
                return this.target.hashCode();
            case 6:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }

    /**
     * The value is passed through unchanged, null included, and the function's return value is
     * discarded.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.invoke(obj);
                return;
            case 1:
                this.target.invoke(obj);
                return;
            case 2:
                this.target.invoke(obj);
                return;
            case 3:
                this.target.invoke(obj);
                return;
            case 4:
                this.target.invoke(obj);
                return;
            case 5:
                this.target.invoke(obj);
                return;
            case 6:
                this.target.invoke(obj);
                return;
            default:
                this.target.invoke(obj);
                return;
        }
    }
}
