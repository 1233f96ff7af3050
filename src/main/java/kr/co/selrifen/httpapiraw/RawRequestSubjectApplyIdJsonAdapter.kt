/*
 * Maps RawRequestSubjectApplyId to a JSON object, storing applyId under the key sbjtapplyId.
 * Because applyId has a default, fromJson tracks in a mask whether that key appeared. If it did
 * not, fromJson builds the object through the cached defaults constructor, so applyId becomes the
 * empty string.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class RawRequestSubjectApplyIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawRequestSubjectApplyId>() {

    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "sbjtapplyId")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    /**
     * Non-null String adapter: a JSON null under sbjtapplyId throws via Util.unexpectedNull naming
     * both the property and the JSON key.
     */
    private val applyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "applyId")

    @Volatile
    private var cachedConstructor: Constructor<RawRequestSubjectApplyId>? = null

    override fun fromJson(reader: JsonReader): RawRequestSubjectApplyId {
        var resultCd: String? = null
        var applyId: String? = null
        // All bits set; bit 1 stands for applyId, the second constructor parameter, and stays set
        // while that key is unseen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
      0 -> resultCd = resultCdAdapter.fromJson(reader)
                1 -> {
                applyId = applyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applyId", "sbjtapplyId",
                reader)
                mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -3, i.e. only bit 1 cleared: {"sbjtapplyId":"A1"} takes this branch, while
        // {} keeps mask -1 and falls to the reflective one.
        if (mask == 0xfffffffd.toInt()) {
            return RawRequestSubjectApplyId(
            resultCd = resultCd,
            applyId = applyId!!,
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RawRequestSubjectApplyId> =
            this.cachedConstructor ?: RawRequestSubjectApplyId::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            // Argument order matches the looked-up signature: the two strings, the mask, then null
            // for the marker; applyId null here is replaced by its default.
            return localConstructor.newInstance(
            resultCd,
            applyId,
            mask, /* DefaultConstructorMarker */
            null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RawRequestSubjectApplyId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value.resultCd)
        // The property is written under its JSON name, so the output reads back through fromJson.
        writer.name("sbjtapplyId")
        applyIdAdapter.toJson(writer, value.applyId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RawRequestSubjectApplyId").append(')')
    }
}
