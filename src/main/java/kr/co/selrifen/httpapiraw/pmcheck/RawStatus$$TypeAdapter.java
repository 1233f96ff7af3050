/*
 * Converts between an XML element with a single code child and a RawPmCheck.RawHead.RawStatus.
 * Reading gathers the code value into a fresh RawStatusFields through the one binder registered in
 * the constructor, then builds the RawStatus once the element's content runs out. Writing emits
 * code only when it is non-null. The config's exceptionOnUnreadXml flag decides whether stray
 * attributes, children and text abort the read or are skipped.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import xmlbinding.FieldBinder;
import util.ErrorMessages;
import xmlfields.RawStatusFields;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RawStatus$$TypeAdapter implements TypeAdapter<RawPmCheck.RawHead.RawStatus> {
  /**
   * Only the tag code is registered, so every other child name takes the unknown-element branch.
   */
  private Map<String, ChildElementBinder<RawStatusFields>> childElementBinders = new HashMap<>();

  public RawStatus$$TypeAdapter() {
    childElementBinders.put("code", new FieldBinder(22));
  }

  @Override
  public RawPmCheck.RawHead.RawStatus fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    RawStatusFields entityFields = new RawStatusFields();

    // Attributes come before children. In strict mode only names starting with xmlns pass:
    // type="x" throws, while xmlns="..." is skipped.
    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      // test for xmlns attribute
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
        String message = ErrorMessages.atPath(reader,
          ErrorMessages.concat("Could not map the xml attribute with the name '",
            attrName,
            "' at path "),
          " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
        );
        throw new IOException(message);
      } else {
        reader.skipAttributeValue();
      }
    }

    // Stops once there is no child element and no text, which is the end of this element's
    // content. The closing tag is left for the caller's endElement.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<RawStatusFields> childElementBinder = childElementBinders.get(elementName);
        // The binder reads the child's value, then endElement closes the child so the next sibling
        // can be examined.
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, entityFields);
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            String message = ErrorMessages.atPath(reader,
              ErrorMessages.concat("Could not map the xml element with the tag name <",
                elementName,
                "> at path '"),
              "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
            );
            throw new IOException(message);
          } else {
            // Skipping consumes the whole unknown child, so endElement is not called here.
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          String message = ErrorMessages.atPath(reader,
            new StringBuilder("Could not map the xml element's text content at path '"),
            " to java class. Have you annotated such a field in your java class to map the xml "
              + "element's text content? Otherwise you can turn this error message off with "
              + "TikXml.Builder().exceptionOnUnreadXml(false).build()."
          );
          throw new IOException(message);
        } else {
          reader.skipTextContent();
        }
      } else {
        break;
      }
    }

    // If no code child was read, the RawStatusFields default for code passes through unchanged.
    RawPmCheck.RawHead.RawStatus mRawStatus = new RawPmCheck.RawHead.RawStatus(
      entityFields.code
    );
    return mRawStatus;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawPmCheck.RawHead.RawStatus value, String tagName) throws IOException {
    if (value == null) {
      return;
    }
    if (tagName == null) {
      writer.beginElement("rawStatus");
    } else {
      writer.beginElement(tagName);
    }
    // code is an Integer, so a missing code is omitted rather than written as 0. A value of 1
    // becomes <code>1</code>.
    Integer code = value.code;
    if (code != null) {
      writer.beginElement("code");
      if (code != null) {
        writer.textContent(code);
      }
      writer.endElement();
    }
    writer.endElement();
  }
}
