package api.response;

/**
 * Base of the responses that carry a record (ResultRecord).
 */
public abstract class BaseRecordResponse extends ResponseBase {
}
