/*
 * Coroutine body that hides the activity's overlay and then opens the playlist popup with the
 * given media list and ids. Each call to create copies the five captured values into a new
 * instance, so invoke never reuses an earlier run's state.
 */
package app.player.actions;

import java.util.List;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class StartPlaybackJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String applyId;
    public final PlayerActivity activity;
    public final List mediaList;
    public final String lessonId;
    public final String subjectId;

    public StartPlaybackJob(PlayerActivity playerActivity, List list, String str, String str2, String str3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.mediaList = list;
        this.subjectId = str;
        this.applyId = str2;
        this.lessonId = str3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies every captured value, so the new instance matches this one except for the
        // continuation.
        PlayerActivity  playerActivity = this.activity;
        List            mediaList = this.mediaList;
        String          str = this.subjectId;
        String          str2 = this.applyId;
        String          str3 = this.lessonId;
        return new StartPlaybackJob(playerActivity, mediaList, str, str2, str3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before any UI change.
        kotlin.ResultKt.throwOnFailure(obj);

        boolean z = PlayerActivity.isResumed;
        PlayerActivity activity = this.activity;
        // The overlay is hidden before the popup opens.
        activity.setOverlayVisible(false);
        String lessonId = this.lessonId;
        PlayerActivity.showPlaylistPopup(activity, this.mediaList, this.subjectId, this.applyId, lessonId);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a new instance built by create, with Unit as the resume value.
        return ((StartPlaybackJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
