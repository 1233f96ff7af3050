/*
 * Checks whether an installed app can take an intent. A package manager query with no flags lists
 * the matching activities. A non-empty list launches IntentStartCoroutine on the main dispatcher,
 * and an empty list shows a toast through the client's lazily created helper.
 */
package app.jallarel.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import appui.ToastHelper;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Starts an intent for the web view client (SubjectQueryCallback mode 1) when an installed app
 * resolves it, else tells there is none. The answer says whether a handler was found.
 */
public final class IntentStarter implements Function1<Intent, Boolean> {
    public final PackageManager packageManager;
    public final Context context;
    public final JallaRelClient client;

    public IntentStarter(PackageManager packageManager, Context context, JallaRelClient client) {
        this.packageManager = packageManager;
        this.context = context;
        this.client = client;
    }

    @Override
    public final Boolean invoke(Intent intent) {
        boolean found;
        try {
            // The start is only queued, so true means a handler was listed, not that the activity
            // has opened; anything thrown inside the coroutine does not reach this catch.
            found = !packageManager.queryIntentActivities(intent, 0).isEmpty();
            if (found) {
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IntentStartCoroutine(intent, context, null));
            } else {
                ToastHelper.show((ToastHelper) client.hybridLazy.getValue(), "실행 할 앱이 없습니다.", 6);
            }
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException raised here is logged and answered as false.
            Timber.Forest.e(e);
            found = false;
        }
        return found;
    }
}
