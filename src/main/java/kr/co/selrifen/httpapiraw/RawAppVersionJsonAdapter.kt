/*
 * Converts between JSON objects and RawAppVersion values with Moshi. resultCd and dataExists are
 * nullable and have no defaults, so reading them leaves mask0 unchanged. Only result_set, the one
 * parameter with a default, clears a bit. If result_set was read, the constructor is called
 * directly; otherwise a cached reflective defaults constructor receives mask0 and fills result_set
 * with an empty list. toJson writes all three keys.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RawAppVersionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RawAppVersion>() {
    
    /**
     * result_set is at index 2, which is why its branch clears bit 2.
     */
    private val options: Options = Options.of("resultCd", "dataExists", "result_set")
    
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")
    
    private val resultSetAdapter: JsonAdapter<List<RawAppVersionRecord?>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            RawAppVersionRecord::class.java), emptySet(), "result_set")
    
    /**
     * Filled on the first read that lacks result_set and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<RawAppVersion>? = null
    
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(RawAppVersion)") }
    
    override fun fromJson(reader: JsonReader): RawAppVersion {
        var resultCd: String? = null
        var dataExists: String? = null
        var resultSet: List<RawAppVersionRecord?>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultCd = stringAdapter.fromJson(reader)
                1 -> dataExists = stringAdapter.fromJson(reader)
                2 -> {
                    // An explicit JSON null for result_set throws; only a missing key falls back
                    // to the empty-list default.
                    resultSet = resultSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_set",
                            "result_set", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so the check holds exactly when result_set was
        // present. For example, a body with just resultCd leaves mask0 at -1, and the reflective
        // path supplies emptyList() for result_set.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return RawAppVersion(
                resultCd = resultCd,
                dataExists = dataExists,
                result_set = resultSet as List<RawAppVersionRecord?>
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<RawAppVersion> = this.constructorRef ?:
        RawAppVersion::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Because bit 2 is still set, the constructor ignores the null resultSet and uses the
        // default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            resultCd,
            dataExists,
            resultSet,
            mask0,
            null
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: RawAppVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        stringAdapter.toJson(writer, value_.resultCd)
        writer.name("dataExists")
        stringAdapter.toJson(writer, value_.dataExists)
        writer.name("result_set")
        resultSetAdapter.toJson(writer, value_.result_set)
        writer.endObject()
    }
}
