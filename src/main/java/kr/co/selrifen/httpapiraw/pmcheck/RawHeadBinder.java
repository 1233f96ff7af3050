/*
 * Parses a child element with the config's TypeAdapter for RawPmCheck.RawHead and stores the
 * result in the holder's head field, replacing any earlier value.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import java.io.IOException;

public final class RawHeadBinder implements ChildElementBinder<RawPmCheckHolder> {
  @Override
  public final void fromXml(XmlReader reader, TikXmlConfig config, RawPmCheckHolder entityFields) throws IOException {
    RawPmCheck.RawHead head = config.getTypeAdapter(RawPmCheck.RawHead.class).fromXml(reader, config);
    entityFields.head = head;
  }
}
