package api.response;

/**
 * Download lecture response. resultCode holds the raw code and may be null.
 */
public final class DownloadLectureResponse extends BaseRecordResponse implements ResultRecord {

  public String resultCode;
}
