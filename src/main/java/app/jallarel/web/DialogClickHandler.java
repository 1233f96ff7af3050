/*
 * One click listener type serves several dialog buttons of HybridWebChromeClient, and the actionId
 * given at construction picks the handler. Ids 1 and 2 run alertHandler. Id 0 and every other id
 * run confirmHandler. Only the client's handler fields are used; the clicked dialog and button
 * index are ignored.
 */
package app.jallarel.web;

import android.content.DialogInterface;

import kr.co.selrifen.jallarel.HybridWebChromeClient;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Chosen once in the constructor and never changed; it alone decides which handler a click
     * runs.
     */
    public final int actionId;
    public final HybridWebChromeClient client;

    public DialogClickHandler(HybridWebChromeClient hybridWebChromeClient, int i2) {
        this.actionId = i2;
        this.client = hybridWebChromeClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        HybridWebChromeClient hybridWebChromeClient = this.client;
        // Example: new DialogClickHandler(client, 2) runs alertHandler on click, while an id such
        // as 5 falls to the default and runs confirmHandler, the same as id 0.
        switch (this.actionId) {
            case 0:
                int i3 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.confirmHandler.invoke();
                return;
            case 1:
                int i4 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.alertHandler.invoke();
                return;
            case 2:
                int i5 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.alertHandler.invoke();
                return;
            default:
                int i6 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.confirmHandler.invoke();
                return;
        }
    }
}
