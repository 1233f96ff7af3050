/*
 * Forwards a DownloadMp3StatusFunction request and its JallaRelHolder from a web activity to a
 * DownloadCoroutine. It first takes the DownloadSupporter from the activity's Koin container. It
 * then launches the DownloadCoroutine in that supporter's scope, so the work belongs to the
 * supporter rather than to the caller's coroutine. The body itself ends as soon as the launch is
 * made.
 */
package app.bridge2;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.functions.Function2;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridfunction.DownloadMp3StatusFunction;
import kr.co.selrifen.ui.download.util.DownloadSupporter;
import app.download2.DownloadCoroutine;
import app.jallarel.web.JallaRelHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 다운로드 Mp3 상태 조회
 */
public final class DownloadMp3StatusWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseWebActivity activity;
    public final JallaRelHolder info;
    public final DownloadMp3StatusFunction.Request request;

    public DownloadMp3StatusWorker(BaseWebActivity baseWebActivity, JallaRelHolder jallaRelHolder, DownloadMp3StatusFunction.Request request, Continuation continuation) {
        super(2, continuation);
        this.activity = baseWebActivity;
        this.info = jallaRelHolder;
        this.request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured activity, info and request into a fresh instance bound to the new
        // continuation; the scope argument is not kept.
        return new DownloadMp3StatusWorker(this.activity, this.info, this.request, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        DownloadMp3StatusWorker worker = (DownloadMp3StatusWorker) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so its return value is ignored and Unit is returned.
        worker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Koin resolves DownloadSupporter by class, with no qualifier and no parameters, and
        // throws if no definition is registered.
        final DownloadSupporter downloadSupport = (DownloadSupporter) ComponentCallbackExtKt.getKoin(this.activity).get(Reflection.getOrCreateKotlinClass(DownloadSupporter.class), null, null);
        final JallaRelHolder downloadInfo = this.info;
        // Both null checks throw before anything is launched, so a null info or request never
        // reaches DownloadCoroutine.
        Intrinsics.checkNotNullParameter(downloadInfo, "info");
        final DownloadMp3StatusFunction.Request request = this.request;
        Intrinsics.checkNotNullParameter(request, "request");
        // The status work runs in its own coroutine on downloadSupport; this body returns without
        // waiting for it, in the default context and start.
        BuildersKt.launch(downloadSupport, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCoroutine(downloadSupport, request, downloadInfo, null));
        return Unit.INSTANCE;
    }
}
