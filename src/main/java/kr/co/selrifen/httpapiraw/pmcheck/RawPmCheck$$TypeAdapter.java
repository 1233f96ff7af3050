/*
 * Reads and writes the pmCheck XML root. fromXml first skips or rejects the root's attributes,
 * then walks its children. head and body go to their ChildElementBinder, which fills the holder.
 * Anything else is skipped, or becomes an IOException with the reader's path when the config asks
 * for exceptions on unread XML. When no element or text remains, the holder's parts build
 * RawPmCheck. toXml writes the same shape back.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

import util.ErrorMessages;
import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the root RawPmCheck (generated form, written by hand like the other adapters here). Its
 * children are gathered in a RawPmCheckHolder before the root is built.
 */
public class RawPmCheck$$TypeAdapter implements TypeAdapter<RawPmCheck> {
  /**
   * Keyed by the exact tag name, so a <Head> tag counts as unknown.
   */
  private Map<String, ChildElementBinder<RawPmCheckHolder>> childElementBinders = new HashMap<>();

  public RawPmCheck$$TypeAdapter() {
    childElementBinders.put("head", new RawHeadBinder());
    childElementBinders.put("body", new RawBodyBinder());
  }

  @Override
  @SuppressWarnings("unchecked")
  public RawPmCheck fromXml(XmlReader reader, TikXmlConfig config) {
    try {
      RawPmCheckHolder holder = new RawPmCheckHolder();

      while(reader.hasAttribute()) {
        final String name = reader.nextAttributeName();
        // Namespace declarations always pass, even in strict mode; xmlns:x is skipped while an
        // attribute named id throws.
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
          throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipAttributeValue();
      }

      while(true) {
        if (reader.hasElement()) {
          reader.beginElement();
          final String childElementName = reader.nextElementName();
          ChildElementBinder<RawPmCheckHolder> childElementBinder = this.childElementBinders.get(childElementName);
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, config, holder);
            // After the binder has read the child, endElement closes it before the loop looks for
            // the next sibling.
            reader.endElement();
            continue;
          }
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          reader.skipRemainingElement();
          continue;
        }
        if (reader.hasTextContent()) {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          reader.skipTextContent();
          continue;
        }
        // Reached once neither a child element nor text is left in the root.
        return new RawPmCheck(holder.head, holder.body);
      }
    } catch (Throwable thrown) {
      // Every failure, including the checked IOException, leaves through rethrow unwrapped,
      // although fromXml declares no throws clause.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawPmCheck value, String elementName) throws IOException {
    // A null value writes nothing at all, not even an empty element. A null head or body is simply
    // left out below.
    if (value == null) {
      return;
    }
    writer.beginElement(elementName == null ? "pmCheck" : elementName);
    if (value.head != null) {
      config.getTypeAdapter(RawPmCheck.RawHead.class).toXml(writer, config, value.head, "head");
    }
    if (value.body != null) {
      config.getTypeAdapter(RawPmCheck.RawBody.class).toXml(writer, config, value.body, "body");
    }
    writer.endElement();
  }

  /**
   * The unchecked cast to T lets a checked Throwable be thrown without being declared. The method
   * never returns normally; its RuntimeException return type only exists so callers can write
   * throw rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
