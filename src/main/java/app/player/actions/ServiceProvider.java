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

import app.database.AppComponent;
import kr.co.selrifen.hybridbase.HybridFunctionViaEmpty;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.ui.download.util.DownloadSupporter;
import kr.co.selrifen.ui.player.PlayerActivity;
import app.network.NetworkSession;
import appui.ClippableLayout;
import app.bridge2.PopupViewModel;
import app.download2.DownloadFileManager;

/**
 * Supplier whose kind, fixed at construction, selects what c() returns. Any kind outside 0 to 25,
 * including negatives, yields Boolean.TRUE. Both constructors behave the same, and the first
 * argument of the second one is ignored.
 */
public final class ServiceProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    public ServiceProvider(sj.a_2 defaultConstructorMarker, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                boolean resumed = PlayerActivity.isResumed;
                // The no-argument Handler binds to the calling thread's looper, so the call needs
                // a thread that has one. Kind 3 always uses the main looper.
                return new Handler();
            }
            case 1: {
                boolean resumed = PlayerActivity.isResumed;
                // Six values in a fixed order: 3.3, 2.3, 2.7, 3.3, 4.0, 4.7. Slots 0 and 3 hold
                // the same boxed instance. A new array is built on every call.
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
                return vc.s_2.a;
            case 3:
                return new Handler(Looper.getMainLooper());
            case 4: {
                // Hidden SQLiteDatabase accessor; null when it can't be reached.
                Method threadSession = null;
                try {
                    // Catching Throwable covers errors as well as exceptions here, so callers must
                    // handle a null result.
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
                    // The lookup runs on the return type of the method held by i5.c_2.A, using
                    // parameters (int, SQLiteTransactionListener, int, CancellationSignal). A null
                    // method or a null return type also gives null.
                    Method method = (Method) ((vc.e_2) i5.c_2.A).getValue();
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
                return HybridFunctionViaEmpty.emptyAction();
            case 7:
                return HybridFunctionViaEmpty.emptyDispose();
            case 8:
                HybridInterface.Companion companion = HybridInterface.Companion;
                return companion.clearCookieAsyncResult();
            case 9:
                HybridInterface.Companion companion2 = HybridInterface.Companion;
                return companion2.setCookieAsyncResult();
            case 10:
                return "";
            case 11:
                rj.a_2 koinApplication = tj.a_2.b;
                // Kinds 11, 14 and 20 are identical. They need the Koin application to be started
                // first, or they throw IllegalStateException.
                if (koinApplication != null) {
                    return (Context) koinApplication.c.d.a(kd.y_2.a.b(Context.class));
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 12:
                // Each call produces a new random UUID string, and nothing is cached.
                String uuid = UUID.randomUUID().toString();
                kd.m_2.d(uuid, "toString(...)");
                return uuid;
            case 13:
                // Kinds 13, 16 and 23 do the same PopupViewModel lookup. Likewise 17 and 24, 18
                // and 22, and 19 and 25 match each other.
                return (PopupViewModel) p5.a_2.k().c.d.a(kd.y_2.a.b(PopupViewModel.class));
            case 14:
                rj.a_2 koinApplication2 = tj.a_2.b;
                if (koinApplication2 != null) {
                    return (Context) koinApplication2.c.d.a(kd.y_2.a.b(Context.class));
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 15:
                int flags = DownloadSupporter.flags;
                return (Application) p5.a_2.k().c.d.a(kd.y_2.a.b(Application.class));
            case 16:
                int flags2 = DownloadSupporter.flags;
                return (PopupViewModel) p5.a_2.k().c.d.a(kd.y_2.a.b(PopupViewModel.class));
            case 17:
                int flags3 = DownloadSupporter.flags;
                return (DownloadFileManager) p5.a_2.k().c.d.a(kd.y_2.a.b(DownloadFileManager.class));
            case 18:
                int flags4 = DownloadSupporter.flags;
                return (NetworkSession) p5.a_2.k().c.d.a(kd.y_2.a.b(NetworkSession.class));
            case 19:
                int flags5 = DownloadSupporter.flags;
                return (AppComponent) p5.a_2.k().c.d.a(kd.y_2.a.b(AppComponent.class));
            case 20:
                rj.a_2 koinApplication3 = tj.a_2.b;
                if (koinApplication3 != null) {
                    return (Context) koinApplication3.c.d.a(kd.y_2.a.b(Context.class));
                }
                throw new IllegalStateException("KoinApplication has not been started");
            case 21:
                return (ClippableLayout) p5.a_2.k().c.d.a(kd.y_2.a.b(ClippableLayout.class));
            case 22:
                return (NetworkSession) p5.a_2.k().c.d.a(kd.y_2.a.b(NetworkSession.class));
            case 23:
                return (PopupViewModel) p5.a_2.k().c.d.a(kd.y_2.a.b(PopupViewModel.class));
            case 24:
                return (DownloadFileManager) p5.a_2.k().c.d.a(kd.y_2.a.b(DownloadFileManager.class));
            case 25:
                return (AppComponent) p5.a_2.k().c.d.a(kd.y_2.a.b(AppComponent.class));
            default:
                return Boolean.TRUE;
        }
    }
}
