package api.response;

import kr.co.selrifen.httpapiraw.LectureInfoDownload;

/**
 * Download lecture response. resultCode holds the raw code and may be null.
 * lectureInfo is the server's lecture record (LectureInfoDownloadBinder).
 */
public final class DownloadLectureResponse extends BaseRecordResponse implements ResultRecord {

  public String resultCode;
  public LectureInfoDownload lectureInfo;
}
