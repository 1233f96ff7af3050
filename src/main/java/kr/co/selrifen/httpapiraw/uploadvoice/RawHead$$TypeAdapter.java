/*
 * Reads and writes RawUploadVoice.RawHead as XML through the TikXml TypeAdapter interface. fromXml
 * skips the element's attributes, or rejects them in strict mode, then walks its content, letting
 * RawVoiceStatusBinder fill a RawVoiceStatusFields holder from each <status> child and skipping or
 * rejecting everything else. The holder's status becomes the constructed RawHead once the content
 * runs out. toXml writes the element and, when status is non-null, hands it to the adapter the
 * config provides for RawStatus under the tag "status".
 */
package kr.co.selrifen.httpapiraw.uploadvoice;

import util.ErrorMessages;
import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RawHead$$TypeAdapter implements TypeAdapter<RawUploadVoice.RawHead> {
  /**
   * Maps "status" to its binder; this table decides which children are read and which count as
   * unread XML.
   */
  private Map<String, ChildElementBinder<RawVoiceStatusFields>> childElementBinders = new HashMap<>();

  public RawHead$$TypeAdapter() {
    childElementBinders.put("status", new kr.co.selrifen.httpapiraw.uploadvoice.RawVoiceStatusBinder());
  }

  @Override
  public RawUploadVoice.RawHead fromXml(XmlReader reader, TikXmlConfig config) {
    try {
      // One holder per parse, filled by the binder and read once at the end to build the result.
      RawVoiceStatusFields holder = new RawVoiceStatusFields();

      while(reader.hasAttribute()) {
        final String name = reader.nextAttributeName();

        // Strict mode rejects every attribute except those beginning with xmlns; in lenient mode
        // nothing is rejected.
        if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
          throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml attribute with the name '", name, "' at path "), " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
        }
        // Skipping the value moves the reader on to the next attribute or to the element's
        // content.
        reader.skipAttributeValue();
      }

      while(true) {
        if (reader.hasElement()) {
          reader.beginElement();
          final String childElementName = reader.nextElementName();
          // Only the exact name "status" finds a binder; a tag such as <Status> does not match.
          ChildElementBinder<RawVoiceStatusFields> childElementBinder = this.childElementBinders.get(childElementName);
          if (childElementBinder != null) {
            childElementBinder.fromXml(reader, config, holder);
            // Ends the <status> child after binding; without this step the reader would still be
            // inside the child.
            reader.endElement();
            continue;
          }
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Could not map the xml element with the tag name <", childElementName, "> at path '"), "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          // An unmatched child is skipped in full, including nested content, so the loop resumes
          // at its next sibling.
          reader.skipRemainingElement();
          continue;
        }
        if (reader.hasTextContent()) {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(ErrorMessages.atPath(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
          }
          // Text content of the head element is not mapped and is discarded in lenient mode.
          reader.skipTextContent();
          continue;
        }
        // Returned once neither an element nor text is pending; the holder's initial status stands
        // if no <status> child arrived.
        return new RawUploadVoice.RawHead(holder.status);
      }
    } catch (Throwable thrown) {
      // Re-raises the caught throwable unchanged, so callers see the reader's IOException itself
      // and not a wrapper.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawUploadVoice.RawHead value, String elementName) throws IOException {
    if (value == null) {
      return;
    }
    if (elementName == null) {
      // Null elementName means the default tag rawHead is written.
      writer.beginElement("rawHead");
    }
    else {
      writer.beginElement(elementName);
    }

    // <status>
    RawUploadVoice.RawHead.RawStatus fieldvaluestatus = value.status;
    if (fieldvaluestatus != null) {
      // The RawStatus adapter from the config writes the nested element; a null status writes
      // nothing here.
      TypeAdapter<RawUploadVoice.RawHead.RawStatus> elementtypeAdapterstatus = config.getTypeAdapter(RawUploadVoice.RawHead.RawStatus.class);
      elementtypeAdapterstatus.toXml(writer, config, fieldvaluestatus, "status");
    }

    // Balances the beginElement call above in both branches.
    writer.endElement();
  }

  // Rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes the cast to T a no-op, so the throwable passes through untouched; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
