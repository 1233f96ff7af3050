/*
 * Response adding a success flag and a message text to ResponseBase.
 */
package api.response;

public final class ResultResponse extends ResponseBase {

  public boolean success;
  public String message2;
}
