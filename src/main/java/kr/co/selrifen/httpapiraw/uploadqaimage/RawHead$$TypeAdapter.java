/*
 * Reads and writes RawUploadQaImage.RawHead as XML through the TikXml TypeAdapter interface.
 * fromXml handles attributes first, then loops over child elements and text, routing a <status>
 * child to RawQaImageHeadStatusBinder, which fills a RawQaImageStatusFields holder; when no
 * content remains, the holder's status builds the RawHead. Unknown attributes, children and text
 * are skipped, or raise an IOException when the config asks for exceptions on unread XML. toXml
 * writes the element and, for a non-null status, defers to the RawStatus adapter looked up from
 * the config.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

import util.ErrorMessages;
import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RawHead$$TypeAdapter implements TypeAdapter<RawUploadQaImage.RawHead> {
  /**
   * Holds the single mapping from "status" to its binder; any other tag name returns null from the
   * lookup and is treated as unread.
   */
  private Map<String, ChildElementBinder<RawQaImageStatusFields>> childElementBinders = new HashMap<>();

  public RawHead$$TypeAdapter() {
    childElementBinders.put("status", new kr.co.selrifen.httpapiraw.uploadqaimage.RawQaImageHeadStatusBinder());
  }

  @Override
  public RawUploadQaImage.RawHead fromXml(XmlReader reader, TikXmlConfig config) {
    try {
      // A fresh holder for each parse collects the value that the status binder reads.
      RawQaImageStatusFields holder = new RawQaImageStatusFields();

      while(reader.hasAttribute()) {
        final String name = reader.nextAttributeName();

        // In strict mode, only attributes starting with xmlns get past this check, so a single
        // attribute such as id="1" on the head element aborts parsing.
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
          throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        // The value must be consumed even when ignored, or the next hasAttribute call would not
        // advance.
        reader.skipAttributeValue();
      }

      while(true) {
        if (reader.hasElement()) {
          reader.beginElement();
          final String childElementName = reader.nextElementName();
          // Tag names are matched exactly as read, with no case folding.
          ChildElementBinder<RawQaImageStatusFields> childElementBinder = this.childElementBinders.get(childElementName);
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, config, holder);
            // The binder reads the child's content but not its end, so endElement here closes
            // <status> before the loop continues.
            reader.endElement();
            continue;
          }
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          // Lenient mode drops the whole unknown child, including any nested elements.
          reader.skipRemainingElement();
          continue;
        }
        if (reader.hasTextContent()) {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          // Stray text in the head element is consumed and discarded when strictness is off.
          reader.skipTextContent();
          continue;
        }
        // The loop exits only here, once neither a child element nor text content remains; a
        // missing <status> leaves the holder's initial value.
        return new RawUploadQaImage.RawHead(holder.status);
      }
    } catch (Throwable thrown) {
      // Lets IOExceptions escape fromXml, which declares no checked exceptions, without wrapping
      // them.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawUploadQaImage.RawHead value, String elementName) throws IOException {
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // When elementName is null, the tag defaults to rawHead.
      writer.beginElement("rawHead");
    }
    else {
      writer.beginElement(elementName);
    }

    // <status>
    RawUploadQaImage.RawHead.RawStatus fieldvaluestatus = value.status;
    if (fieldvaluestatus != null) {
      // The child adapter comes from the config for each write; the child is always named
      // "status", mirroring the binder key used when reading.
      TypeAdapter<RawUploadQaImage.RawHead.RawStatus> elementtypeAdapterstatus = config.getTypeAdapter(RawUploadQaImage.RawHead.RawStatus.class);
      elementtypeAdapterstatus.toXml(writer, config, fieldvaluestatus, "status");
    }

    // The element is closed whether or not a status child was written.
    writer.endElement();
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast only tricks the compiler; at run time the same throwable is thrown, and
    // the declared return value is never produced.
    throw (T) thrown;
  }

}
