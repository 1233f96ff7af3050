/*
 * Converts between an XML body element and a RawUploadQaImage.RawBody; the element holds a user_id
 * child and an optional appFile child. Reading fills a fresh RawQaImageBodyFields through two
 * registered binders: a FieldBinder for user_id and RawQaImageAppFileBinder for appFile. It then
 * builds the RawBody from the gathered text and appFile values. Writing emits user_id as text and
 * delegates appFile to the config's RawAppFile adapter under the tag appFile, the same name the
 * reader looks up. The config's exceptionOnUnreadXml flag sets how strictly unknown input is
 * treated.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import xmlbinding.FieldBinder;
import util.ErrorMessages;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RawBody$$TypeAdapter implements TypeAdapter<RawUploadQaImage.RawBody> {
  /**
   * Only user_id and appFile are accepted as children. Any other name takes the unknown-element
   * branch below.
   */
  private Map<String, ChildElementBinder<RawQaImageBodyFields>> childElementBinders = new HashMap<>();

  public RawBody$$TypeAdapter() {
    childElementBinders.put("user_id", new FieldBinder(12));
    childElementBinders.put("appFile", new RawQaImageAppFileBinder());
  }

  @Override
  public RawUploadQaImage.RawBody fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    RawQaImageBodyFields entityFields = new RawQaImageBodyFields();

    // Attributes are read first. In strict mode only names starting with xmlns are tolerated;
    // otherwise every attribute is skipped.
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

    // Loops until no child element or text is left, which is the end of this element. The closing
    // tag is left for the caller.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<RawQaImageBodyFields> childElementBinder = childElementBinders.get(elementName);
        // The binder handles the child's content, then endElement closes the child before the next
        // sibling.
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
            // Skipping consumes the unknown child entirely, so endElement is not called here.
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

    // If no appFile child appeared, whatever RawQaImageBodyFields holds for appFile is passed on.
    RawUploadQaImage.RawBody mRawBody = new RawUploadQaImage.RawBody(
      entityFields.text,
      entityFields.appFile
    );
    return mRawBody;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawUploadQaImage.RawBody value, String tagName) throws IOException {
    if (value == null) {
      return;
    }
    if (tagName == null) {
      writer.beginElement("rawBody");
    } else {
      writer.beginElement(tagName);
    }
    String userId = value.userId;
    if (userId != null) {
      writer.beginElement("user_id");
      if (userId != null) {
        writer.textContent(userId);
      }
      writer.endElement();
    }

    // The nested file is written by the adapter the config returns for RawAppFile, with tag
    // appFile. The RawAppFile$$TypeAdapter shown opens and closes that element itself, so no begin
    // or end is needed here. A null appFile is omitted.
    RawUploadQaImage.RawBody.RawAppFile appFile = value.appFile;
    if (appFile != null) {
      TypeAdapter<RawUploadQaImage.RawBody.RawAppFile> adapter = config.getTypeAdapter(RawUploadQaImage.RawBody.RawAppFile.class);
      adapter.toXml(writer, config, appFile, "appFile");
    }
    // Closes the body wrapper after both children.
    writer.endElement();
  }
}
