package app.player.popup;

import api.response.ResultResponse;
import app.player.actions.PlayerDialog;
import media.MediaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Gets the lecture check for the next item: a null or non-ok response is ignored; success opens
 * the item's media url, otherwise a dialog says every lecture must be finished first.
 */
public final class NextLectureOpener implements Function1<ResultResponse, Unit> {
    public final PlayerActivity activity;
    public final MediaInfo media;

    public NextLectureOpener(PlayerActivity activity, MediaInfo media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final Unit invoke(ResultResponse result) {
        if (result == null || !result.isOk()) {
            return Unit.INSTANCE;
        }
        if (result.success) {
            activity.openUrl2(media.mediaUrl);
            return Unit.INSTANCE;
        }
        String message = "문제 풀기를 위한 강의를 모두 학습 완료 하셔야 풀어보기가 가능합니다.";
        PlayerDialog dialog = PlayerActivity.createDefaultDialog(activity, message, d -> kotlin.Unit.INSTANCE, 2);
        // createDefaultDialog can return null, and then nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
