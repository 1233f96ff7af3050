/*
 * Converts between an XML element with the children pm_start, pm_end, pm_yn, pm_message and
 * pm_title and a RawPmCheck.RawBody.RawInfo. Reading collects child values into a fresh
 * RawInfoFields through the per-tag binders registered in the constructor. Once the element's
 * content runs out, it builds the RawInfo in one constructor call. Writing emits each non-null
 * field as its own child element. The config's exceptionOnUnreadXml flag decides, separately for
 * attributes, child elements and loose text, whether unknown input aborts the read or is skipped.
 */
package kr.co.selrifen.httpapiraw.pmcheck;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import xmlbinding.FieldBinder;
import util.ErrorMessages;
import xmlfields.RawInfoFields;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RawInfo$$TypeAdapter implements TypeAdapter<RawPmCheck.RawBody.RawInfo> {
  /**
   * Maps each child tag name to the binder that copies that child's value into RawInfoFields. It
   * is filled once in the constructor and only read afterwards. Names must match exactly, so a
   * differently spelled child takes the unknown-element branch.
   */
  private Map<String, ChildElementBinder<RawInfoFields>> childElementBinders = new HashMap<>();

  public RawInfo$$TypeAdapter() {
    // Each of the five tags gets its own FieldBinder, told apart by the number passed in. These
    // keys are the only child names fromXml accepts.
    childElementBinders.put("pm_start", new FieldBinder(17));
    childElementBinders.put("pm_end", new FieldBinder(18));
    childElementBinders.put("pm_yn", new FieldBinder(19));
    childElementBinders.put("pm_message", new FieldBinder(20));
    childElementBinders.put("pm_title", new FieldBinder(21));
  }

  @Override
  public RawPmCheck.RawBody.RawInfo fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    RawInfoFields entityFields = new RawInfoFields();

    // Attributes are consumed before any child element. In strict mode, any attribute whose name
    // does not start with xmlns aborts the read: id="1" throws, while xmlns:x="..." is skipped.
    // With strict mode off, every attribute is skipped unread.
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

    // Consumes content until neither a child element nor text is left, which marks the end of this
    // element. Its closing tag is left for the caller, which calls endElement after the binder
    // returns, as the loops here do.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<RawInfoFields> childElementBinder = childElementBinders.get(elementName);
        // A known child goes to its binder, and endElement then closes that child so the loop
        // resumes at the next sibling.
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
            // Lenient mode skips the rest of the unknown child, which is why endElement is not
            // called on this path.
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

    // Arguments follow the constructor's order (yn, title, message, start, end), not the tag
    // order. A child that never appeared passes its RawInfoFields member as initialised there.
    RawPmCheck.RawBody.RawInfo mRawInfo = new RawPmCheck.RawBody.RawInfo(
      entityFields.pmYn,
      entityFields.pmTitle,
      entityFields.pmMessage,
      entityFields.pmStart,
      entityFields.pmEnd
    );
    return mRawInfo;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawPmCheck.RawBody.RawInfo value, String tagName) throws IOException {
    if (value == null) {
      return;
    }
    // A null tagName falls back to rawInfo, so the value is always wrapped in some element.
    if (tagName == null) {
      writer.beginElement("rawInfo");
    } else {
      writer.beginElement(tagName);
    }

    // A null field is left out entirely rather than written as an empty element.
    String pmStart = value.pmStart;
    if (pmStart != null) {
      writer.beginElement("pm_start");
      if (pmStart != null) {
        writer.textContent(pmStart);
      }
      writer.endElement();
    }

    String pmEnd = value.pmEnd;
    if (pmEnd != null) {
      writer.beginElement("pm_end");
      if (pmEnd != null) {
        writer.textContent(pmEnd);
      }
      writer.endElement();
    }

    String pmYn = value.pmYn;
    if (pmYn != null) {
      writer.beginElement("pm_yn");
      if (pmYn != null) {
        writer.textContent(pmYn);
      }
      writer.endElement();
    }

    // Message and title are written as CDATA, so characters such as < or & stay literal. The other
    // three fields use escaped text content.
    String pmMessage = value.pmMessage;
    if (pmMessage != null) {
      writer.beginElement("pm_message");
      if (pmMessage != null) {
        writer.textContentAsCData(pmMessage);
      }
      writer.endElement();
    }

    String pmTitle = value.pmTitle;
    if (pmTitle != null) {
      writer.beginElement("pm_title");
      if (pmTitle != null) {
        writer.textContentAsCData(pmTitle);
      }
      writer.endElement();
    }
    // Closes the wrapper; it must follow all children so the nesting stays balanced.
    writer.endElement();
  }
}
