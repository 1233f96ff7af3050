/*
 * Models an MP3 lecture as Moshi reads it: sbjtId, sbjtName, iem_ds and lessonList map to
 * properties whose defaults cover keys missing from the JSON.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.response.ResultRecord
import rawapi.RawRecord

@JsonClass(generateAdapter = true)
data class LectureInfoMp3(
    @Json(name = "sbjtId")
    val id: String = "",
    @Json(name = "sbjtName")
    val title: String = "",
    @Json(name = "iem_ds")
    val type: String? = "",
    @Json(name = "lessonList")
    val lessonList: List<LessonInfoMp3?> = listOf()
) : ResultRecord, RawRecord {
}
