/*
 * Click listener for the prompt dialog's confirm button. It reads the current text of the edit
 * field and passes it to the chrome client's dialogHandler.
 */
package app.jallarel.web;

import android.content.DialogInterface;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import kr.co.selrifen.jallarel.HybridWebChromeClient;

public final class PromptConfirmListener implements DialogInterface.OnClickListener {
    public final AppCompatEditText editText;
    public final HybridWebChromeClient client;

    public PromptConfirmListener(HybridWebChromeClient hybridWebChromeClient, AppCompatEditText appCompatEditText) {
        this.client = hybridWebChromeClient;
        this.editText = appCompatEditText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int i3 = HybridWebChromeClient.$r8$clinit;
        HybridWebChromeClient hybridWebChromeClient = this.client;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
        Editable text = this.editText.getText();
        // getText can return null, in which case null is passed on instead of an empty string.
        hybridWebChromeClient.dialogHandler.invoke(text != null ? text.toString() : null);
    }
}
