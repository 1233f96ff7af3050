/*
 * Static helpers that build the portal's login and main page addresses and the app's notification
 * deep link by string concatenation. The main page choice follows AppFlags.newMainEnabled. Every
 * buildLoginUrlDefaults overload ends in buildLoginUrl with "N" as the last argument.
 */
package app.bridge2;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import k2.AppFlags;
import appui.UiUtilsKt;
import types.TabType;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Builds the login, notification and main page URLs.
 */
public final class LoginUrls {
    public static String mainUrl() {
        return AppFlags.newMainEnabled
                ? "https://www.study-portal.example/portal/pot/poti/appMain2024.do"
                : "https://www.study-portal.example/portal/pot/poti/main.do";
    }

    public static String buildLoginUrl(TabType tab, String nextUrl, String autoLoginSetting) {
        String loginBaseUrl = "https://www.study-portal.example/portal/pot/potl/login.do";
        String url = loginBaseUrl;
        // The base has no '?', so the first parameter starts with '?'.
        url += (StringsKt.contains(url, '?', false) ? "&" : "?") + "nextTab=";
        // A null or NONE tab leaves nextTab empty, but the key is still sent.
        if (tab != null && tab != TabType.NONE) {
            url += tab.value;
        }

        url += "&nextUrl=";
        if (nextUrl != null && !StringsKt.isBlank(nextUrl)) {
            byte[] bytes = nextUrl.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // nextUrl is Base64-encoded from UTF-8 without line breaks, then URL-encoded, because
            // Base64 output may contain '+', '/' and '='.
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            url += UiUtilsKt.urlEncode(encoded);
        }
        // With a null tab and nextUrl and "N", the result ends in
        // login.do?nextTab=&nextUrl=&autoLoginKey=&ignorePopupYn=N&autoLoginKey2=.
        url += "&autoLoginKey=";
        url += "&ignorePopupYn=";
        url += autoLoginSetting;
        url += "&autoLoginKey2=";
        return url;
    }

    /**
     * Calls {@link #buildLoginUrl} with "N" for ignorePopupYn.
     * Bit 1 of {@code mask} drops the tab, bit 2 drops the next URL.
     */
    public static String buildLoginUrl() {
        return buildLoginUrlDefaults(null, null, 3);
    }

    public static String buildLoginUrlDefaults() {
        return buildLoginUrlDefaults(null, null, 3);
    }

    /**
     * Mask 3, used by both no-argument forms, gives the login URL with no tab and no next URL;
     * mask 0 passes both through.
     */
    public static String buildLoginUrlDefaults(TabType tab, String nextUrl, int mask) {
        if ((mask & 1) != 0) {
            tab = null;
        }

        if ((mask & 2) != 0) {
            nextUrl = null;
        }

        return buildLoginUrl(tab, nextUrl, "N");
    }

    public static String notificationUrl(TabType tab, String nextUrl, Boolean loginYn) {
        String s = "studyapp://notification";
        // tab must be non-null, since it is dereferenced here.
        if (!tab.skipTab) {
            s += (StringsKt.contains(s, '?', false) ? "&" : "?") + "nextTab=" + tab.value;
        }
        if (loginYn != null) {
            s += (StringsKt.contains(s, '?', false) ? "&" : "?") + "loginYn=" + (Intrinsics.areEqual(loginYn, Boolean.TRUE) ? "Y" : "N");
        }
        if (nextUrl != null && !StringsKt.isBlank(nextUrl)) {
            s += (StringsKt.contains(s, '?', false) ? "&" : "?") + "nextUrl=" + nextUrl;
        }
        return s;
    }

    /** The form the Kotlin callers use with tab and next URL given. */
    public static String buildLoginUrlDefaults(TabType tab, String nextUrl) {
        return buildLoginUrlDefaults(tab, nextUrl, 0);
    }

}
