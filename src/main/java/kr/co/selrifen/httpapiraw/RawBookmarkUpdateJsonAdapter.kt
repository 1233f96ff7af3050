/*
 * Converts between JSON and RawBookmarkUpdate for Moshi. fromJson reads keys into nullable locals,
 * rejects explicit null for the three identifier keys, and clears one mask bit for each key it
 * sees. If all five keys appeared, it calls the constructor directly. Otherwise it passes the mask
 * to Kotlin's synthetic default-argument constructor, looked up once by reflection and cached, so
 * missing keys get their declared defaults. toJson writes all five keys in declaration order.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RawBookmarkUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<RawBookmarkUpdate>() {
    /**
     * An entry's index in this table is its branch number in fromJson and also fixes its mask bit:
     * index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resultCd",
        "sbjtId",
        "sbjtapplyId",
        "lessonId",
        "bmkList",
    )

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resultCd",
    )

    /**
     * Shared by subjectId, applyId and lessonId, which are all non-null String; it can still
     * return null on an explicit JSON null, hence the check after each read.
     */
    private val subjectIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subjectId",
    )

    private val bookmarkListAdapter: JsonAdapter<List<Bookmark>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Bookmark::class.java), emptySet(), "bookmarkList")

    /**
     * Caches the reflective constructor; volatile so that one thread's lookup becomes visible to
     * the others.
     */
    @Volatile
    private var constructorRef: Constructor<RawBookmarkUpdate>? = null

    override fun fromJson(reader: JsonReader): RawBookmarkUpdate {
        var resultCd: String? = null
        var subjectId: String? = null
        var applyId: String? = null
        var lessonId: String? = null
        var bookmarkList: List<Bookmark>? = null
        // All bits start set, meaning every parameter would take its default; bits 0 to 4 map to
        // the five properties in declaration order.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {
                    resultCd = resultCdAdapter.fromJson(reader)
                    // Here resultCd has its own bit because this class gives it a default; an
                    // explicit null still clears the bit and passes null.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    subjectId = subjectIdAdapter.fromJson(reader)
                    if (subjectId == null) {
                        // An explicit "sbjtId": null fails decoding and reports both the property
                        // name and the JSON name, rather than silently becoming the empty-string
                        // default.
                        throw Util.unexpectedNull(
                            "subjectId",
                            "sbjtId",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    applyId = subjectIdAdapter.fromJson(reader)
                    if (applyId == null) {
                        throw Util.unexpectedNull(
                            "applyId",
                            "sbjtapplyId",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    lessonId = subjectIdAdapter.fromJson(reader)
                    if (lessonId == null) {
                        throw Util.unexpectedNull(
                            "lessonId",
                            "lessonId",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    bookmarkList = bookmarkListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so this branch runs only when every key
        // appeared, and the null checks above make the casts hold.
        return if (mask0 == 0xffffffe0.toInt()) {

            RawBookmarkUpdate(
                resultCd = resultCd,
                subjectId = subjectId as String,
                applyId = applyId as String,
                lessonId = lessonId as String,
                bookmarkList = bookmarkList,
            )
        } else {
            // Example: {"sbjtId":"S1"} gives mask0 = 0xfffffffd, so this path runs and yields
            // resultCd null, applyId "", lessonId "" and bookmarkList null.
            val localConstructor: Constructor<RawBookmarkUpdate> = this.constructorRef ?:
            RawBookmarkUpdate::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                resultCd,
                subjectId,
                applyId,
                lessonId,
                bookmarkList,
                mask0,
                null
            )
        }
    }

    /**
     * The key names here must match the options table so that the output reads back through
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: RawBookmarkUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value_.resultCd)
        writer.name("sbjtId")
        subjectIdAdapter.toJson(writer, value_.subjectId)
        writer.name("sbjtapplyId")
        subjectIdAdapter.toJson(writer, value_.applyId)
        writer.name("lessonId")
        subjectIdAdapter.toJson(writer, value_.lessonId)
        writer.name("bmkList")
        bookmarkListAdapter.toJson(writer, value_.bookmarkList)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RawBookmarkUpdate").append(')')
    }
}
