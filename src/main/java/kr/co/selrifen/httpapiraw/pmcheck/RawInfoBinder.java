/*
 * Parses a child element with the config's TypeAdapter for RawPmCheck.RawBody.RawInfo and stores
 * the result in the holder's info field, replacing any earlier value.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawInfoBinder implements ChildElementBinder<RawInfoHolder> {
  @Override
  public final void fromXml(XmlReader reader, TikXmlConfig config, RawInfoHolder entityFields) throws IOException {
    RawPmCheck.RawBody.RawInfo info =
      config.getTypeAdapter(RawPmCheck.RawBody.RawInfo.class).fromXml(reader, config);
    entityFields.info = info;
  }
}
