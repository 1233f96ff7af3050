/*
 * Converts CheckDataNetworkEvent to and from a JSON object with "network" and "tag", skipping
 * unknown names. network is required and goes through the Moshi adapter for NetworkType. tag is
 * optional and tracked in bit 1 of mask0. When tag was given, the event is built directly. When it
 * was not, a reflective default-aware constructor is used, cached in cachedConstructor.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import network.NetworkType

class CheckDataNetworkEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckDataNetworkEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("network", "tag")

  private val networkAdapter: JsonAdapter<NetworkType> = moshi.adapter(NetworkType::class.java, emptySet(), "network")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  @Volatile
  private var cachedConstructor: Constructor<CheckDataNetworkEvent>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckDataNetworkEvent").append(')') }

  override fun fromJson(reader: JsonReader): CheckDataNetworkEvent? {
    var network: NetworkType? = null
    var tag: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for network throws at once through Util.unexpectedNull. Only an absent name
        // reaches the missingProperty checks below.
        0 -> network = networkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
            "network", reader)
        1 -> {
          tag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"network":…} without tag leaves mask0 at -1, not -3 (0xfffffffd). The reflective
    // path then runs and tag falls back to null.
    return if (mask0 == 0xfffffffd.toInt()) {
      CheckDataNetworkEvent(
        network = network ?: throw Util.missingProperty("network", "network", reader),
        tag = tag
      )
    } else {
      // The @Volatile field publishes the looked-up constructor to other threads. Two threads may
      // both look it up, which only repeats the same lookup.
      val localConstructor: Constructor<CheckDataNetworkEvent> = this.cachedConstructor ?:
          CheckDataNetworkEvent::class.java.getDeclaredConstructor(NetworkType::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          network ?: throw Util.missingProperty("network", "network", reader),
          tag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckDataNetworkEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("network")
    networkAdapter.toJson(writer, value.network)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
