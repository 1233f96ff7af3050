package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

/**
 * Buttons of the resume question (ResumePlaybackCheck): the positive one plays on from the saved
 * position, the negative one from the start. Both save the history first (prepareAndRun).
 */
public final class ResumeDialogCallback implements kotlin.jvm.functions.Function1<PlayerDialog, kotlin.Unit> {
    public final PlayerActivity activity;
    public final MediaInfo mediaInfo;
    public final boolean autoPlay;
    public final int kind;

    public ResumeDialogCallback(PlayerActivity activity, MediaInfo mediaInfo, boolean autoPlay, int kind) {
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.autoPlay = autoPlay;
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke(PlayerDialog dialog) {
        dialog.setPositiveButton("확인", it -> play(true));
        dialog.setNegativeButton("취소", it -> play(false));
        return kotlin.Unit.INSTANCE;
    }

    private Object play(boolean fromPosition) {
        PlayerActivity.prepareAndRun(activity, false, new PlayerFinishAction(activity, mediaInfo, fromPosition, autoPlay), 3);
        return kotlin.Unit.INSTANCE;
    }
}
