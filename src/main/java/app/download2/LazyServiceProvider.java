package app.download2;

import app.motion.CommonUtils;

import appui.NetworkHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.network.NetworkSession;

public final class LazyServiceProvider implements Function0<Object> {
    public final int index;
    public final DownloadFileManager owner;

    public LazyServiceProvider(DownloadFileManager downloadFileManager, int i) {
        this.index = i;
        this.owner = downloadFileManager;
    }

    @Override
    public final Object invoke() {
        // Index 0 yields NetworkHelper and any other index yields NetworkSession.
        // DownloadFileManager only passes 0 and 1.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return (NetworkHelper) CommonUtils.getKoinContext().get(Reflection.getOrCreateKotlinClass(NetworkHelper.class), null, null);
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return (NetworkSession) CommonUtils.getKoinContext().get(Reflection.getOrCreateKotlinClass(NetworkSession.class), null, null);
        }
    }
}
