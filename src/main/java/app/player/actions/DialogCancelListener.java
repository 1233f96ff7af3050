/*
 * Adapts a one-argument Kotlin function to Android's dialog cancel callback, handing it the dialog
 * that was cancelled.
 */
package app.player.actions;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function1 onCancelled;

    public DialogCancelListener(kotlin.jvm.functions.Function1 callback) {
        this.onCancelled = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        kotlin.jvm.functions.Function1 onCancelled = this.onCancelled;
        // A null callback is caught only here, when the dialog is cancelled, not when the listener
        // is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancelled, "$tmp0");
        onCancelled.invoke(dialogInterface);
    }
}
