package app.bridge2;

import a.ViewSelectionUtil;
import bd.SuspendLambda;
import bg.CoroutineLauncher;
import bg.CoroutineScope;
import collections.Intrinsics;
import collections.Reflection;
import com.google.android.gms.internal.measurement.i5_2;
import jd.Function2;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridfunction.DownloadMp3StatusFunction;
import kr.co.selrifen.ui.download.util.DownloadSupporter;
import app.download2.DownloadCoroutine;
import app.jallarel.web.JallaRelHolder;
import vc.ContentInfo;
import zc.Continuation;

/**
 * 다운로드 Mp3 상태 조회
 */
public final class DownloadMp3StatusWorker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ContentInfo>, Object> {
    /**
     * The activity, web view holder and request are held so create() can copy them into a fresh
     * instance for each run.
     */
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
        // Each run gets a new instance bound to the given continuation; the scope argument is not
        // used.
        return new DownloadMp3StatusWorker(this.activity, this.info, this.request, continuation);
    }

    @Override // jd.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        DownloadMp3StatusWorker worker = (DownloadMp3StatusWorker) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        ContentInfo unit = ContentInfo.INSTANCE;
        // The body never suspends, so invoke runs it to completion and returns Unit.
        worker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewSelectionUtil.throwOnFailure(obj);
        // Looks up the DownloadSupporter for this activity by its Kotlin class.
        final DownloadSupporter downloadSupport = (DownloadSupporter) i5_2.o(this.activity).get(Reflection.factory.getOrCreateKotlinClass(DownloadSupporter.class));
        final JallaRelHolder downloadInfo = this.info;
        Intrinsics.checkNotNullParameter(downloadInfo, "info");
        final DownloadMp3StatusFunction.Request request = this.request;
        Intrinsics.checkNotNullParameter(request, "request");
        // The status work runs in its own coroutine on downloadSupport; this body returns without
        // waiting for it. The trailing 3 leaves the two null arguments at their defaults.
        CoroutineLauncher.launch(downloadSupport, null, null, new DownloadCoroutine(downloadSupport, request, downloadInfo, null), 3);
        return ContentInfo.INSTANCE;
    }
}
