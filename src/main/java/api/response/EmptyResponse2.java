/*
 * Response type with no fields beyond those of ResponseBase.
 */
package api.response;

public final class EmptyResponse2 extends ResponseBase {
}
