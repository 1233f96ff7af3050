/*
 * Binds a child element into a RawVoiceStatusFields parent: the adapter the config returns for
 * RawUploadVoice's RawStatus parses it, and the result replaces status.
 */
package kr.co.selrifen.httpapiraw.uploadvoice;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawVoiceStatusBinder implements ChildElementBinder {
	@Override
	public final void fromXml(XmlReader reader, TikXmlConfig config, Object parentObject) throws IOException {
		((RawVoiceStatusFields)parentObject).status = 
			config.getTypeAdapter(RawUploadVoice.RawHead.RawStatus.class).fromXml(reader, config);
	}
}
