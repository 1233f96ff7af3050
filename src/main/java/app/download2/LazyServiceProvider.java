package app.download2;

import app.motion.CommonUtils;

import appui.NetworkHelper;

import kotlin.jvm.internal.Intrinsics;

import app.network.NetworkSession;

public final class LazyServiceProvider implements jd.a_2 {
    public final int index;
    public final DownloadFileManager owner;

    public LazyServiceProvider(DownloadFileManager downloadFileManager, int i) {
        this.index = i;
        this.owner = downloadFileManager;
    }

    @Override
    public final Object c() {
        // Index 0 yields NetworkHelper and any other index yields NetworkSession.
        // DownloadFileManager only passes 0 and 1.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return (NetworkHelper) CommonUtils.getKoinContext().c.d.a(kd.y_2.a.b(NetworkHelper.class));
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return (NetworkSession) CommonUtils.getKoinContext().c.d.a(kd.y_2.a.b(NetworkSession.class));
        }
    }
}
