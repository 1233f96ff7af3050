/*
 * Dialog button handler whose kind chooses one of three confirmations for the activity it was
 * built with. Kind 0 calls finishAffinity on the main activity, closing it with the activities
 * below it in its task that share its affinity. Kind 1 logs the user out. Any other kind discards
 * a recording and closes the recorder screen. The target must be a MainActivity for kinds 0 and 1
 * and a RecordActivity otherwise, or the cast throws.
 */
package app.main.flow;

import android.app.Activity;
import android.content.DialogInterface;

import databinding.RecordBinding;
import app.login.LoginCoroutine;
import app.login.LoginViewModel;

import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.ui.main.MainActivity;
import kr.co.selrifen.ui.recorder.RecordActivity;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseWebActivity target;
    /**
     * Picks the branch. Any value other than 0 and 1 takes the recording branch.
     */
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseWebActivity target = this.target;
        switch (this.kind) {
            case 0: {
                int $mask = MainActivity.NO_FLAGS;
                Activity activity = (MainActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finishAffinity();
                return;
            }
            case 1: {
                int $mask0 = MainActivity.NO_FLAGS;
                MainActivity activity = (MainActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Login state and stored data are cleared before the coroutine starts, so it runs
                // against an already logged-out activity. Without a session store, logout ends
                // after this local clearing.
                activity.setLoginState(false);
                activity.clearLoginData();
                LoginViewModel store = activity.getSessionStore();
                if (store != null) {
                    kotlinx.coroutines.BuildersKt.launch(store, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginCoroutine(store, null));
                    return;
                } else {
                    return;
                }
            }
            default: {
                int $mask2 = RecordActivity.INITIAL_STATE;
                RecordActivity activity = (RecordActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Deletes the output file first. The binding must then be initialized, or the
                // method throws before the activity finishes and the dialog is dismissed.
                activity.getOutputFile().delete();
                RecordBinding binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding.recordView, "recordView");
                activity.finish();
                dialog.dismiss();
                return;
            }
        }
    }

    public ConfirmDialogClickListener(BaseWebActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }
}
