/*
 * Mutable holder whose head and body are set by RawQaImageHeadBinder and RawQaImageBodyBinder.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

public final class RawQaImageFields {
	public RawUploadQaImage.RawHead head;
	public RawUploadQaImage.RawBody body;
}
