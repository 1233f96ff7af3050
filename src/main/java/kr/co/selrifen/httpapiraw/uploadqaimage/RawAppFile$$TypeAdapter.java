/*
 * Converts between an XML element with up to twelve named children (ids, file name, type, tail,
 * save name, two size tags, creation date and image URL) and a
 * RawUploadQaImage.RawBody.RawAppFile. Reading routes each child by exact tag name to a binder
 * that fills a fresh RawAppFileFields, then builds the RawAppFile in one constructor call after
 * the content ends. Writing emits each non-null field as a child, in the same tag order as
 * registration. Unknown attributes, children and text are rejected or skipped according to the
 * config's exceptionOnUnreadXml flag. The RawBody adapter asks the config for a RawAppFile adapter
 * when writing its appFile child.
 */
package kr.co.selrifen.httpapiraw.uploadqaimage;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import xmlbinding.FieldBinder;
import xmlbinding.RawAppFileFields;
import util.ErrorMessages;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RawAppFile$$TypeAdapter implements TypeAdapter<RawUploadQaImage.RawBody.RawAppFile> {
  /**
   * Tag-to-binder table, built once in the constructor. Lookups are exact and case-sensitive,
   * which matters because fileSize and file_size are separate keys.
   */
  private Map<String, ChildElementBinder<RawAppFileFields>> childElementBinders = new HashMap<>();

  public RawAppFile$$TypeAdapter() {
    childElementBinders.put("imsi_artcl_id", new FieldBinder(3));
    childElementBinders.put("bbs_id", new FieldBinder(4));
    childElementBinders.put("sbjt_id", new FieldBinder(5));
    childElementBinders.put("user_id", new FieldBinder(6));
    // fileSize and file_size are distinct tags with separate binders. toXml writes the Integer
    // fileSize under fileSize and the string fileSizeText under file_size, so one document can
    // carry both.
    childElementBinders.put("fileSize", new FieldBinder(7));
    childElementBinders.put("img_url", new FieldBinder(8));
    childElementBinders.put("file_name", new FieldBinder(9));
    childElementBinders.put("file_type", new FieldBinder(10));
    childElementBinders.put("file_tail", new FieldBinder(11));
    // The last three tags take the lowest binder numbers. Registration order does not affect
    // HashMap lookup.
    childElementBinders.put("create_dt", new FieldBinder(0));
    childElementBinders.put("file_save_name", new FieldBinder(1));
    childElementBinders.put("file_size", new FieldBinder(2));
  }

  @Override
  public RawUploadQaImage.RawBody.RawAppFile fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    RawAppFileFields entityFields = new RawAppFileFields();

    // Attributes are consumed before children. In strict mode, any name not starting with xmlns
    // aborts the read; in lenient mode all attributes are skipped.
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

    // Reads children until neither an element nor text remains. The closing tag of this element is
    // left for the caller.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<RawAppFileFields> childElementBinder = childElementBinders.get(elementName);
        // After the binder reads the child, endElement closes it so the next sibling can be
        // examined.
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
            // Skipping consumes the whole unknown child, so no endElement follows on this path.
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

    // Arguments follow the constructor's own order, starting with the numeric fileSize and ending
    // with imgUrl, not the tag order. Children that never appeared pass whatever RawAppFileFields
    // holds by default.
    RawUploadQaImage.RawBody.RawAppFile mRawAppFile = new RawUploadQaImage.RawBody.RawAppFile(
      entityFields.fileSize,
      entityFields.userId,
      entityFields.imsiArtclId,
      entityFields.bbsId,
      entityFields.sbjtId,
      entityFields.fileName,
      entityFields.fileSaveName,
      entityFields.fileTail,
      entityFields.fileType,
      entityFields.fileSizeText,
      entityFields.createDt,
      entityFields.imgUrl
    );
    return mRawAppFile;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, RawUploadQaImage.RawBody.RawAppFile value, String tagName) throws IOException {
    if (value == null) {
      return;
    }
    if (tagName == null) {
      writer.beginElement("rawAppFile");
    } else {
      writer.beginElement(tagName);
    }

    // Each field follows the same pattern: skipped when null, otherwise written as one child
    // element holding its text, so empty tags never appear.
    String imsiArtclId = value.imsiArtclId;
    if (imsiArtclId != null) {
      writer.beginElement("imsi_artcl_id");
      if (imsiArtclId != null) {
        writer.textContent(imsiArtclId);
      }
      writer.endElement();
    }

    String bbsId = value.bbsId;
    if (bbsId != null) {
      writer.beginElement("bbs_id");
      if (bbsId != null) {
        writer.textContent(bbsId);
      }
      writer.endElement();
    }

    String sbjtId = value.sbjtId;
    if (sbjtId != null) {
      writer.beginElement("sbjt_id");
      if (sbjtId != null) {
        writer.textContent(sbjtId);
      }
      writer.endElement();
    }

    String userId = value.userId;
    if (userId != null) {
      writer.beginElement("user_id");
      if (userId != null) {
        writer.textContent(userId);
      }
      writer.endElement();
    }

    // The Integer goes to the writer as a number, so 2048 becomes <fileSize>2048</fileSize>.
    Integer fileSize = value.fileSize;
    if (fileSize != null) {
      writer.beginElement("fileSize");
      if (fileSize != null) {
        writer.textContent(fileSize);
      }
      writer.endElement();
    }

    // img_url is the only field written as CDATA, so characters such as & in a query string stay
    // literal. All the other fields are escaped text.
    String imgUrl = value.imgUrl;
    if (imgUrl != null) {
      writer.beginElement("img_url");
      if (imgUrl != null) {
        writer.textContentAsCData(imgUrl);
      }
      writer.endElement();
    }

    String fileName = value.fileName;
    if (fileName != null) {
      writer.beginElement("file_name");
      if (fileName != null) {
        writer.textContent(fileName);
      }
      writer.endElement();
    }

    String fileType = value.fileType;
    if (fileType != null) {
      writer.beginElement("file_type");
      if (fileType != null) {
        writer.textContent(fileType);
      }
      writer.endElement();
    }

    String fileTail = value.fileTail;
    if (fileTail != null) {
      writer.beginElement("file_tail");
      if (fileTail != null) {
        writer.textContent(fileTail);
      }
      writer.endElement();
    }

    String createDt = value.createDt;
    if (createDt != null) {
      writer.beginElement("create_dt");
      if (createDt != null) {
        writer.textContent(createDt);
      }
      writer.endElement();
    }

    String fileSaveName = value.fileSaveName;
    if (fileSaveName != null) {
      writer.beginElement("file_save_name");
      if (fileSaveName != null) {
        writer.textContent(fileSaveName);
      }
      writer.endElement();
    }

    // fileSizeText is written under the underscore spelling file_size, separate from the numeric
    // fileSize written earlier.
    String fileSizeText = value.fileSizeText;
    if (fileSizeText != null) {
      writer.beginElement("file_size");
      if (fileSizeText != null) {
        writer.textContent(fileSizeText);
      }
      writer.endElement();
    }
    // Closes the wrapper after all children, keeping the nesting balanced.
    writer.endElement();
  }
}
