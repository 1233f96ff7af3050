/*
 * Reads SDK extension versions, builds a RouteDiscoveryPreference.Builder, lists historical
 * process exit reasons and sets transient system-bar behavior, each through a single platform
 * call.
 */
package app.android.compat;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import java.util.List;

import qa.h0_2;

public abstract class SdkExtensionHelper {

    public static int getSdkExtensionVersion31() {

        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getSdkExtensionVersionMax() {

        // Passes 1000000 where the other two version getters pass Build.VERSION_CODES.S and
        // Build.VERSION_CODES.R.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(h0_2 list) {

        // The false argument is the activeScan flag, so discovery with this preference does not
        // request active scanning.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static List getProcessExitReasons(ActivityManager manager) {

        // A null package selects this app's own package, pid 0 includes all of its processes, and
        // maxNum 0 places no limit on how many records are returned.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {

    }

    public static void setSystemBarsBehaviorTransient(WindowInsetsController windowInsetsController) {

        // Bars the app has hidden reappear briefly on a swipe from the screen edge and then hide
        // again on their own.
        windowInsetsController.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static int getSdkExtensionVersion30() {

        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
