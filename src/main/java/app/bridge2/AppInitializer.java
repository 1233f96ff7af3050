/*
 * Gives the app object two callbacks through one Function1, and the classId set at construction
 * picks which one runs. Id 0 receives the KoinApplication being started and sets its logger, then
 * its Android context, then the app module, in that order. Any other id receives a HomeType. When
 * that type differs from the app's current simple home type, the code stores it on the app, saves
 * its code to shared preferences and sets AppFlags.newMainEnabled, which LoginUrls.mainUrl reads
 * to pick the main page. Both branches return Unit.
 */
package app.bridge2;

import android.content.SharedPreferences;

import k2.AppFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.selrifen.EBSiApp;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.logger.PrintLogger;
import org.koin.core.module.Module;
import ug.HomeType;
import app.network.NetworkSession;
import appui.AppSettings;

/**
 * EBSiApp callbacks: Koin start-up (0) and simple home type changes (otherwise).
 */
public final class AppInitializer implements Function1<Object, Object> {
    /**
     * Fixed for the object's life; 0 selects the Koin set-up, any other value the home type
     * change.
     */
    public final int classId;
    public final EBSiApp app;

    public AppInitializer(EBSiApp eBSiApp, int i) {
        this.classId = i;
        this.app = eBSiApp;
    }

    @Override
    public final Object invoke(Object obj) {
        EBSiApp eBSiApp = this.app;
        switch (this.classId) {
            case 0: {
                KoinApplication koinAppDeclaration = (KoinApplication) obj;
                int initMarker = EBSiApp.initMarker;
                Intrinsics.checkNotNullParameter(koinAppDeclaration, "$this$startKoin");
                // The logger is set to DEBUG, so the INFO lines of the steps below are printed.
                koinAppDeclaration.logger(new PrintLogger(Level.DEBUG));
                // The Android context module (the app as Application and Context) is loaded with
                // override allowed, before the configured modules ("[init] declare Android Context").
                KoinExtKt.androidContext(koinAppDeclaration, eBSiApp);
                // The null check throws before modules() if ConfigHolder.config has no module yet.
                Module appModule = ConfigHolder.config;
                Intrinsics.checkNotNullParameter(appModule, "modules");
                // Loads the app singletons and logs "Started N definitions in X ms".
                koinAppDeclaration.modules(appModule);
                return Unit.INSTANCE;
            }
            default: {
                HomeType homeType = (HomeType) obj;
                int initMarker = EBSiApp.initMarker;
                HomeType currentType = eBSiApp.simpleHomeType;
                // simpleHomeType must already be set on the app; if it is null, this throws the
                // Kotlin uninitialized-property exception instead of comparing.
                if (currentType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simpleHomeType");
                    throw null;
                }
                // Passing the current type again does nothing: no preference write and no flag
                // change.
                if (currentType != homeType) {
                    boolean z2;

                    eBSiApp.simpleHomeType = homeType;
                    if (AppSettings.instance == null) {
                        AppSettings.instance = new AppSettings();
                    }
                    Intrinsics.checkNotNull(AppSettings.instance);
                    HomeType savedType = eBSiApp.simpleHomeType;
                    if (savedType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("simpleHomeType");
                        throw null;
                    }
                    String code = savedType.code;
                    // File and key names both go through NetworkSession.wrapKey, as NetworkSession's own prefs.
                    SharedPreferences sharedPreferences = eBSiApp.getSharedPreferences(NetworkSession.wrapKey("core_service", false), 0);
                    String key = NetworkSession.wrapKey("KEY_MAIN_PAGE_SIMPLE", false);
                    // A code of "A" is saved as "Oo_A_oO".
                    String value = "Oo_" + code + "_oO";
                    // If getSharedPreferences returns null, the save is skipped, but the type and
                    // the flag still change.
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(key, value);
                        editor.apply();
                    }
                    HomeType newType = eBSiApp.simpleHomeType;
                    if (newType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("simpleHomeType");
                        throw null;
                    }
                    // Only HomeType.ON enables the new main page; every other type disables it.
                    if (newType == HomeType.ON) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    AppFlags.newMainEnabled = z2;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
