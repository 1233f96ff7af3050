package app.player.actions;

import android.net.ConnectivityManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import collections.NetworkConstraintState;
import collections.NullChecks;
import common.VoidResult;
import constraints.LogTags;
import functions.Resource;
import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;
import network.ConstraintNetworkCallback;
import app.jallarel.web.JallaRelClient;
import worker.WorkerLogs;

/**
 * Mode 0 plays a file, and modes 1 and 2 pass through JallaRelClient helpers. Any other mode
 * unregisters a network callback.
 */
public final class DeferredAction implements Resource {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredAction(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PlayerActivity activity = (PlayerActivity) this.first;
                MediaInfo file = (MediaInfo) this.second;
                PlayerNavigator navigator = (PlayerNavigator) this.third;
                NullChecks.checkNotNull(navigator, "this$1");
                PlayerController playerController = activity.playerController;
                // The file is played only when a controller exists and nextItem finds an item for
                // it. Otherwise nothing happens.
                if ((playerController != null ? PlayerController.findNextItem(playerController, file, 1) : null) != null) {
                    navigator.playMediaInfo(file);
                }
                return VoidResult.INSTANCE;
            case 1:
                WebView webView = (WebView) this.second;
                // Modes 1 and 2 return the helper's result, not VoidResult.
                return JallaRelClient.callSuperShouldOverrideRequest((JallaRelClient) this.first, webView, (WebResourceRequest) this.third);
            case 2:
                WebView view = (WebView) this.second;
                return JallaRelClient.callSuperShouldOverrideString((JallaRelClient) this.first, view, (String) this.third);
            default:
                NetworkConstraintState state = (NetworkConstraintState) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                ConstraintNetworkCallback networkCallback = (ConstraintNetworkCallback) this.third;
                // Only a registered callback is unregistered. ConnectivityManager throws
                // IllegalArgumentException for a callback that is not registered.
                if (state.registered) {
                    WorkerLogs.getInstance().log(LogTags.NETWORK_CONSTRAINT, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    break;
                }
                break;
        }
        return VoidResult.INSTANCE;
    }
}
