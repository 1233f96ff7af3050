/*
 * Provides UTC time zone and default format locale lookups, standalone capitalization for an ICU
 * DateFormat, four wrappers that complete an i_2 with a value or an exception, removal of a
 * MediaService's foreground notification, and a LocaleList comparison.
 */
package app.android.compat;

import android.app.Service;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.LocaleList;

import fk.i_2;
import fk.o_2;
import fk.r0_2;

import java.util.Locale;

import kr.co.selrifen.ui.player.service.MediaService;

public abstract class LocaleUtils {

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Locale getDefaultFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static void setStandaloneCapitalization(DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static void completeFutureExceptionally(i_2 completer, o_2 e) {
        completer.completeExceptionally(e);
    }

    public static void completeFutureWithResult(i_2 completer, r0_2 r) {
        completer.complete(r);
    }

    public static void completeFutureWithValue(i_2 completer, Object o) {
        completer.complete(o);
    }

    public static void completeFutureWithThrowable(i_2 completer, Throwable t) {
        completer.completeExceptionally(t);
    }

    public static void stopForegroundNotification(MediaService mediaService) {
        // STOP_FOREGROUND_REMOVE takes the service out of the foreground and also removes its
        // notification.
        mediaService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /**
     * The LocaleList's equals decides the result, so a null locales argument throws while a null o
     * simply yields false.
     */
    public static boolean isLocaleListEqual(Object o, LocaleList locales) {
        return locales.equals(o);
    }
}
