/*
 * Reads and writes RawPmCheck.RawHead as XML through the TikXml TypeAdapter interface. fromXml
 * skips or rejects the element's attributes, then loops over its content: a <status> child goes to
 * the binder set up in the constructor, which fills a RawStatusHolder; other children and text
 * content are skipped or cause an exception, depending on the config. When nothing is left, the
 * holder's status becomes the new RawHead. toXml writes the element and delegates a non-null
 * status to the adapter the config returns for RawStatus.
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

public class RawHead$$TypeAdapter implements TypeAdapter<RawPmCheck.RawHead> {
  /**
   * Tag name to binder table; only "status" is registered, so any other child is treated as unread
   * XML.
   */
  private Map<String, ChildElementBinder<RawStatusHolder>> childElementBinders = new HashMap<>();

  public RawHead$$TypeAdapter() {
    childElementBinders.put("status", new kr.co.selrifen.httpapiraw.pmcheck.RawStatusBinder());
  }

  @Override
  public RawPmCheck.RawHead fromXml(XmlReader reader, TikXmlConfig config) {
    try {
      // Created per call; the binder stores what it reads from <status> here, and the holder's
      // status field is what the result receives.
      RawStatusHolder holder = new RawStatusHolder();

      while(reader.hasAttribute()) {
        final String name = reader.nextAttributeName();

        // The xmlns prefix check lets namespace declarations pass even in strict mode; with the
        // strict flag off, every attribute is skipped.
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
          throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipAttributeValue();
      }

      while(true) {
        if (reader.hasElement()) {
          reader.beginElement();
          final String childElementName = reader.nextElementName();
          // A null binder means the tag is unknown, and control falls through to the strict-mode
          // check below.
          ChildElementBinder<RawStatusHolder> childElementBinder = this.childElementBinders.get(childElementName);
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, config, holder);
            // Closes the <status> child after the binder has read it, so the next hasElement call
            // looks at the following sibling.
            reader.endElement();
            continue;
          }
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          // In lenient mode the unknown child and everything inside it is skipped as one unit.
          reader.skipRemainingElement();
          continue;
        }
        if (reader.hasTextContent()) {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          // Text directly inside the head element has no target field, so it is dropped in lenient
          // mode.
          reader.skipTextContent();
          continue;
        }
        // Reached only when no child element or text remains; if no <status> was seen, the
        // holder's initial status is used.
        return new RawPmCheck.RawHead(holder.status);
      }
    } catch (Throwable thrown) {
      // Any throwable, including the checked IOExceptions above, reaches the caller unwrapped.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawPmCheck.RawHead value, String elementName) throws IOException {
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // rawHead is the default tag when no elementName is given.
      writer.beginElement("rawHead");
    }
    else {
      writer.beginElement(elementName);
    }

    // <status>
    RawPmCheck.RawHead.RawStatus fieldvaluestatus = value.status;
    if (fieldvaluestatus != null) {
      // The config's registered adapter for RawStatus writes the child under the fixed name
      // "status", matching the key the reader side binds.
      TypeAdapter<RawPmCheck.RawHead.RawStatus> elementtypeAdapterstatus = config.getTypeAdapter(RawPmCheck.RawHead.RawStatus.class);
      elementtypeAdapterstatus.toXml(writer, config, fieldvaluestatus, "status");
    }

    // A null status still produces the element, just with no children.
    writer.endElement();
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast checks nothing, so the same throwable object propagates; callers
    // use the return type only to satisfy the compiler.
    throw (T) thrown;
  }

}
