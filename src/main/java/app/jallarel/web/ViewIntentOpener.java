package app.jallarel.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Offers a uri to the handler as an ACTION_VIEW intent (DEFAULT category, new task); the handler
 * says whether it was handled. With no activity to open it the answer is false.
 */
public final class ViewIntentOpener implements Function1<String, Boolean> {
    public final IntentStarter handler;

    public ViewIntentOpener(IntentStarter handler) {
        this.handler = handler;
    }

    @Override
    public final Boolean invoke(String data) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return handler.invoke(intent);
        } catch (ActivityNotFoundException e) {
            Timber.Forest.e(e);
            return false;
        }
    }
}
