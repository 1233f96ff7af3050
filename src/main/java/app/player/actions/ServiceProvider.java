/*
 * Returns a different value on each call to invoke, chosen by the kind fixed at construction. Some
 * kinds build values directly: Handlers, a fixed six-element Float array, a random UUID string, an
 * empty string or Unit. Kinds 4 and 5 look up non-public SQLiteDatabase methods by reflection, and
 * kind 5 gets kind 4's result by creating a new instance. Most remaining kinds fetch a type from
 * the global Koin container. The Context kinds throw their own IllegalStateException when Koin has
 * not been started.
 */
package app.player.actions;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import app.database.AppComponent;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.ui.player.PlayerActivity;
import app.network.NetworkSession;
import appui.ToastHelper;
import app.bridge2.PopupViewModel;
import app.download2.DownloadFileManager;

public final class ServiceProvider implements Function0 {
    /**
     * Any value outside 0 to 25, including negatives, falls to the default branch and returns
     * Boolean.TRUE.
     */
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    /**
     * The marker argument is ignored; the result is the same as calling the one-argument
     * constructor.
     */
    public ServiceProvider(DefaultConstructorMarker defaultConstructorMarker, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                boolean resumed = PlayerActivity.isResumed;
                // The no-argument Handler binds to the calling thread's Looper, so this kind fails
                // on a thread without one. Kind 3 does not depend on the caller's thread.
                return new Handler();
            }
            case 1: {
                boolean resumed = PlayerActivity.isResumed;
                // Holds 3.3, 2.3, 2.7, 3.3, 4.0 and 4.7; slots 0 and 3 hold the same boxed Float
                // object.
                Float[] floatArr = new Float[6];
                Float f = 3.3f;
                floatArr[0] = f;
                float f2 = 2.7f;
                floatArr[1] = Float.valueOf(2.3f);
                floatArr[2] = Float.valueOf(f2);
                floatArr[3] = f;
                floatArr[4] = Float.valueOf(4.0f);
                floatArr[5] = Float.valueOf(4.7f);
                return floatArr;
            }
            case 2:
                return Unit.INSTANCE;
            case 3:
                return new Handler(Looper.getMainLooper());
            case 4: {
                // Hidden SQLiteDatabase accessor; null when it can't be reached.
                Method threadSession = null;
                try {
                    // Nothing is cached, so each invoke repeats the lookup. Any Throwable,
                    // including a missing method or a setAccessible failure, leaves the result
                    // null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    threadSession = declaredMethod;
                } catch (Throwable ignored) {
                }
                return threadSession;
            }
            case 5: {
                // beginTransaction on the session type; null when it can't be reached.
                Method beginTransaction = null;
                try {
                    // The lookup runs on the return type of the kind 4 method, using
                    // parameters (int, SQLiteTransactionListener, int, CancellationSignal). A null
                    // method or a null return type also gives null.
                    Method method = (Method) new ServiceProvider(4).invoke();
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            beginTransaction = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                }
                return beginTransaction;
            }
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 and 9 only read the companion field, which loads HybridInterface's
                // class, and then return Unit.
                HybridInterface.Companion companion = HybridInterface.Companion;
                return Unit.INSTANCE;
            case 9:
                HybridInterface.Companion companion2 = HybridInterface.Companion;
                return Unit.INSTANCE;
            case 10:
                return "";
            case 11:
                // Kinds 11, 14 and 20 are identical. getOrNull lets them throw their own
                // IllegalStateException, with their own message, before Koin has started.
                Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
                if (koinApplication != null) {
                    // The lookup uses no qualifier and no parameters, so it returns whatever
                    // default Context binding the container has.
                    return (Context) koinApplication.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 12:
                // Each call gives a new random UUID in its standard 36-character text form.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                return uuid;
            case 13:
                // These kinds use GlobalContext.get(), so when Koin has not started the failure
                // comes from Koin, not from this class. Several of these kinds repeat the same
                // lookup, for example 13, 16 and 23.
                return (PopupViewModel) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, null);
            case 14:
                Koin koinApplication2 = GlobalContext.INSTANCE.getOrNull();
                if (koinApplication2 != null) {
                    return (Context) koinApplication2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 15:
                return (Application) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            case 16:
                return (PopupViewModel) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, null);
            case 17:
                return (DownloadFileManager) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DownloadFileManager.class), null, null);
            case 18:
                return (NetworkSession) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(NetworkSession.class), null, null);
            case 19:
                return (AppComponent) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
            case 20:
                Koin koinApplication3 = GlobalContext.INSTANCE.getOrNull();
                if (koinApplication3 != null) {
                    return (Context) koinApplication3.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 21:
                return (ToastHelper) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(ToastHelper.class), null, null);
            case 22:
                return (NetworkSession) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(NetworkSession.class), null, null);
            case 23:
                return (PopupViewModel) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, null);
            case 24:
                return (DownloadFileManager) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DownloadFileManager.class), null, null);
            case 25:
                return (AppComponent) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppComponent.class), null, null);
            default:
                return Boolean.TRUE;
        }
    }
}
