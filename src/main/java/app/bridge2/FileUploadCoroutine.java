package app.bridge2;

import java.util.Map;

import bd.h_2;

import bg.w_2;

import jd.c_2;

import vc.s_2;

import a.a_2;

import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridcustomevent.FileUploadEvent;
import kr.co.selrifen.hybridfunction.FileUploadFunction;

import app.jallarel.web.JallaRelHolder;

import api.response.FileUploadData;

/**
 * Sends an upload result to the page as an "ebsifileupload" event, tagged with the id of the
 * request that started it.
 */
public final class FileUploadCoroutine extends h_2 implements c_2 {
    public final JallaRelHolder holder;
    public final FileUploadData uploadData;

    public FileUploadCoroutine(JallaRelHolder jallaRelHolder, FileUploadData fileUploadData, zc.c_2 continuation) {
        super(2, continuation);
        this.holder = jallaRelHolder;
        this.uploadData = fileUploadData;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new FileUploadCoroutine(this.holder, this.uploadData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FileUploadCoroutine) create((w_2) obj, (zc.c_2) continuation)).invokeSuspend(s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.A(obj);
        JallaRelHolder jallaRelHolder = this.holder;
        Map map = jallaRelHolder.pendingRequests;
        String requestId = null;
        // remove consumes the id, so a second result for the same key gets a null requestId. A
        // null map also gives a null id.
        if (map != null) {
            requestId = (String) map.remove(FileUploadFunction.class.toString());
        }
        // The id is removed before this check, so it is consumed even when no event can be fired.
        HybridInterface hybridInterface = jallaRelHolder.getHybridInterface();
        if (hybridInterface == null) {
            // This path returns null instead of s_2.a.
            return null;
        }
        FileUploadData fileUploadData = this.uploadData;
        hybridInterface.fireNamedEvent("ebsifileupload", new FileUploadEvent(fileUploadData.resultCode, fileUploadData.resultMessage, fileUploadData.fileId, fileUploadData.fileName, fileUploadData.fileSize, fileUploadData.fileType, fileUploadData.fileUrl, fileUploadData.thumbnailUrl, fileUploadData.extraData, requestId));
        return s_2.a;
    }
}
