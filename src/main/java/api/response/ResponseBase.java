package api.response;

/**
 * Base of the app's response models. failed marks a request that did not get through, loading and
 * blocked a server answer that refuses it (blocked: result code other than "0"); message carries
 * the server's text.
 */
public abstract class ResponseBase {

  public boolean failed;
  public boolean loading;
  public boolean blocked;
  public boolean finished;
  public String message;

  public boolean isOk() {
    return !failed && !loading && !blocked;
  }

  /** The player's names: success = isOk, error = failed, failure = blocked. */
  public boolean isSuccess() {
    return isOk();
  }

  public boolean isError() {
    return failed;
  }

  public boolean isFailure() {
    return blocked;
  }

  public boolean isLoading() {
    return loading;
  }
}
