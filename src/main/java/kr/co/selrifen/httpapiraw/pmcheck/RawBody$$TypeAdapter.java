/*
 * Reads and writes RawPmCheck.RawBody as XML through the TikXml TypeAdapter interface. fromXml
 * first skips or rejects the element's attributes, then walks its children: each <info> child goes
 * to the binder registered in the constructor, which fills a fresh RawInfoHolder, and once no
 * element or text is left the holder's info value builds the result. toXml opens the element,
 * hands a non-null info to the adapter the config supplies for RawInfo, and closes the element.
 * Reader errors leave fromXml through rethrow unchanged.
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

public class RawBody$$TypeAdapter implements TypeAdapter<RawPmCheck.RawBody> {
  /**
   * Maps a child tag name to the binder that reads it into the holder; only "info" is registered,
   * so any other tag takes the unread-element branch in fromXml.
   */
  private Map<String, ChildElementBinder<RawInfoHolder>> childElementBinders = new HashMap<>();

  public RawBody$$TypeAdapter() {
    childElementBinders.put("info", new kr.co.selrifen.httpapiraw.pmcheck.RawInfoBinder());
  }

  @Override
  public RawPmCheck.RawBody fromXml(XmlReader reader, TikXmlConfig config) {
    try {
      // A new holder per call keeps parses independent; if no <info> child appears, the result
      // gets whatever info value the holder starts with.
      RawInfoHolder holder = new RawInfoHolder();

      while(reader.hasAttribute()) {
        final String name = reader.nextAttributeName();

        // Attributes whose names start with xmlns are skipped without error; any other attribute
        // throws only when the config asks for an exception on unread XML, and is otherwise
        // skipped.
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
          throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        reader.skipAttributeValue();
      }

      while(true) {
        if (reader.hasElement()) {
          reader.beginElement();
          final String childElementName = reader.nextElementName();
          // The lookup uses the exact tag name, and a repeated <info> is passed to the binder
          // again against the same holder.
          ChildElementBinder<RawInfoHolder> childElementBinder = this.childElementBinders.get(childElementName);
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, config, holder);
            // The binder does not close the child itself, so endElement here keeps the reader in
            // step before the next sibling is examined.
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
        // Neither a child element nor text is left, so the loop ends; this method never calls
        // endElement on the body element itself.
        return new RawPmCheck.RawBody(holder.info);
      }
    } catch (Throwable thrown) {
      // IOExceptions thrown above leave as they are, even though fromXml declares no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawPmCheck.RawBody value, String elementName) throws IOException {
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // With a null elementName the tag falls back to rawBody.
      writer.beginElement("rawBody");
    }
    else {
      writer.beginElement(elementName);
    }

    // <info>
    RawPmCheck.RawBody.RawInfo fieldvalueinfo = value.info;
    if (fieldvalueinfo != null) {
      // A null info writes no <info> child, so the output is an empty element; the RawInfo adapter
      // is fetched from the config on every call instead of being kept in a field.
      TypeAdapter<RawPmCheck.RawBody.RawInfo> elementtypeAdapterinfo = config.getTypeAdapter(RawPmCheck.RawBody.RawInfo.class);
      elementtypeAdapterinfo.toXml(writer, config, fieldvalueinfo, "info");
    }

    writer.endElement();
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown as is; the
    // RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
