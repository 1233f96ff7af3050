/*
 * Coroutine body that posts a successful crop edit on the app event bus, with the response
 * message, and then finishes the crop screen. It has no suspension points, so invoke runs it to
 * the end on the calling coroutine.
 */
package app.bridge2;

import kotlin.ResultKt;
import eventbus.EventBus;
import api.response.EmptyResponse2;
import api.response.ResponseBase;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kr.co.selrifen.ui.camera.cropper.CropImageActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 이미지 편집 결과 처리 코루틴
 */
public final class CropEditNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageActivity activity;
    public final EmptyResponse2 result;

    public CropEditNotifier(EmptyResponse2 response, CropImageActivity cropImageActivity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.result = response;
        this.activity = cropImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropEditNotifier(this.result, this.activity, continuation);
    }

    @Override // jd.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        CropEditNotifier notifier = (CropEditNotifier) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        notifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        EventBus eventBus = EventBus.getInstance();
        ResponseBase response = this.result;
        // A null response still sends the event, with a null message.
        eventBus.notifyEvent("NOTIFI_MSG_UPLOAD_CROP_EDIT_OK", response != null ? response.message : null);
        // The activity is finished only after the event has been posted.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
