/*
 * Converts between JSON objects and NextLectureInfo values with Moshi; every property is a
 * nullable String with no default. fromJson reads known keys into locals and calls the constructor
 * directly, so it needs no mask and no reflection. A missing key and a JSON null both give null,
 * and a repeated key keeps its last value. toJson writes the five keys in options order.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextLectureInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NextLectureInfo>() {
    
    /**
     * selectName returns indices in this order, matching branches 0 to 4 below.
     */
    private val options: Options = Options.of("sbjtId", "sbjtName", "sbjtImage", "sbjtapplyId",
            "sbjtType")
    
    /**
     * One String? adapter serves all five properties because they share the same type and
     * nullability.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(NextLectureInfo)") }
    
    override fun fromJson(reader: JsonReader): NextLectureInfo {
        var id: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var applyId: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                3 -> applyId = stringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NextLectureInfo(
            id = id,
            title = title,
            imageUrl = imageUrl,
            applyId = applyId,
            type = type
        )
    }
    
    /**
     * Throws on a null NextLectureInfo; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: NextLectureInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sbjtId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sbjtName")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sbjtImage")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("sbjtapplyId")
        stringAdapter.toJson(writer, value_.applyId)
        writer.name("sbjtType")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
