/*
 * Converts IndexInfo to and from JSON with one non-null String adapter for all three fields.
 * fromJson rejects a JSON null on any key and tracks only title and position in the mask, because
 * indexId has no default. It fails with missingProperty if indexId never appeared. It uses the
 * primary constructor when both defaulted keys were present and a cached defaults constructor
 * otherwise.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IndexInfoJsonAdapter(moshi: Moshi) : JsonAdapter<IndexInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "indexId",
        "title",
        "viewTime"
    )
    /**
     * One adapter serves all three fields, and each result is still null-checked because a JSON
     * null can come back as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "indexId")

    @Volatile
    private var constructorRef: Constructor<IndexInfo>? = null

    override fun fromJson(reader: JsonReader): IndexInfo {
        reader.beginObject()
        var mask = -1
        var indexId: String? = null
        var title: String? = null
        var position: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // indexId clears no mask bit; the missingProperty calls check its presence
                    // when the instance is built.
                    indexId = stringAdapter.fromJson(reader)
                    if (indexId == null) {
                        throw Util.unexpectedNull("indexId", "indexId", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    position = stringAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "viewTime", reader)
                    }
                    mask = mask and 0x4.inv()
                }
            }
        }

        reader.endObject()

        // -0x7 is -1 with bits 1 and 2 cleared, meaning title and position were both read; bit 0
        // stays set because indexId never touches it.
        return if (mask == -0x7) {
            IndexInfo(
                indexId ?: throw Util.missingProperty("indexId", "indexId", reader),
                title as String,
                position as String
            )
        } else {
            val constructor = constructorRef
                ?: IndexInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // For example, {"indexId":"A","title":"T"} leaves mask -3, so this path runs with
            // position null and the constructor substitutes its default empty string.
            constructor.newInstance(
                indexId ?: throw Util.missingProperty("indexId", "indexId", reader),
                title,
                position,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IndexInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("indexId")
        stringAdapter.toJson(writer, value_.indexId)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("viewTime")
        stringAdapter.toJson(writer, value_.position)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IndexInfo)"
}
