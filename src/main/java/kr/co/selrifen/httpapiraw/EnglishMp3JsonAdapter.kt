/*
 * Converts EnglishMp3 to and from JSON, using a primitive int adapter for id and String adapters
 * for the other six fields. fromJson reads the properties in any order, tracks in a seven-bit mask
 * which keys were seen, and rejects a null id or print code. It builds the instance directly when
 * all keys were present and through a cached defaults constructor otherwise. toJson writes all
 * seven keys in declaration order.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnglishMp3JsonAdapter(moshi: Moshi) : JsonAdapter<EnglishMp3>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "indexId",
        "contentTitle",
        "page_seq",
        "ques_seq",
        "org_prt_cd",
        "mp3_strm_url",
        "dtm"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contentTitle")
    /**
     * Typed non-null for printCode; fromJson checks its result for null instead of storing a null.
     */
    private val printCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "printCode")

    @Volatile
    private var constructorRef: Constructor<EnglishMp3>? = null

    override fun fromJson(reader: JsonReader): EnglishMp3 {
        reader.beginObject()
        var mask = -1
        // Starts at 0 rather than null, so the defaults-constructor call below gets a real int
        // even when indexId is absent, and the mask still makes the constructor use the declared
        // default.
        var id: Int? = 0
        var contentTitle: String? = null
        var pageSeq: String? = null
        var quesSeq: String? = null
        var printCode: String? = null
        var downloadUrl: String? = null
        var registryDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result for the non-null id becomes an error that names both the
                    // property and its JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "indexId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    contentTitle = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pageSeq = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    quesSeq = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    printCode = printCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("printCode", "org_prt_cd", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    downloadUrl = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    registryDate = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()

        // -128 leaves only the low seven bits clear, meaning all seven keys were read; id and
        // printCode were then assigned non-null values, which makes the !! and the cast hold.
        return if (mask == -128) {
            EnglishMp3(id!!, contentTitle, pageSeq, quesSeq, printCode as String, downloadUrl, registryDate)
        } else {
            val constructor = constructorRef ?: EnglishMp3::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Missing keys leave their bits set; for example, a body without dtm gives mask -64,
            // so registryDate falls back to its default, and a missing printCode is passed as null
            // and likewise replaced by its default.
            constructor.newInstance(id, contentTitle, pageSeq, quesSeq, printCode, downloadUrl, registryDate, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EnglishMp3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("indexId")
        intAdapter.toJson(writer, value_.id)

        writer.name("contentTitle")
        stringAdapter.toJson(writer, value_.contentTitle)

        writer.name("page_seq")
        stringAdapter.toJson(writer, value_.pageSequence)

        writer.name("ques_seq")
        stringAdapter.toJson(writer, value_.questionSequence)

        writer.name("org_prt_cd")
        // Uses the non-null adapter because printCode is declared non-null on the instance.
        printCodeAdapter.toJson(writer, value_.printCode)

        writer.name("mp3_strm_url")
        stringAdapter.toJson(writer, value_.downloadUrl)

        writer.name("dtm")
        stringAdapter.toJson(writer, value_.registryDate)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnglishMp3)"
}
