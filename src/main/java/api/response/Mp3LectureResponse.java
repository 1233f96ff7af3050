package api.response;

/**
 * MP3 lecture response. resultCode holds the raw code and may be null.
 */
public final class Mp3LectureResponse extends BaseRecordResponse implements ResultRecord {

  public String resultCode;
}
