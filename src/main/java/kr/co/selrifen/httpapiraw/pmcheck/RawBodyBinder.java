/*
 * Parses a child element with the config's TypeAdapter for RawPmCheck.RawBody and stores the
 * result in the holder's body field, replacing any earlier value.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawBodyBinder implements ChildElementBinder<RawPmCheckHolder> {
  @Override
  public final void fromXml(XmlReader reader, TikXmlConfig config, RawPmCheckHolder entityFields) throws IOException {
    RawPmCheck.RawBody body =
      config.getTypeAdapter(RawPmCheck.RawBody.class).fromXml(reader, config);
    entityFields.body = body;
  }
}
