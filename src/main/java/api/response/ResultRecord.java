package api.response;

/**
 * A response that holds a record list.
 */
public interface ResultRecord {
}
