/*
 * Mutable holder for a parsed status, set by RawVoiceStatusBinder.
 */
package kr.co.selrifen.httpapiraw.uploadvoice;

public final class RawVoiceStatusFields {
	public RawUploadVoice.RawHead.RawStatus status;
}
