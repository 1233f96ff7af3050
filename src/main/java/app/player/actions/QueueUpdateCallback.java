/*
 * Two-argument callback that receives a position and an optional chapter list for a captured
 * MediaInfo, writes both onto it and starts the item on the activity's PlayerController.
 */
package app.player.actions;

import java.util.List;

import kr.co.selrifen.ui.player.PlayerActivity;

import media.MediaInfo;

public final class QueueUpdateCallback implements kotlin.jvm.functions.Function2 {

    public final MediaInfo item;

    public final PlayerActivity activity;

    public QueueUpdateCallback(MediaInfo mediaInfo, PlayerActivity playerActivity) {
        this.item = mediaInfo;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long position = ((Long) obj).longValue();
        List list = (List) obj2;
        MediaInfo mediaInfo = this.item;
        PlayerActivity playerActivity = this.activity;
        mediaInfo.position = position;
        // A null list keeps the item's existing chapters; if the activity has no controller, the
        // item is updated but not played.
        if (list != null) {
            mediaInfo.chapterList = list;
        }
        PlayerController playerController = playerActivity.playerController;
        if (playerController != null) {
            playerController.playItem(mediaInfo, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
