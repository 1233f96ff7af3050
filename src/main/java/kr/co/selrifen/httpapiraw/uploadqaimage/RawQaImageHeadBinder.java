/*
 * Binds a child element into a RawQaImageFields parent: the adapter the config holds for RawHead
 * parses it and the result is stored in head.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawQaImageHeadBinder implements ChildElementBinder {
	@Override
	public final void fromXml(XmlReader reader, TikXmlConfig config, Object parentObject) throws IOException {
		((RawQaImageFields)parentObject).head = 
			config.getTypeAdapter(RawUploadQaImage.RawHead.class).fromXml(reader, config);
	}
}
