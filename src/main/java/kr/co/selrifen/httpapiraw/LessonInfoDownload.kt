/*
 * Holds one lesson entry for download, shaped like LessonInfo but reading downMedGbn and
 * downloadUrl, and exposing studyTime and lastPosition as totalPlayTime and latestPosition.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Entity
import lessons.LessonItem

/**
 * Unlike LessonInfo, title is a var, so it can be reassigned after decoding; the other properties
 * are fixed once constructed, and every one has a default.
 */
@JsonClass(generateAdapter = true)
data class LessonInfoDownload(
    @Json(name = "lessonId")
    override val id: String = "",
    @Json(name = "lessonIndex")
    override val index: String? = null,
    @Json(name = "lessonName")
    override var title: String = "",
    @Json(name = "lessonType")
    override val type: String = "",
    @Json(name = "otYn")
    val otYn: String = "",
    @Json(name = "downMedGbn")
    val quality: String? = null,
    @Json(name = "downloadUrl")
    val downloadUrl: String? = null,
    @Json(name = "captionUrl")
    val captionUrl: String? = null,
    @Json(name = "duration")
    val duration: String? = null,
    @Json(name = "studyTime")
    val totalPlayTime: String? = null,
    @Json(name = "lastPosition")
    val latestPosition: String? = null,
    @Json(name = "creDate")
    val creDate: String? = null,
    @Json(name = "indexList")
    val indexList: List<IndexInfo?> = emptyList()
) : LessonItem, Entity
