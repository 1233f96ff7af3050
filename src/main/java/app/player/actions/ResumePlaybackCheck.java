/*
 * Receives a saved position and an optional chapter list for a media item and stores them on the
 * item. It then decides whether the item starts as a resume or from the beginning. Both paths run
 * PlayerActivity.prepareAndRun with a PlayerFinishAction whose third argument marks a resume. In
 * landscape, a resumable item first shows a dialog that carries ResumeDialogCallback.
 */
package app.player.actions;

import java.util.List;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

public final class ResumePlaybackCheck implements kotlin.jvm.functions.Function2 {
    public final MediaInfo mediaInfo;
    public final PlayerActivity activity;
    public final boolean autoPlay;

    public ResumePlaybackCheck(MediaInfo mediaInfo, PlayerActivity activity, boolean z) {
        this.mediaInfo = mediaInfo;
        this.activity = activity;
        this.autoPlay = z;
    }

    @Override // jd.c_2
    public final Object invoke(final Object obj, final Object obj2) {
        final long position = ((Long) obj).longValue();
        final List list = (List) obj2;
        boolean active = PlayerActivity.isActive;
        final MediaInfo mediaInfo = this.mediaInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "$mediaInfo");
        final PlayerActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        mediaInfo.position = position;
        // A null list keeps the item's existing chapters.
        if (list != null) {
            mediaInfo.chapterList = list;
        }
        int ordinal = activity.playType.ordinal();
        // Only play types with ordinal 1 or 7 can resume; all others take the else branch with the
        // resume flag false.
        boolean resumable = ordinal == 1 || ordinal == 7;
        boolean autoPlay = this.autoPlay;
        long savedPosition;
        // The position must also be non-zero and below the duration. Example: with duration
        // 600000, position 120000 resumes, while 0 or 600000 starts over.
        if (resumable && (savedPosition = mediaInfo.position) < mediaInfo.duration && savedPosition != 0L) {
            // Outside landscape, playback resumes directly without asking.
            if (!activity.isLandscape()) {
                PlayerActivity.prepareAndRun(activity, false, new PlayerFinishAction(activity, mediaInfo, true, autoPlay), 3);
            } else {
                PlayerDialog dialog = PlayerActivity.createDefaultDialog(activity,
                        "기존에 재생했던 동영상입니다. 이어서 재생하시겠습니까?",
                        new ResumeDialogCallback(activity, mediaInfo, autoPlay, 0), 2);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            PlayerActivity.prepareAndRun(activity, false, new PlayerFinishAction(activity, mediaInfo, false, autoPlay), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
