package api.response;

/**
 * A lecture-info record, and the response that carries one (see LectureInfoConverter.createRecord).
 */
public interface ResultRecord {
}
