/*
 * Binds a child element into a RawQaImageFields parent: the config's adapter for RawBody parses
 * the element and the result is stored in body, replacing any earlier value.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawQaImageBodyBinder implements ChildElementBinder {
	@Override
	public final void fromXml(XmlReader reader, TikXmlConfig config, Object parentObject) throws IOException {
		((RawQaImageFields)parentObject).body = 
			config.getTypeAdapter(RawUploadQaImage.RawBody.class).fromXml(reader, config);
	}
}
