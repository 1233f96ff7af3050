/*
 * Bundles three untyped arguments with a mode so a step can run later through invoke. invoke casts
 * the arguments to the types that mode expects, then either starts playback through a
 * PlayerNavigator or forwards a WebView callback to a JallaRelClient helper.
 */
package app.player.actions;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;
import app.jallarel.web.JallaRelClient;

/**
 * Mode 0 plays a file, and modes 1 and 2 pass through JallaRelClient helpers. Any other mode
 * does nothing.
 */
public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the invoke branch; first, second and third are read as different types per mode, so
     * callers must order them to match.
     */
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "this$1");
                PlayerController playerController = activity.playerController;
                // A null navigator throws above even when nothing would play. Playback then runs
                // only when a controller exists and findNextItem(controller, file, 1) finds an
                // item; otherwise Unit is returned with no effect.
                if ((playerController != null ? PlayerController.findNextItem(playerController, file, 1) : null) != null) {
                    navigator.playMediaInfo(file);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                WebView webView = (WebView) this.second;
                // Modes 1 and 2 return the helper's result, not Unit.
                return JallaRelClient.defaultShouldOverrideRequest((JallaRelClient) this.first, webView, (WebResourceRequest) this.third);
            case 2:
                WebView view = (WebView) this.second;
                return JallaRelClient.defaultShouldOverrideUrl((JallaRelClient) this.first, view, (String) this.third);
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
