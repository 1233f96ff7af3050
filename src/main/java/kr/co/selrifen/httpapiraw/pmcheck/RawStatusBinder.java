/*
 * Parses a child element with the config's TypeAdapter for RawPmCheck.RawHead.RawStatus and stores
 * the result in the holder's status field, replacing any earlier value.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawStatusBinder implements ChildElementBinder<RawStatusHolder> {
  @Override
  public final void fromXml(XmlReader reader, TikXmlConfig config, RawStatusHolder entityFields) throws IOException {
    RawPmCheck.RawHead.RawStatus status =
      config.getTypeAdapter(RawPmCheck.RawHead.RawStatus.class).fromXml(reader, config);
    entityFields.status = status;
  }
}
