/*
 * Converts nullable Y/N fields with Moshi and reads leniently. JSON booleans and Y/y/N/n strings
 * map to true or false. JSON null and any other string give null instead of an error, and only
 * other token types, such as numbers, throw.
 */
package kr.co.selrifen.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class NullableBooleanAsYnAdapter : JsonAdapter<Boolean?>() {

    override fun fromJson(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()

            JsonReader.Token.STRING -> {
                // For example, "X" reads as null and is then written back as JSON null, not as
                // "X".
                when (reader.nextString()) {
                    "Y", "y" -> true;
                    "N", "n" -> false;
                    else -> null
                } // when
            } // STRING

            JsonReader.Token.NULL -> {
                reader.nextNull<Unit>()   // null 토큰을 명시적으로 소비
                null
            } // NULL

            else -> throw JsonDataException("Unexpected token for NullableBooleanAsYn at ${reader.path}")
        } // when
    } // fromJson

    override fun toJson(writer: JsonWriter, value: Boolean?) {
        when (value) {
            null -> writer.nullValue()

            else -> writer.value(if (value) "Y" else "N")
        } // when
    } // toJson
}
