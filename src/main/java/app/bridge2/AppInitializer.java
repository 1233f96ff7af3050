package app.bridge2;

import android.content.SharedPreferences;

import app.player.actions.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.measurement.l4_2;
import hf.Logger;
import j$.util.concurrent.ConcurrentHashMap;
import jd.ConnectionFunction;
import k2.AppFlags;
import kr.co.selrifen.EBSiApp;
import oj.PrintLogger;
import rj.Koin;
import rj.KoinAppDeclaration;
import ug.ErrorActionParser;
import ug.HomeType;
import ug.Prefs;
import vc.ContentInfo;
import xj.LogLevel;
import yj.ModuleDefinitions;
import zf.DurationFormatter;
import zf.NanoTimer;
import zf.StartupTimer;
import zf.TimeUnitKind;

import java.util.List;

/**
 * EBSiApp callbacks: Koin start-up (0) and simple home type changes (otherwise).
 */
public final class AppInitializer implements ConnectionFunction {
    /**
     * 0 runs the Koin start-up declaration; any other value handles a simple home type change.
     */
    public final int classId;
    public final EBSiApp app;

    public AppInitializer(EBSiApp eBSiApp, int i) {
        this.classId = i;
        this.app = eBSiApp;
    }

    @Override // jd.ConnectionFunction
    public final Object invoke(Object obj) {
        EBSiApp eBSiApp = this.app;
        switch (this.classId) {
            case 0: {
                KoinAppDeclaration koinAppDeclaration = (KoinAppDeclaration) obj;
                int initMarker = EBSiApp.initMarker;
                Intrinsics.checkNotNullParameter(koinAppDeclaration, "$this$startKoin");
                LogLevel debugLevel = LogLevel.DEBUG;
                // The logger is set to DEBUG, and the INFO checks below compare against this
                // level.
                Logger printLogger = new PrintLogger(0);
                printLogger.level = debugLevel;
                Koin koin = koinAppDeclaration.koin;
                koin.logger = printLogger;
                LogLevel infoLevel = LogLevel.INFO;
                if (debugLevel.compareTo(infoLevel) <= 0) {
                    koin.logger.display(infoLevel, "[init] declare Android Context");
                }
                // This first module is built from the app and loaded with override allowed, before
                // the configured modules.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(13, eBSiApp);
                ModuleDefinitions moduleDefinitions = new ModuleDefinitions();
                lambdaDispatcher.invoke(moduleDefinitions);
                koin.loadModules(l4_2.q(moduleDefinitions), true);
                ModuleDefinitions appModule = ConfigHolder.config;
                // ConfigHolder.config must not be null.
                Intrinsics.checkNotNullParameter(appModule, "modules");
                List modules = l4_2.q(appModule);
                // Reads the level from the logger installed above.
                int compareTo = ((LogLevel) koin.logger.level).compareTo(infoLevel);
                boolean allowOverride = koinAppDeclaration.allowOverride;
                if (compareTo <= 0) {
                    // Time the module loading and log the definition count
                    int timerMarker = StartupTimer.initMarker;
                    // Timing wraps only the second loadModules call.
                    long mark = System.nanoTime() - StartupTimer.origin;
                    koin.loadModules(modules, allowOverride);
                    long elapsed = NanoTimer.elapsedSince(mark);
                    int size = ((ConcurrentHashMap) koin.instanceRegistry.instances).size();
                    Logger logger = koin.logger;
                    StringBuilder sb = new StringBuilder("Started ");
                    sb.append(size);
                    sb.append(" definitions in ");
                    int precision = DurationFormatter.defaultPrecision;
                    // Elapsed time is converted to microseconds and divided by 1000 to give
                    // fractional milliseconds: 2500 µs prints as "2.5 ms".
                    logger.log(infoLevel, sb.append(DurationFormatter.convert(elapsed, TimeUnitKind.MICROSECONDS) / 1000.0).append(" ms").toString());
                } else {
                    koin.loadModules(modules, allowOverride);
                }
                return ContentInfo.INSTANCE;
            }
            default: {
                HomeType homeType = (HomeType) obj;
                int initMarker = EBSiApp.initMarker;
                // simpleHomeType must be set before any change arrives, or this throws.
                HomeType currentType = eBSiApp.simpleHomeType;
                if (currentType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("simpleHomeType");
                    throw null;
                }
                // A repeat of the current type writes nothing and leaves the flag as it is.
                if (currentType != homeType) {
                    boolean z2;

                    eBSiApp.simpleHomeType = homeType;
                    if (ErrorActionParser.instance == null) {
                        ErrorActionParser.instance = new ErrorActionParser();
                    }
                    Intrinsics.checkNotNull(ErrorActionParser.instance);
                    HomeType savedType = eBSiApp.simpleHomeType;
                    if (savedType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("simpleHomeType");
                        throw null;
                    }
                    String code = savedType.code;
                    // File and key names both go through Prefs.resolveName.
                    SharedPreferences sharedPreferences = eBSiApp.getSharedPreferences(Prefs.resolveName("core_service"), 0);
                    String key = Prefs.resolveName("KEY_MAIN_PAGE_SIMPLE");
                    // The code is stored wrapped, so code "X" is saved as "Oo_X_oO".
                    String value = "Oo_" + code + "_oO";
                    // Without preferences the in-memory type and flag still change; apply() writes
                    // in the background.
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
                    if (newType == HomeType.ON) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    // The new main page is enabled only for HomeType.ON; LoginUrls.mainUrl reads
                    // this flag.
                    AppFlags.newMainEnabled = z2;
                }
                return ContentInfo.INSTANCE;
            }
        }
    }
}
