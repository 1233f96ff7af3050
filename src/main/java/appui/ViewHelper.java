package appui;

import android.view.View;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The app's view helpers: show fades a view in, hide fades it out and then makes it GONE and runs
 * the given end action; formatTime writes a play time in milliseconds as mm:ss, or hh:mm:ss when it
 * has hours or when withHours is set.
 */
public final class ViewHelper {
    private static final long FADE_MS = 300L;

    private ViewHelper() {
    }

    public static void show(View view) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(FADE_MS).withEndAction(null);
    }

    public static void hide(View view, Function0<?> onHidden) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> {
            view.setVisibility(View.GONE);
            onHidden.invoke();
        });
    }

    public static String formatTime(boolean withHours, long millis) {
        long seconds = Math.max(millis, 0L) / 1000L;
        long hours = seconds / 3600L;
        if (withHours || hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
