/*
 * Converts between booleans and Y/N strings with Moshi, treating JSON null as true. Reads accept a
 * JSON boolean or Y/y/N/n, and writes always produce "Y" or "N".
 */
package kr.co.selrifen.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BooleanAsYn2Adapter : JsonAdapter<Boolean>() {

    override fun fromJson(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()

            JsonReader.Token.STRING -> {
                when (reader.nextString()) {
                    "Y", "y" -> true;
                    "N", "n" -> false;
                    else -> throw JsonDataException("Expected Y/N string for BooleanAsYn2 at ${reader.path}")
                } // when
            } // STRING

            // The null token is consumed so the reader moves past it, and then true is returned.
            JsonReader.Token.NULL -> reader.nextNull<Unit>().let { true };

            else -> throw JsonDataException("Unexpected token for BooleanAsYn2 at ${reader.path}")
        } // when
    } // fromJson

    override fun toJson(writer: JsonWriter, value: Boolean?) {
        // Only false writes "N". Both true and null write "Y", so a written null reads back as
        // true.
        writer.value(if (value != false) "Y" else "N")
    } // toJson
}
