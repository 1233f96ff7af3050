/*
 * Casts an object to OnBackInvokedCallback, reads MediaInfo values from a Bundle under two fixed
 * keys, and registers an m3 callback at overlay priority.
 */
package app.android.compat;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.m3;

import java.util.ArrayList;

import media.MediaInfo;

public abstract class BackDispatchHelper {

    public static OnBackInvokedCallback castBackCallback(Object o) {

        return (OnBackInvokedCallback) o;
    }

    /**
     * Uses the class-typed getParcelable overload, which returns null when "extraPlayMediaInfo" is
     * absent.
     */
    public static Object getPlayMediaInfo(Bundle bundle) {

        return bundle.getParcelable(
                "extraPlayMediaInfo", MediaInfo.class);
    }

    public static ArrayList getPlayList(Bundle bundle) {

        return bundle.getParcelableArrayList(
                "extraPlayList", MediaInfo.class);
    }

    /**
     * PRIORITY_OVERLAY places this callback ahead of callbacks registered at the default priority.
     */
    public static void registerOverlayPriorityBackCallback(OnBackInvokedDispatcher dispatcher, m3 callback) {

        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
