/*
 * Binds a child element into a RawVoiceHeadFields parent: the config's adapter for
 * RawUploadVoice.RawHead parses it and the result is stored in head.
 */
package kr.co.selrifen.httpapiraw.uploadvoice;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawVoiceHeadBinder implements ChildElementBinder {
	@Override
	public final void fromXml(XmlReader reader, TikXmlConfig config, Object parentObject) throws IOException {
		((RawVoiceHeadFields)parentObject).head = 
			config.getTypeAdapter(RawUploadVoice.RawHead.class).fromXml(reader, config);
	}
}
