/*
 * Mutable holder for a parsed status, set by RawQaImageHeadStatusBinder.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

public final class RawQaImageStatusFields {
	public RawUploadQaImage.RawHead.RawStatus status;
}
