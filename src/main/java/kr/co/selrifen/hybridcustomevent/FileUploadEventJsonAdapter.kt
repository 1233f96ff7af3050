/*
 * Maps FileUploadEvent to and from a JSON object with ten names: nine required non-null strings
 * and an optional tag. fromJson reads values through one shared String adapter. It rejects
 * explicit nulls at once and missing keys after the object ends, and records in mask0 whether tag
 * appeared. It then chooses between the plain constructor and a cached reflected constructor that
 * applies the declared default of tag. toJson emits all ten names in declaration order.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class FileUploadEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FileUploadEvent>() {

  /**
   * The position of each name is the index selectName returns, so imsiArtclId is 0 and tag is 9;
   * the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "imsiArtclId",
      "bbsId",
      "sbjtId",
      "fileName",
      "fileSaveName",
      "fileTail",
      "fileType",
      "fileSize",
      "createDt",
      "tag",
  )

  /**
   * Shared by all nine required fields, each of which turns a JSON null read through it into an
   * unexpectedNull error naming that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "imsiArtclId",
  )

  /**
   * A separate nullable-typed adapter for tag, where a JSON null is kept as a null value instead
   * of raising an error.
   */
  private val tagAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "tag",
  )

  @Volatile
  private var constructorRef: Constructor<FileUploadEvent>? = null

  override fun fromJson(reader: JsonReader): FileUploadEvent {
    reader.beginObject()
    // Starts with every bit set; bit 9 (0x200) stands for tag, the tenth constructor parameter,
    // and a set bit means that parameter takes its default.
    var mask0: Int = -1
    var imsiArtclId: String? = null
    var bbsId: String? = null
    var sbjtId: String? = null
    var fileName: String? = null
    var fileSaveName: String? = null
    var fileTail: String? = null
    var fileType: String? = null
    var fileSize: String? = null
    var createDt: String? = null
    var tag: String? = null
    // Values are assigned in whatever order the names arrive; a duplicate name overwrites the
    // earlier value, and unknown names are skipped together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // imsiArtclId
          imsiArtclId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("imsiArtclId", "imsiArtclId", reader)
        }
        1 -> {
          // bbsId
          bbsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bbsId", "bbsId", reader)
        }
        2 -> {
          // sbjtId
          sbjtId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sbjtId", "sbjtId", reader)
        }
        3 -> {
          // fileName
          fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "fileName", reader)
        }
        4 -> {
          // fileSaveName
          fileSaveName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("fileSaveName", "fileSaveName", reader)
        }
        5 -> {
          // fileTail
          fileTail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileTail", "fileTail", reader)
        }
        6 -> {
          // fileType
          fileType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileType", "fileType", reader)
        }
        7 -> {
          // fileSize
          fileSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize", "fileSize", reader)
        }
        8 -> {
          // createDt
          createDt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDt", "createDt", reader)
        }
        9 -> {
          // tag
          tag = tagAdapter.fromJson(reader)
          // Clears bit 9, so -1 becomes 0xfffffdff, even when tag was given as JSON null.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // Only tag can clear a bit, so this equality means tag was present and the constructor can be
    // called with it directly.
    if (mask0 == 0xfffffdff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (imsiArtclId == null) {
        throw Util.missingProperty("imsiArtclId", "imsiArtclId", reader)
      } else if (bbsId == null) {
        throw Util.missingProperty("bbsId", "bbsId", reader)
      } else if (sbjtId == null) {
        throw Util.missingProperty("sbjtId", "sbjtId", reader)
      } else if (fileName == null) {
        throw Util.missingProperty("fileName", "fileName", reader)
      } else if (fileSaveName == null) {
        throw Util.missingProperty("fileSaveName", "fileSaveName", reader)
      } else if (fileTail == null) {
        throw Util.missingProperty("fileTail", "fileTail", reader)
      } else if (fileType == null) {
        throw Util.missingProperty("fileType", "fileType", reader)
      } else if (fileSize == null) {
        throw Util.missingProperty("fileSize", "fileSize", reader)
      } else if (createDt == null) {
        throw Util.missingProperty("createDt", "createDt", reader)
      }
      return FileUploadEvent(
          imsiArtclId = imsiArtclId!!,
          bbsId = bbsId!!,
          sbjtId = sbjtId!!,
          fileName = fileName!!,
          fileSaveName = fileSaveName!!,
          fileTail = fileTail!!,
          fileType = fileType!!,
          fileSize = fileSize!!,
          createDt = createDt!!,
          tag = tag
      )
    } else {
      // Reached when tag was absent; the reflected constructor takes the ten values plus the int
      // mask and a marker parameter, matching the types passed to getDeclaredConstructor.
      @Suppress("UNCHECKED_CAST") // Constructor is populated lazily
      val localConstructor: Constructor<FileUploadEvent> = this.constructorRef ?:
          FileUploadEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required fields are checked in declaration order, so if both bbsId and fileName are
      // missing the error names bbsId.
      if (imsiArtclId == null) {
        throw Util.missingProperty("imsiArtclId", "imsiArtclId", reader)
      } else if (bbsId == null) {
        throw Util.missingProperty("bbsId", "bbsId", reader)
      } else if (sbjtId == null) {
        throw Util.missingProperty("sbjtId", "sbjtId", reader)
      } else if (fileName == null) {
        throw Util.missingProperty("fileName", "fileName", reader)
      } else if (fileSaveName == null) {
        throw Util.missingProperty("fileSaveName", "fileSaveName", reader)
      } else if (fileTail == null) {
        throw Util.missingProperty("fileTail", "fileTail", reader)
      } else if (fileType == null) {
        throw Util.missingProperty("fileType", "fileType", reader)
      } else if (fileSize == null) {
        throw Util.missingProperty("fileSize", "fileSize", reader)
      } else if (createDt == null) {
        throw Util.missingProperty("createDt", "createDt", reader)
      }
      // Bit 9 is still set in mask0, so the null passed for tag is ignored and the declared
      // default is used; the final null fills the marker slot.
      val instance = localConstructor.newInstance(
          imsiArtclId,
          bbsId,
          sbjtId,
          fileName,
          fileSaveName,
          fileTail,
          fileType,
          fileSize,
          createDt,
          tag,
          mask0,
          null,
      )
      return instance
    }
  }

  /**
   * A null value is refused rather than written as JSON null, so callers that need null output
   * must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: FileUploadEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imsiArtclId")
    stringAdapter.toJson(writer, value_.imsiArtclId)
    writer.name("bbsId")
    stringAdapter.toJson(writer, value_.bbsId)
    writer.name("sbjtId")
    stringAdapter.toJson(writer, value_.sbjtId)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("fileSaveName")
    stringAdapter.toJson(writer, value_.fileSaveName)
    writer.name("fileTail")
    stringAdapter.toJson(writer, value_.fileTail)
    writer.name("fileType")
    stringAdapter.toJson(writer, value_.fileType)
    writer.name("fileSize")
    stringAdapter.toJson(writer, value_.fileSize)
    writer.name("createDt")
    stringAdapter.toJson(writer, value_.createDt)
    writer.name("tag")
    tagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }

  /**
   * Capacity 37 equals the result's length: 21 prefix characters, 15 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("FileUploadEvent").append(')')
  }
}
