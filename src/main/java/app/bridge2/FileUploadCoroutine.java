/*
 * Completes a pending file upload by firing an "ebsifileupload" event through the holder's
 * HybridInterface with the fields of the uploaded file. The request id comes from the holder's
 * pendingRequests map, removed under the key FileUploadFunction.class.toString(), so a stored id
 * is handed to at most one event. A holder with no map, or no entry under that key, sends the
 * event with a null id.
 */
package app.bridge2;

import java.util.Map;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridcustomevent.FileUploadEvent;
import kr.co.selrifen.hybridfunction.FileUploadFunction;

import app.jallarel.web.JallaRelHolder;

import api.response.FileUploadData;

public final class FileUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JallaRelHolder holder;
    public final FileUploadData uploadData;

    public FileUploadCoroutine(JallaRelHolder jallaRelHolder, FileUploadData fileUploadData, Continuation continuation) {
        super(2, continuation);
        this.holder = jallaRelHolder;
        this.uploadData = fileUploadData;
    }

    /**
     * Each invocation builds a fresh instance with the same holder and data, then runs
     * invokeSuspend on it.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileUploadCoroutine(this.holder, this.uploadData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FileUploadCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        JallaRelHolder jallaRelHolder = this.holder;
        Map map = jallaRelHolder.pendingRequests;
        String requestId = null;
        if (map != null) {
            // The id is removed before the HybridInterface is checked, so it is used up even when
            // no event can be sent.
            requestId = (String) map.remove(FileUploadFunction.class.toString());
        }
        HybridInterface hybridInterface = jallaRelHolder.getHybridInterface();
        if (hybridInterface == null) {
            // This path returns null instead of Unit.INSTANCE.
            return null;
        }
        FileUploadData fileUploadData = this.uploadData;
        hybridInterface.fireNamedEvent("ebsifileupload", new FileUploadEvent(fileUploadData.imsiArtclId, fileUploadData.bbsId, fileUploadData.sbjtId, fileUploadData.fileName, fileUploadData.fileSaveName, fileUploadData.fileTail, fileUploadData.fileType, fileUploadData.fileSizeText, fileUploadData.createDt, requestId));
        return Unit.INSTANCE;
    }
}
