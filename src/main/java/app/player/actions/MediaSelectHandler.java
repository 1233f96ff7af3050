/*
 * Callback for choosing a media item from a list. It starts the chosen item only when it differs
 * from the player controller's current item. The kind field sets what "differs" means: 0 compares
 * lesson ids, any other value compares the MediaInfo objects with equals. The reference name
 * handed to the superclass takes the MP3-list form only when kind is 1.
 */
package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

public final class MediaSelectHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerActivity activity;

    public MediaSelectHandler(PlayerActivity playerActivity, int i) {
        super(1, PlayerActivity.class, "mediaSelect", i == 1 ? "showMp3ContentList$lambda$116$mediaSelect$114(Lkr/co/selrifen/ui/player/PlayerActivity;Lkr/co/selrifen/ui/player/model/MediaInfo;)V" : "showContentList$lambda$113$mediaSelect(Lkr/co/selrifen/ui/player/PlayerActivity;Lkr/co/selrifen/ui/player/model/MediaInfo;)V", 0);
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MediaInfo mediaInfo = (MediaInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo, "p0");
                PlayerActivity activity = this.activity;
                PlayerController playerController = activity.playerController;
                MediaInfo mediaInfo2;
                // Without a controller or current item the current id is null, so an item with a
                // non-null lessonId is played, while an item whose lessonId is also null is not.
                String currentLessonId = (playerController == null || (mediaInfo2 = playerController.currentItem) == null) ? null : mediaInfo2.lessonId;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(currentLessonId, mediaInfo.lessonId)) {
                    activity.playLessonItem(mediaInfo, false);
                }
                return kotlin.Unit.INSTANCE;
            default:
                MediaInfo mediaInfo3 = (MediaInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaInfo3, "p0");
                PlayerActivity activity2 = this.activity;
                PlayerController playerController2 = activity2.playerController;
                // Whole-object equality: with no controller or current item the null never equals
                // the non-null argument, so the item is played.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(playerController2 != null ? playerController2.currentItem : null, mediaInfo3)) {
                    activity2.playLessonItem(mediaInfo3, false);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
