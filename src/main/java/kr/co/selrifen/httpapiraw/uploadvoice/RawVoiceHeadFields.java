/*
 * Mutable holder for a parsed head, set by RawVoiceHeadBinder.
 */
package kr.co.selrifen.httpapiraw.uploadvoice;

public final class RawVoiceHeadFields {
	public RawUploadVoice.RawHead head;
}
