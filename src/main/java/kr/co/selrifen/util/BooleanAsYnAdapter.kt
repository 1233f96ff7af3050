/*
 * Converts between booleans and Y/N strings with Moshi, keeping null as null. JSON booleans and
 * Y/y/N/n strings are read, and any other string or token type throws JsonDataException. Writes
 * give "Y", "N" or JSON null.
 */
package kr.co.selrifen.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BooleanAsYnAdapter : JsonAdapter<Boolean>() {

    override fun fromJson(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()

            JsonReader.Token.STRING -> {
                when (reader.nextString()) {
                    "Y", "y" -> true;
                    "N", "n" -> false;
                    else -> throw JsonDataException("Expected Y/N string for BooleanAsYn at ${reader.path}")
                } // when
            } // STRING

            JsonReader.Token.NULL -> {
                reader.nextNull<Unit>()   // null 토큰을 명시적으로 소비
                null
            } // NULL

            else -> throw JsonDataException("Unexpected token for BooleanAsYn at ${reader.path}")
        } // when
    } // fromJson

    override fun toJson(writer: JsonWriter, value: Boolean?) {
        // Lowercase input is not kept: "y" reads as true and is written back as "Y".
        when (value) {
            null -> writer.nullValue()

            else -> writer.value(if (value) "Y" else "N")
        } // when
    } // toJson
}
