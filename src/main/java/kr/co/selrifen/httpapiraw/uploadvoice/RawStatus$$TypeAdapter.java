/*
 * Reads and writes a status element as RawUploadVoice.RawHead.RawStatus. On read, attributes are
 * skipped, and each known child is passed to a FieldBinder that fills a per-call BookmarkValue.
 * When the element has no child or text left, the holder's index and label build the status. On
 * write, code and message become child elements, and null ones are left out. The
 * exceptionOnUnreadXml flag alone chooses between throwing and skipping for anything unmapped.
 */
package kr.co.selrifen.httpapiraw.uploadvoice;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import app.model.BookmarkValue;
import xmlbinding.FieldBinder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RawStatus$$TypeAdapter implements TypeAdapter<RawUploadVoice.RawHead.RawStatus> {
    /**
     * Set up once in the constructor and only looked up later. Tag names must match a key exactly,
     * so <MESSAGE> is unmapped.
     */
    private Map<String, ChildElementBinder<BookmarkValue>> childElementBinders = new HashMap<>();

    public RawStatus$$TypeAdapter() {
        // the shared binder's argument selects which field it fills
        childElementBinders.put("code", new FieldBinder(15));
        childElementBinders.put("message", new FieldBinder(16));
    }

    @Override
    public RawUploadVoice.RawHead.RawStatus fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Each call starts a fresh holder, so nothing carries over between parses. An absent child
        // leaves its field at the holder's starting value.
        BookmarkValue valueHolder = new BookmarkValue();
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            // Attributes starting with xmlns are tolerated in strict mode, but one such as lang
            // makes strict mode throw.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new java.io.IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() +
                        " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String name = reader.nextElementName();
                ChildElementBinder<BookmarkValue> binder = childElementBinders.get(name);
                if (binder != null) {
                    binder.fromXml(reader, config, valueHolder);
                    // Ends the child begun above after the binder has consumed its content.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new java.io.IOException("Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath() + "'" +
                                " to java class. Have you annotated such a field in your java class to map this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // In lenient mode, an unmapped child such as <extra> is skipped whole.
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new java.io.IOException("Could not map the xml element's text content at path '" + reader.getPath() +
                            " to java class. Have you annotated such a field in your java class to map the xml element's text content? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                // With nothing left to read, the element is done. The holder's index goes to the
                // constructor first and its label second.
                return new RawUploadVoice.RawHead.RawStatus(valueHolder.index,valueHolder.label);
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, RawUploadVoice.RawHead.RawStatus value, String name) throws IOException {
        // A null status produces no output at all.
        if (value == null) {
            return;
        }
        // When no tag name is passed, the element defaults to rawStatus.
        if (name == null) {
            writer.beginElement("rawStatus");
        } else {
            writer.beginElement(name);
        }
        Integer code$ = value.code;
        // Each child is written only when non-null, so a message without a code writes just a
        // message child.
        if (code$ != null) {
            writer.beginElement("code");
            if (code$ != null) {
                writer.textContent(code$);
            }
            writer.endElement();
        }
        String message$ = value.message;
        if (message$ != null) {
            writer.beginElement("message");
            if (message$ != null) {
                writer.textContent(message$);
            }
            writer.endElement();
        }
        writer.endElement();
    }
}
