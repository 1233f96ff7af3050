/*
 * Binds a child element into a RawQaImageStatusFields parent: the adapter the config returns for
 * RawStatus parses the element and the result is stored in status.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawQaImageHeadStatusBinder implements ChildElementBinder {
	@Override
	public final void fromXml(XmlReader reader, TikXmlConfig config, Object parentObject) throws IOException {
		((RawQaImageStatusFields)parentObject).status = 
			config.getTypeAdapter(RawUploadQaImage.RawHead.RawStatus.class).fromXml(reader, config);
	}
}
