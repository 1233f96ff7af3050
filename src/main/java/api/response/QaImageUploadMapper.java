/*
 * Converts an image-upload reply from the server into a FileUploadData response. checkResult sets
 * blocked unless the head's status code is 100 and the body names a saved file. fillData copies
 * the uploaded file's fields across, turning each null into an empty string. newResponse makes a
 * FileUploadData whose text fields all start empty. checkResult and fillData both cast the
 * response, so it must be a FileUploadData. INSTANCE is the one shared mapper.
 */
package api.response;

import kotlin.jvm.internal.Intrinsics;
import kr.co.selrifen.httpapiraw.uploadqaimage.RawUploadQaImage;
import kr.co.selrifen.httpapi.RawResponseConverter;

public final class QaImageUploadMapper implements RawResponseConverter<ResponseBase, RawUploadQaImage> {

  public static final QaImageUploadMapper INSTANCE = new QaImageUploadMapper();

  // Blocked unless the status code is 100 and the server returned a saved file name.
  @Override
  public final ResponseBase checkResult(ResponseBase response, RawUploadQaImage raw) {
    RawUploadQaImage rawData = (RawUploadQaImage) raw;
    Intrinsics.checkNotNullParameter(response, "response");
    Intrinsics.checkNotNullParameter(rawData, "raw");
    // Starts blocked, so a missing head keeps the response blocked whatever the body holds.
    boolean errorCode = true;
    if (rawData.head != null) {
      RawUploadQaImage.RawHead head = rawData.head;
      boolean isHeadOk = false;
      if (head.status != null) {
        RawUploadQaImage.RawHead.RawStatus rawStatus = head.status;
        Integer statusCode = rawStatus.code;
        // For example, code 100 sets isHeadOk, while 200 or a null code leaves it false.
        if (statusCode != null && statusCode == 100) {
          isHeadOk = true;
        }
      }
      boolean isBodyOk = false;
      if(rawData.body != null){
        RawUploadQaImage.RawBody body = rawData.body;
        if(body.appFile != null){
          RawUploadQaImage.RawBody.RawAppFile appFile = body.appFile;
          if(appFile.fileSaveName != null){
            isBodyOk = true;
          }
        }
      }

      if(isHeadOk && isBodyOk){
        errorCode = false;
      }
    }

    ((FileUploadData)response).blocked = errorCode;
    return response;
  }

  @Override
  public final ResponseBase fillData(ResponseBase response, RawUploadQaImage raw) {
    final String NONE = "";
    RawUploadQaImage rawData = (RawUploadQaImage) raw;
    FileUploadData qaUploadData = ((FileUploadData)response);
    Intrinsics.checkNotNullParameter(rawData, "raw");

    // Body and appFile must be present, as an unblocked result from checkResult ensures; a null
    // fails here.
    Intrinsics.checkNotNull(rawData.body);
    Intrinsics.checkNotNull(rawData.body.appFile);

    RawUploadQaImage.RawBody rawBody = rawData.body;
    RawUploadQaImage.RawBody.RawAppFile rawFiles = rawBody.appFile;

    String imsiArtclId = rawFiles.imsiArtclId;
    String fileSaveName = rawFiles.fileSaveName;
    // Each null source value becomes "", so none of these nine fields is left null.
    qaUploadData.imsiArtclId = imsiArtclId != null ? imsiArtclId : NONE;
    qaUploadData.fileSaveName = fileSaveName != null ? fileSaveName : NONE;

    qaUploadData.imsiArtclId = imsiArtclId != null ? imsiArtclId : NONE;
    qaUploadData.bbsId = rawFiles.bbsId != null ? rawFiles.bbsId : NONE;
    qaUploadData.sbjtId = rawFiles.sbjtId != null ? rawFiles.sbjtId : NONE;
    qaUploadData.fileName = rawFiles.fileName != null ? rawFiles.fileName : NONE;
    qaUploadData.fileSaveName = fileSaveName != null ? fileSaveName : NONE;
    qaUploadData.fileTail = rawFiles.fileTail != null ? rawFiles.fileTail : NONE;
    qaUploadData.fileType = rawFiles.fileType != null ? rawFiles.fileType : NONE;
    qaUploadData.fileSizeText = rawFiles.fileSizeText != null ? rawFiles.fileSizeText : NONE;
    qaUploadData.createDt = rawFiles.createDt != null ? rawFiles.createDt : NONE;

    return qaUploadData;
  }

  @Override
  public final ResponseBase newResponse() {
    // Empty defaults keep these nine fields non-null even on a response that fillData never fills.
    FileUploadData data = new FileUploadData();
    data.imsiArtclId = "";
    data.bbsId = "";
    data.sbjtId = "";
    data.fileName = "";
    data.fileSaveName = "";
    data.fileTail = "";
    data.fileType = "";
    data.fileSizeText = "";
    data.createDt = "";

    return data;
  }
}
