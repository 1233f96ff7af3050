/*
 * Adapts a one-argument Kotlin function to Android's dialog click callback. The which field picks
 * a switch branch, but both branches check the callback and the dialog and then invoke the
 * callback with the dialog, so the result is the same for any value. The button index passed to
 * onClick is not read.
 */
package app.player.actions;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the first branch and any other value the default; neither changes what happens.
     */
    public final int which;
    public final kotlin.jvm.functions.Function1 onClicked;

    public DialogClickListener(kotlin.jvm.functions.Function1 callback, int i) {
        this.which = i;
        this.onClicked = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                kotlin.jvm.functions.Function1 onClicked = this.onClicked;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClicked, "$onClicked");
                // A null dialog throws here, before the callback runs.
                kotlin.jvm.internal.Intrinsics.checkNotNull(dialogInterface);
                onClicked.invoke(dialogInterface);
                return;
            default:
                kotlin.jvm.functions.Function1 onClicked2 = this.onClicked;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClicked2, "$onClicked");
                kotlin.jvm.internal.Intrinsics.checkNotNull(dialogInterface);
                onClicked2.invoke(dialogInterface);
                return;
        }
    }
}
