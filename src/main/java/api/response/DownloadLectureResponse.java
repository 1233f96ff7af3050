package api.response;

/**
 * Download lecture response. resultCode holds the raw code and may be null.
 */
public final class DownloadLectureResponse extends BaseRecordResponse implements ResultRecord {

  public String resultCode;

  /** The lessons' download info (result_set), when the server sent one. */
  public kr.co.selrifen.httpapiraw.LectureInfoDownload lectureInfo;
}
