/*
 * Describes one downloadable lecture as Moshi reads it from JSON, pairing each wire key with a
 * property through @Json. Every property has a default, so the generated adapter can build an
 * instance when keys are absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.response.ResultRecord
import rawapi.RawRecord

/**
 * An absent sbjtImage leaves imageUrl null, but other absent optional strings such as grade become
 * an empty string.
 */
@JsonClass(generateAdapter = true)
data class LectureInfoDownload(
    @Json(name = "sbjtId")
    val id: String = "",
    @Json(name = "sbjtName")
    val title: String = "",
    @Json(name = "sbjtImage")
    val imageUrl: String? = null,
    @Json(name = "sbjtapplyId")
    val applyId: String? = "",
    @Json(name = "targetCode")
    val targetCode: String? = "",
    @Json(name = "grade")
    val grade: String? = "",
    @Json(name = "learnStepNm")
    val learnStepName: String? = "",
    @Json(name = "captionYn")
    val captionYn: String? = "",
    @Json(name = "lessonList")
    val lessonList: List<LessonInfoDownload?> = listOf()
) : ResultRecord, RawRecord {
}
