package api.response;

import kr.co.selrifen.httpapiraw.LectureInfo;

/**
 * Response holding a lecture id and its info. Both start null.
 */
public final class LectureInfoResponse extends ResponseBase {

  public String lectureId;
  public LectureInfo lectureInfo;
}
