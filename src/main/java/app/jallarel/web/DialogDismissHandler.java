/*
 * Dismiss listener for dialogs of HybridWebChromeClient. Each case of the switch, including the
 * default, runs promptHandler, so the actionId passed in never changes what a dismissal does. The
 * dialog argument is ignored.
 */
package app.jallarel.web;

import android.content.DialogInterface;

import kr.co.selrifen.jallarel.HybridWebChromeClient;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Stored and switched on, but every branch below leads to the same promptHandler call.
     */
    public final int actionId;
    public final HybridWebChromeClient client;

    public DialogDismissHandler(HybridWebChromeClient hybridWebChromeClient, int i2) {
        this.actionId = i2;
        this.client = hybridWebChromeClient;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HybridWebChromeClient hybridWebChromeClient = this.client;
        // Dismissal runs for any way the dialog closes, so promptHandler runs even after a button
        // listener has already acted on the same dialog.
        switch (this.actionId) {
            case 0:
                int i2 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.promptHandler.invoke();
                return;
            case 1:
                int i3 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.promptHandler.invoke();
                return;
            default:
                int i4 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.promptHandler.invoke();
                return;
        }
    }
}
