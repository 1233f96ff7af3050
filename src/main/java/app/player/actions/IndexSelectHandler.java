/*
 * Handles a pick from the index list, given a list position and a seek time in milliseconds. It
 * looks up that entry's indexId and starts a hit report for the current lesson in the activity's
 * coroutine scope on the main dispatcher. It then clears the repeat setting unless the time bar
 * reports REPEAT_ON, and seeks the ExoPlayer to the given time. Each step that needs the player
 * controller is skipped when the activity has none.
 */
package app.player.actions;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.IndexInfo2;
import media.MediaInfo;
import app.player.popup.RepeatState;

public final class IndexSelectHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public final PlayerActivity activity;
    public final List mediaList;

    public IndexSelectHandler(List list, PlayerActivity playerActivity) {
        super(2, PlayerActivity.class, "indexSelect", "showIndexList$lambda$102$indexSelect(Ljava/util/List;Lkr/co/selrifen/ui/player/PlayerActivity;IJ)V", 0);
        this.mediaList = list;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The position must lie inside mediaList, or get throws IndexOutOfBoundsException.
        int index = ((Number) obj).intValue();
        long j = ((Number) obj2).longValue();
        boolean z = PlayerActivity.isResumed;
        IndexInfo2  indexInfo = (IndexInfo2) this.mediaList.get(index);
        PlayerActivity activity = this.activity;
        PlayerController    playerController = activity.playerController;
        // Falls back to an empty string when there is no controller, no current item, or a null
        // lessonId.
        String  lessonId = "";
        if (playerController != null) {
            MediaInfo   mediaInfo = playerController.currentItem;
            if (mediaInfo != null)
                lessonId = mediaInfo.lessonId;
            if (lessonId == null) {
                lessonId = "";
            }
        }
        String  indexId = indexInfo.indexId;

        // The report's Boolean outcome is received and discarded.
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback = hit -> kotlin.Unit.INSTANCE;

        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        PlayIndexHitReporter reporter = new PlayIndexHitReporter(activity,lessonId,indexId,callback);
        reporter.launchIn(activity.coroutineScope, mainDispatcher);

        PlayerController    con = activity.playerController;
        // A missing controller gives a null mode, which is not REPEAT_ON, but resetRepeat is then
        // skipped because the controller is still missing.
        RepeatState repeatMode = (con != null) ? con.controlView.getBindingView().timeBar.getRepeatMode() : null;
        if (repeatMode != RepeatState.REPEAT_ON) {
            PlayerController con2 = activity.playerController;
            if (con2 != null)
                con2.resetRepeat();
        }
        PlayerController    con3 = activity.playerController;
        if (con3 != null) {
            ExoPlayer   player = con3.player;
            // The second argument goes straight to seekTo as a position in milliseconds.
            if (player != null)
                player.seekTo(j);
        }
        return kotlin.Unit.INSTANCE;
    }
}
