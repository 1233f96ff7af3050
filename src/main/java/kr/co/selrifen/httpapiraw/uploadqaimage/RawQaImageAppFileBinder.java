/*
 * Binds a child element into a RawQaImageBodyFields parent: the adapter the config returns for
 * RawAppFile parses it and the result replaces appFile. Any other parent type fails the cast.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawQaImageAppFileBinder implements ChildElementBinder {
	@Override
	public final void fromXml(XmlReader reader, TikXmlConfig config, Object parentObject) throws IOException {
		((RawQaImageBodyFields)parentObject).appFile = 
			config.getTypeAdapter(RawUploadQaImage.RawBody.RawAppFile.class).fromXml(reader, config);
	}
}
