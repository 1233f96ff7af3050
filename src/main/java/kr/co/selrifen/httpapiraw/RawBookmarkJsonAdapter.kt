/*
 * Converts between JSON and RawBookmark for Moshi. fromJson records in a bit mask whether the
 * defaulted parameter was present. It calls the plain constructor when that parameter was present,
 * and otherwise calls Kotlin's synthetic default-argument constructor, which it finds by
 * reflection and caches. toJson writes resultCd and then bmkList.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RawBookmarkJsonAdapter(moshi: Moshi) : JsonAdapter<RawBookmark>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resultCd",
        "bmkList",
    )

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resultCd",
    )

    private val bookmarkListAdapter: JsonAdapter<List<Bookmark>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Bookmark::class.java), emptySet(), "bookmarkList")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing may each look it up, which only repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<RawBookmark>? = null

    override fun fromJson(reader: JsonReader): RawBookmark {
        var resultCd: String? = null
        var bookmarkList: List<Bookmark>? = null
        // Every bit starts set, and a set bit tells the synthetic constructor to use the default;
        // reading bmkList clears bit 1, the bit for bookmarkList.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> resultCd = resultCdAdapter.fromJson(reader)

                1 -> {
                    bookmarkList = bookmarkListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

            }
        }
        reader.endObject()
        // Example: {"resultCd":"00"} leaves mask0 at -1, so the reflective path runs and
        // bookmarkList takes its null default; adding "bmkList":[] gives -1 and ~2 = 0xfffffffd,
        // which takes the direct call.
        return if (mask0 == 0xfffffffd.toInt()) {

            RawBookmark(
                resultCd = resultCd,
                bookmarkList = bookmarkList,
            )
        } else {
            val localConstructor: Constructor<RawBookmark> = this.constructorRef ?:
            RawBookmark::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that Kotlin adds to default-argument
            // constructors.
            localConstructor.newInstance(
                resultCd,
                bookmarkList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RawBookmark?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value_.resultCd)
        writer.name("bmkList")
        bookmarkListAdapter.toJson(writer, value_.bookmarkList)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RawBookmark").append(')')
    }
}
