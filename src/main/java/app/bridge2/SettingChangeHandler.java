/*
 * One Function1 class serves three setting observers, chosen by the kind given at construction: 0
 * handles the download path string, 1 a BackgroundPlayType, and any other value a NetworkType.
 * Each branch compares the new value with the one cached on the EBSiApp. Only when they differ
 * does it update the cache and write the value through NetworkSession.putSetting under that
 * branch's key, so repeating the same value causes no write. Every call returns Unit.
 */
package app.bridge2;

import kr.co.selrifen.EBSiApp;
import model.BackgroundPlayType;
import network.NetworkType;
import app.network.NetworkSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingChangeHandler implements Function1<Object, Unit> {
    /**
     * Fixed per instance and never range-checked, so any kind other than 0 or 1 gets the
     * NetworkType handling and casts its argument to that type.
     */
    public final int kind;
    public final EBSiApp app;
    public final NetworkSession coreService;

    public SettingChangeHandler(EBSiApp eBSiApp, NetworkSession networkSession, int i) {
        this.kind = i;
        this.app = eBSiApp;
        this.coreService = networkSession;
    }

    @Override
    public final Unit invoke(Object obj) {
        int i = this.kind;
        NetworkSession networkSession = this.coreService;
        EBSiApp eBSiApp = this.app;
        Unit contentInfo = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The argument is cast to the chosen branch's type, so a value of another type
                // throws ClassCastException.
                String str = (String) obj;
                int i2 = EBSiApp.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(eBSiApp, "this$0");
                Intrinsics.checkNotNullParameter(networkSession, "$coreService");
                String str2 = eBSiApp.appUserId;
                // A null cached value throws UninitializedPropertyAccessException. The message
                // carries the property name passed here, not the field's own name.
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadPath");
                    throw null;
                }
                // Strings are compared by value, so an equal string in a different object still
                // skips the write.
                if (!Intrinsics.areEqual(str2, str)) {
                    eBSiApp.appUserId = str;
                    if (str != null) {
                        networkSession.putSetting("KEY_SETTING_DOWNLOAD_PATH", str);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadPath");
                        throw null;
                    }
                }
                return contentInfo;
            case 1:
                BackgroundPlayType backgroundPlayType = (BackgroundPlayType) obj;
                int i3 = EBSiApp.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(eBSiApp, "this$0");
                Intrinsics.checkNotNullParameter(networkSession, "$coreService");
                BackgroundPlayType backgroundPlayType2 = eBSiApp.userData;
                if (backgroundPlayType2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backgroundPlayType");
                    throw null;
                }
                // In this branch and the NetworkType branch, values are compared by reference, and
                // the stored setting is the value's code rather than the object itself.
                if (backgroundPlayType2 != backgroundPlayType) {
                    eBSiApp.userData = backgroundPlayType;
                    if (backgroundPlayType != null) {
                        networkSession.putSetting("KEY_SETTING_BACKGROUND_PLAY", backgroundPlayType.code);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("backgroundPlayType");
                        throw null;
                    }
                }
                return contentInfo;
            default:
                NetworkType networkType = (NetworkType) obj;
                int i4 = EBSiApp.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(eBSiApp, "this$0");
                Intrinsics.checkNotNullParameter(networkSession, "$coreService");
                NetworkType networkType2 = eBSiApp.homeData;
                if (networkType2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataNetworkType");
                    throw null;
                }
                if (networkType2 != networkType) {
                    eBSiApp.homeData = networkType;
                    if (networkType != null) {
                        networkSession.putSetting("KEY_SETTING_DATA_NETWORK", networkType.code);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataNetworkType");
                        throw null;
                    }
                }
                return contentInfo;
        }
    }
}
