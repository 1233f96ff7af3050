/*
 * Reads and writes MunhangPlayOldSchemeFunction.Request as JSON with Moshi, mapping nineteen
 * snake_case JSON keys onto the request's scheme_-prefixed properties. fromJson walks the object
 * once, stores each recognised value in a local variable and raises a matching flag. Only after
 * the object is closed does it build a Request with the no-argument constructor and copy over the
 * flagged values, so properties whose keys were absent keep the Request's own defaults. toJson
 * writes all nineteen keys in the same order. Sixteen string keys share one adapter and three
 * integer keys share another.
 */
package kr.co.selrifen.hybridfunction.oldscheme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MunhangPlayOldSchemeFunction_RequestJsonAdapter(
    moshi: Moshi
  ) : JsonAdapter<MunhangPlayOldSchemeFunction.Request>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on it: "type" is 0, "index_id" is 7 and "item_id" is 18. Inserting a name in
   * the middle shifts every later index, so the branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "user_id", "txbk_ques_id",
      "book_id", "sbjt_id", "mov_sbjt_id", "lesson_id", "index_id", "start_time", "end_time", "search",
      "play_type", "tab_gbn", "imgCode", "rate", "vod_gbn", "vod_title", "vod_url", "item_id")

  /**
   * Shared by the sixteen string keys; a JSON null comes back as Kotlin null rather than failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "scheme_type")

  /**
   * javaObjectType asks for the boxed Integer adapter so that a JSON null can yield null; used
   * only for index_id, start_time and end_time.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "scheme_index_id")

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", 36 for the
   * class name and 1 for ")" add up to 58.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("MunhangPlayOldSchemeFunction.Request").append(')') }

  override fun fromJson(reader: JsonReader): MunhangPlayOldSchemeFunction.Request? {
    // A null local alone cannot tell a missing key from an explicit JSON null, hence the parallel
    // _Set flags below. With {"user_id": null} the flag becomes 1 and null overwrites the default;
    // with no user_id key the default stays.
    var type: String? = null
    var user_id: String? = null
    var txbk_ques_id: String? = null
    var book_id: String? = null
    var sbjt_id: String? = null
    var mov_sbjt_id: String? = null
    var lesson_id: String? = null
    var index_id: Int? = null
    var start_time: Int? = null
    var end_time: Int? = null
    var search: String? = null
    var play_type: String? = null
    var tab_gbn: String? = null
    var imgCode: String? = null
    var rate: String? = null
    var vod_gbn: String? = null
    var vod_title: String? = null
    var vod_url: String? = null
    var item_id: String? = null

    var type_Set: Int = 0
    var user_id_Set: Int = 0
    var txbk_ques_id_Set: Int = 0
    var book_id_Set: Int = 0
    var sbjt_id_Set: Int = 0
    var mov_sbjt_id_Set: Int = 0
    var lesson_id_Set: Int = 0
    var index_id_Set: Int = 0
    var start_time_Set: Int = 0
    var end_time_Set: Int = 0
    var search_Set: Int = 0
    var play_type_Set: Int = 0
    var tab_gbn_Set: Int = 0
    var imgCode_Set: Int = 0
    var rate_Set: Int = 0
    var vod_gbn_Set: Int = 0
    var vod_title_Set: Int = 0
    var vod_url_Set: Int = 0
    var item_id_Set: Int = 0

    // Fails on any top-level value that is not a JSON object.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the name in options, or -1 for a name not listed there.
      when (reader.selectName(this.options)) {
        0 -> {
          // If a key appears twice, the later value overwrites the earlier one.
          type  = this.nullableStringAdapter.fromJson(reader)
          type_Set = 1
        }
        1 -> { // user_id
          user_id  = this.nullableStringAdapter.fromJson(reader)
          user_id_Set = 1
        }
        2 -> {
          txbk_ques_id  = this.nullableStringAdapter.fromJson(reader)
          txbk_ques_id_Set = 1
        }
        3 -> {
          book_id  = this.nullableStringAdapter.fromJson(reader)
          book_id_Set = 1
        }
        4 -> {
          sbjt_id  = this.nullableStringAdapter.fromJson(reader)
          sbjt_id_Set = 1
        }
        5 -> {
          mov_sbjt_id  = this.nullableStringAdapter.fromJson(reader)
          mov_sbjt_id_Set = 1
        }
        6 -> {
          lesson_id  = this.nullableStringAdapter.fromJson(reader)
          lesson_id_Set = 1
        }
        7 -> {
          index_id  = this.nullableIntAdapter.fromJson(reader)
          index_id_Set = 1
        }
        8 -> {
          start_time  = this.nullableIntAdapter.fromJson(reader)
          start_time_Set = 1
        }
        9 -> {
          end_time  = this.nullableIntAdapter.fromJson(reader)
          end_time_Set = 1
        }
        10 -> {
          search  = this.nullableStringAdapter.fromJson(reader)
          search_Set = 1
        }
        11 -> {
          play_type  = this.nullableStringAdapter.fromJson(reader)
          play_type_Set  = 1
        }
        12 -> {
          tab_gbn  = this.nullableStringAdapter.fromJson(reader)
          tab_gbn_Set = 1
        }
        13 -> {
          imgCode  = this.nullableStringAdapter.fromJson(reader)
          imgCode_Set = 1
        }
        14 -> {
          rate  = this.nullableStringAdapter.fromJson(reader)
          rate_Set = 1
        }
        15 -> {
          vod_gbn  = this.nullableStringAdapter.fromJson(reader)
          vod_gbn_Set = 1
        }
        16 -> {
          vod_title  = this.nullableStringAdapter.fromJson(reader)
          vod_title_Set = 1
        }
        17 -> {
          vod_url  = this.nullableStringAdapter.fromJson(reader)
          vod_url_Set = 1
        }
        18 -> {
          item_id  = this.nullableStringAdapter.fromJson(reader)
          item_id_Set = 1
        }
        -1 -> { // @formatter:off
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown key together with its whole value, nested objects and arrays
          // included, so extra fields do not stop parsing.
          reader.skipValue()
        }
        // @formatter:on
        else -> Unit
      }
    }

    reader.endObject()
    // Properties whose flags stay 0 keep whatever the no-argument constructor gave them.
    val result = MunhangPlayOldSchemeFunction.Request()
    if (type_Set == 1) {
      result.scheme_type = type
    }
    if (user_id_Set == 1) {
      result.scheme_user_id = user_id
    }
    if (txbk_ques_id_Set == 1) {
      result.scheme_txbk_ques_id = txbk_ques_id
    }
    if (book_id_Set == 1) {
      result.scheme_book_id = book_id
    }
    if (sbjt_id_Set == 1) {
      result.scheme_sbjt_id = sbjt_id
    }
    if (mov_sbjt_id_Set == 1) {
      result.scheme_mov_sbjt_id = mov_sbjt_id
    }
    if (lesson_id_Set == 1) {
      result.scheme_lesson_id = lesson_id
    }
    if (index_id_Set == 1) {
      result.scheme_index_id = index_id
    }
    if (start_time_Set == 1) {
      result.scheme_start_time = start_time
    }
    if (end_time_Set == 1) {
      result.scheme_end_time = end_time
    }
    if (search_Set == 1) {
      result.scheme_search = search
    }
    if (play_type_Set == 1) {
      result.scheme_play_type = play_type
    }
    if (tab_gbn_Set == 1) {
      result.scheme_tab_gbn = tab_gbn
    }
    if (imgCode_Set == 1) {
      result.scheme_imgCode = imgCode
    }
    if (rate_Set == 1) {
      result.scheme_rate = rate
    }
    if (vod_gbn_Set == 1) {
      // The three vod_ keys map onto camelCase properties (scheme_vodGbn, scheme_vodTitle,
      // scheme_vodUrl), unlike the other keys, which keep the JSON spelling after the prefix.
      result.scheme_vodGbn = vod_gbn
    }
    if (vod_title_Set == 1) {
      result.scheme_vodTitle = vod_title
    }
    if (vod_url_Set == 1) {
      result.scheme_vodUrl = vod_url
    }
    if (item_id_Set == 1) {
      result.scheme_item_id = item_id
    }
    return result
  }

  /**
   * A null request is rejected here; nullable callers must go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MunhangPlayOldSchemeFunction.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null. Whether a null pair actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.scheme_type)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.scheme_user_id)
    writer.name("txbk_ques_id")
    nullableStringAdapter.toJson(writer, value_.scheme_txbk_ques_id)
    writer.name("book_id")
    nullableStringAdapter.toJson(writer, value_.scheme_book_id)
    writer.name("sbjt_id")
    nullableStringAdapter.toJson(writer, value_.scheme_sbjt_id)
    writer.name("mov_sbjt_id")
    nullableStringAdapter.toJson(writer, value_.scheme_mov_sbjt_id)
    writer.name("lesson_id")
    nullableStringAdapter.toJson(writer, value_.scheme_lesson_id)
    writer.name("index_id")
    nullableIntAdapter.toJson(writer, value_.scheme_index_id)
    writer.name("start_time")
    nullableIntAdapter.toJson(writer, value_.scheme_start_time)
    writer.name("end_time")
    nullableIntAdapter.toJson(writer, value_.scheme_end_time)
    writer.name("search")
    nullableStringAdapter.toJson(writer, value_.scheme_search)
    writer.name("play_type")
    nullableStringAdapter.toJson(writer, value_.scheme_play_type)
    writer.name("tab_gbn")
    nullableStringAdapter.toJson(writer, value_.scheme_tab_gbn)
    writer.name("imgCode")
    nullableStringAdapter.toJson(writer, value_.scheme_imgCode)
    writer.name("rate")
    nullableStringAdapter.toJson(writer, value_.scheme_rate)
    writer.name("vod_gbn")
    nullableStringAdapter.toJson(writer, value_.scheme_vodGbn)
    writer.name("vod_title")
    nullableStringAdapter.toJson(writer, value_.scheme_vodTitle)
    writer.name("vod_url")
    nullableStringAdapter.toJson(writer, value_.scheme_vodUrl)
    writer.name("item_id")
    nullableStringAdapter.toJson(writer, value_.scheme_item_id)
    writer.endObject()
  }
}
