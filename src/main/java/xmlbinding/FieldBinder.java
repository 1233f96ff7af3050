/*
 * Binds the text of one XML child element onto one field of a model object, with the integer
 * passed to the constructor choosing both the entity type and the field. When the XML reading code
 * calls fromXml, the matching switch branch casts the entity, deals with the element's attributes,
 * reads the body as a String or an int, and stores it. Indices 0 to 11 target RawAppFileFields, 12
 * RawQaImageBodyFields, 13 and 14 ValueHolder, 15 and 16 BookmarkValue, 17 to 21 RawInfoFields,
 * and any other value RawStatusFields. Because _$field is final, each instance binds exactly one
 * field for its whole life.
 */
package xmlbinding;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;

import app.model.BookmarkValue;

import util.ErrorMessages;

import kr.co.selrifen.httpapiraw.uploadqaimage.RawQaImageBodyFields;

import java.io.IOException;

import xmlfields.RawInfoFields;
import xmlfields.RawStatusFields;

/**
 * This class is an implementation of an ChildElementBinder
 * that is created to bind the provided xml data to the given object field.
 */
public final class FieldBinder implements ChildElementBinder {
    /**
     * Selects the branch in fromXml. Values 0 to 21 name specific fields, and every other int,
     * including negative ones, falls through to the default RawStatusFields.code branch; for
     * example 7 binds fileSize and 99 binds code.
     */
    public final int _$field;

    /**
     * No range check is made here, so a wrong index only shows up later, either as a write to
     * RawStatusFields.code or as a ClassCastException when the entity has another type.
     */
    public FieldBinder(int field) {
        this._$field = field;
    }

    /**
     * Expects the reader on a child element and the entity being filled. The entity's runtime type
     * must match the type the index expects, because each branch casts before it touches the
     * reader. Each branch returns right after its single assignment, so none falls through into
     * the next case.
     */
    @Override
    public final void fromXml(XmlReader reader, TikXmlConfig config, Object entity) throws IOException {
        // All 23 branches repeat the same attribute loop; only the cast, the read call and the
        // target field differ. A change to attribute handling therefore has to be made in every
        // branch.
        switch (this._$field) {
            case 0:
                {
                    // A mismatched entity throws ClassCastException here, before any attribute or
                    // text is taken from the reader.
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    // Attributes are drained before the text read, so the body is read only after
                    // every attribute has been either rejected or skipped.
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        // Strict mode applies only when the config asks for exceptions on unread
                        // XML. Even then, namespace declarations pass the prefix test: xmlns:a is
                        // skipped, while an attribute named id throws. Because the test is a plain
                        // prefix match, any name that begins with xmlns is skipped as well.
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            // The message pieces around the attribute name go through
                            // ErrorMessages.concat and are passed with the reader to
                            // ErrorMessages.atPath. The resulting text therefore carries both the
                            // attribute name and the reader's position.
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            // In lenient mode, or for an xmlns attribute, the value is discarded
                            // so the loop can move on to the next attribute.
                            reader.skipAttributeValue();
                        }
                    }
                    // The body goes into the field with no further conversion in this class. If
                    // another element is bound with the same index, it overwrites the earlier
                    // value.
                    String value = reader.nextTextContent();
                    // Only the field named in this branch is written; the entity's other fields
                    // keep whatever earlier binders or defaults left in them.
                    typedEntity.createDt = value;
                    return;
                }
            // Index 1 writes fileSaveName on the same RawAppFileFields type as index 0.
            case 1:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.fileSaveName = value;
                    return;
                }
            // Index 2 keeps the size as text in fileSizeText. This is separate from the int
            // fileSize filled by index 7.
            case 2:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.fileSizeText = value;
                    return;
                }
            // Index 3 writes imsiArtclId as a String.
            case 3:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.imsiArtclId = value;
                    return;
                }
            // Index 4 writes bbsId as a String.
            case 4:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.bbsId = value;
                    return;
                }
            // Index 5 writes sbjtId as a String.
            case 5:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.sbjtId = value;
                    return;
                }
            // Index 6 writes userId as a String.
            case 6:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.userId = value;
                    return;
                }
            // Index 7 differs from its neighbours only in the read call: the parsed int goes
            // straight into fileSize.
            case 7:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    // fileSize is the only RawAppFileFields field parsed as an int.
                    int value = reader.nextTextContentAsInt();
                    typedEntity.fileSize = value;
                    return;
                }
            // Index 8 writes imgUrl as a String.
            case 8:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.imgUrl = value;
                    return;
                }
            // Index 9 writes fileName as a String.
            case 9:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.fileName = value;
                    return;
                }
            // Index 10 writes fileType as a String.
            case 10:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.fileType = value;
                    return;
                }
            // Index 11 writes fileTail, the last of the twelve RawAppFileFields indices.
            case 11:
                {
                    RawAppFileFields typedEntity = (RawAppFileFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.fileTail = value;
                    return;
                }
            // Index 12 is the only branch for RawQaImageBodyFields and writes its text field.
            case 12:
                {
                    RawQaImageBodyFields typedEntity = (RawQaImageBodyFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.text = value;
                    return;
                }
            // Indices 13 and 14 fill the two ValueHolder fields. Index 13 reads an int, which is
            // boxed into the Integer field number, so a bound number is never null, while an
            // unbound one stays null.
            case 13:
                {
                    ValueHolder typedEntity = (ValueHolder) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    // Autoboxing turns this int into the Integer stored in number.
                    int value = reader.nextTextContentAsInt();
                    typedEntity.number = value;
                    return;
                }
            // Index 14 writes ValueHolder.text. The two ValueHolder branches differ only in int
            // versus String reading.
            case 14:
                {
                    ValueHolder typedEntity = (ValueHolder) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.text = value;
                    return;
                }
            // Indices 15 and 16 cover BookmarkValue: 15 parses the body as an int into index, and
            // 16 keeps it as text in label.
            case 15:
                {
                    BookmarkValue typedEntity = (BookmarkValue) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    int value = reader.nextTextContentAsInt();
                    typedEntity.index = value;
                    return;
                }
            case 16:
                {
                    BookmarkValue typedEntity = (BookmarkValue) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.label = value;
                    return;
                }
            // Indices 17 through 21 all write string fields of RawInfoFields, including the start
            // and end times, which are kept as text.
            case 17:
                {
                    RawInfoFields typedEntity = (RawInfoFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.pmStart = value;
                    return;
                }
            case 18:
                {
                    RawInfoFields typedEntity = (RawInfoFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.pmEnd = value;
                    return;
                }
            // Index 19 keeps pmYn as a String; no conversion to boolean happens in this class.
            case 19:
                {
                    RawInfoFields typedEntity = (RawInfoFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.pmYn = value;
                    return;
                }
            case 20:
                {
                    RawInfoFields typedEntity = (RawInfoFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.pmMessage = value;
                    return;
                }
            // Index 21 is the last explicit index, writing pmTitle; any larger value reaches the
            // default branch.
            case 21:
                {
                    RawInfoFields typedEntity = (RawInfoFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    String value = reader.nextTextContent();
                    typedEntity.pmTitle = value;
                    return;
                }
            // Every index outside 0 to 21 lands here, for example 22 or -1. This branch is
            // therefore also where a wrongly numbered binder ends up, and it requires a
            // RawStatusFields entity.
            default:
                {
                    // A mismatched entity throws ClassCastException here, as in every other
                    // branch.
                    RawStatusFields typedEntity = (RawStatusFields) entity;
                    while (reader.hasAttribute()) {
                        String attributeName = reader.nextAttributeName();
                        if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                            throw new IOException(ErrorMessages.atPath(reader, ErrorMessages.concat("Unread attribute '", attributeName, "' at path "), ""));
                        } else {
                            reader.skipAttributeValue();
                        }
                    }
                    // code is parsed as an int. The four int reads in this binder fill fileSize,
                    // number, index and code.
                    int value = reader.nextTextContentAsInt();
                    typedEntity.code = value;
                    return;
                }
        }
    }
}
