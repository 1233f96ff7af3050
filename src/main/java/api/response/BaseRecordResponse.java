package api.response;

/**
 * Base of the responses that carry a record list (ResultRecord).
 */
public abstract class BaseRecordResponse extends ResponseBase {
}
