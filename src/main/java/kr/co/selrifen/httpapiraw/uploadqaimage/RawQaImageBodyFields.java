/*
 * Mutable holder for a body's text and appFile; RawQaImageAppFileBinder sets appFile.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

public final class RawQaImageBodyFields {
	public String text;
	public RawUploadQaImage.RawBody.RawAppFile appFile;
}
