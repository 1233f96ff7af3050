package app.download2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.lifecycle.LiveData;

import app.bridge2.PopupViewModel;

import app.motion.CommonUtils;

import appui.NetworkHelper;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.login.LoginViewModel;

import app.network.NetworkSession;

import constant.DownloadQuality;
import network.NetworkType;

import app.player.actions.ServiceProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Builds lesson file paths, reports free space and applies the network policy. Its services are
 * resolved lazily on first use.
 */
public final class DownloadFileManager implements KoinComponent {
    public final Lazy contextLazy;
    public final Lazy networkHelperLazy;
    public final Lazy networkSessionLazy;
    public final WeakReference currentCourseRef;

    public DownloadFileManager() {
        ServiceProvider provider = new ServiceProvider(20);
        Lazy contextHolder = LazyKt.lazy(provider);
        this.contextLazy = contextHolder;
        LazyServiceProvider networkHelperProvider = new LazyServiceProvider(this, 0);
        Lazy helperHolder = LazyKt.lazy(networkHelperProvider);
        this.networkHelperLazy = helperHolder;
        LazyServiceProvider networkSessionProvider = new LazyServiceProvider(this, 1);
        Lazy sessionHolder = LazyKt.lazy(networkSessionProvider);
        this.networkSessionLazy = sessionHolder;
        // The login view model is held weakly so this manager does not keep it alive. Once it is
        // collected, paths are built without the plainId prefix.
        this.currentCourseRef = new WeakReference<>(CommonUtils.getKoinContext().get(Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null));
    }

    /**
     * Does nothing when captionFileName is null or empty. Otherwise it deletes the file at
     * buildFilePath and ignores the delete result.
     */
    public final void deleteLessonFile(LessonInfo2 lesson) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        String captionFileName = lesson.captionFileName;
        if (captionFileName == null) {
            return;
        }
        if (captionFileName.length() == 0) {
            return;
        }
        final String filePath = this.buildFilePath(lesson);
        final File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public final Koin getKoin() {
        return CommonUtils.getKoinContext();
    }

    /**
     * Any network is accepted when the option is ALL. Otherwise both flags of the network state
     * must be true.
     */
    public final boolean isDownloadAllowed() {
        Object viewModel = CommonUtils.getKoinContext().get(Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, null);
        if (((PopupViewModel) viewModel).dataNetworkSetting.getValue() != NetworkType.ALL) {
            Object helper = this.networkHelperLazy.getValue();
            Pair<Boolean, Boolean> boxedNetworkState = ((NetworkHelper) helper).getConnectionState();
            if (!boxedNetworkState.getFirst() || !boxedNetworkState.getSecond()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns free bytes as available blocks times block size, e.g. 1,000 blocks of 4,096 bytes
     * give 4,096,000. Returns 0 when external storage is not mounted.
     */
    public final long availableBytes(boolean external) {
        long blockSizeLong;
        long availableBlocksLong;
        if (external) {
            String extState = Environment.getExternalStorageState();
            if (!"mounted".equals(extState)) {
                return 0L;
            }
            Context context = (Context) this.contextLazy.getValue();
            File extDir = context.getExternalFilesDir(null);
            String extPath = extDir != null ? extDir.getAbsolutePath() : null;
            StatFs stat = new StatFs(extPath);
            blockSizeLong = stat.getBlockSizeLong();
            availableBlocksLong = stat.getAvailableBlocksLong();
        }
        else {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            blockSizeLong = stat.getBlockSizeLong();
            availableBlocksLong = stat.getAvailableBlocksLong();
        }
        return availableBlocksLong * blockSizeLong;
    }

    /**
     * A captionFileName that passes the http check is used as the path itself. Otherwise the path
     * goes under the default download path, e.g. "/d", plainId "abc" and lesson 42 give
     * "/d/abc-42", or "/d/42" without a plainId.
     */
    public final String buildFilePath(LessonInfo2 lesson) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        String captionFileName = lesson.captionFileName;
        if (captionFileName != null && !captionFileName.startsWith("http")) {
            return captionFileName;
        }
        String defaultDownloadPath = ((NetworkSession) this.networkSessionLazy.getValue()).getDefaultDownloadPath();
        Object currentCourse = this.currentCourseRef.get();
        LoginViewModel login2VM = (LoginViewModel) currentCourse;
        String plainId = null;
        if (login2VM != null) {
            LiveData plainIdLive = login2VM.plainIdLive;
            if (plainIdLive != null) {
                plainId = (String) plainIdLive.getValue();
            }
        }
        if (plainId != null && !plainId.isBlank()) {
            return defaultDownloadPath + "/" + plainId + "-" + lesson.lessonUniqueId;
        }
        else {
            return defaultDownloadPath + "/" + lesson.lessonUniqueId;
        }
    }

    /**
     * For synced entries (syncYn "Y"), an existing localPath wins; otherwise the path is rebuilt.
     * Other entries are checked only at localPath, and a null path counts as absent.
     */
    public final boolean fileExists(FileInfo fileInfo) {
        String path3;

        String path2;
        Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        if (Intrinsics.areEqual(fileInfo.syncYn, "Y")) {
            String localPath = fileInfo.localPath;
            if (localPath != null && new File(localPath).exists()) {
                return true;
            }
            Object currentCourse2 = this.currentCourseRef.get();
            LoginViewModel loginViewModel2 = (LoginViewModel) currentCourse2;
            String plainId = null;
            if (loginViewModel2 != null) {
                LiveData plainIdLive2 = loginViewModel2.plainIdLive;
                if (plainIdLive2 != null) {
                    plainId = (String) plainIdLive2.getValue();
                }
            }
            Context context = (Context) this.contextLazy.getValue();
            File[] extFiles = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
            Intrinsics.checkNotNullExpressionValue(extFiles, "getExternalFilesDirs(...)");
            Object file = null;
            File[] array = extFiles;
            int index = 0;
            int length = array.length;
            // Picks the first download folder whose path differs from
            // NetworkSession.defaultDownloadPath. A null folder also differs, so it can be picked
            // and leaves the path base empty.
            while (index < length) {
                File folder = array[index];
                String folderPath = null;
                if (folder != null) {
                    folderPath = folder.getAbsolutePath();
                }
                if (!Intrinsics.areEqual(folderPath, NetworkSession.defaultDownloadPath)) {
                    file = folder;
                    break;
                }
                ++index;
            }
            // Stays empty when no folder qualifies, so the rebuilt path starts at "/".
            String absolutePath = "";
            if (file != null) {
                absolutePath = ((File) file).getAbsolutePath();
            }
            DownloadQuality quality = fileInfo.quality;
            if (plainId != null && !plainId.isBlank()) {
                StringBuilder sb = new StringBuilder();
                String originFileName = fileInfo.fileName;
                // Gives "<folder>/<plainId>-<quality>-<fileName>"; without a plainId the result is
                // "<folder>/<quality>-<fileName>".
                path2 = sb.append(absolutePath).append("/").append(plainId).append("-").append(quality).append("-").append(originFileName).toString();
            }
            else {
                String originFileName2 = fileInfo.fileName;
                path2 = absolutePath + "/" + quality + "-" + originFileName2;
            }
            path3 = path2;
        }
        else {
            path3 = fileInfo.localPath;
        }
        if (path3 == null) {
            return false;
        }
        return new File(path3).exists();
    }
}
