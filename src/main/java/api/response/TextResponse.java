/*
 * Response carrying one text value on top of ResponseBase.
 */
package api.response;

public final class TextResponse extends ResponseBase {
  public String text;
}
