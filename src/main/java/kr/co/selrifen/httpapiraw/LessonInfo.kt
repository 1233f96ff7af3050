/*
 * Holds one lesson entry for playback, read from JSON; @Json binds each property to its wire key,
 * so title reads lessonName and quality reads playMedGbn.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Entity
import lessons.LessonItem

/**
 * Each property has a default, so an absent key leaves an empty string, null or empty list; id,
 * index, title and type override supertype members.
 */
@JsonClass(generateAdapter = true)
data class LessonInfo(
    @Json(name = "lessonId")
    override val id: String = "",
    @Json(name = "lessonIndex")
    override val index: String? = null,
    @Json(name = "lessonName")
    override val title: String = "",
    @Json(name = "lessonType")
    override val type: String = "",
    @Json(name = "otYn")
    val otYn: String = "",
    @Json(name = "playMedGbn")
    val quality: String? = null,
    @Json(name = "playUrl")
    val playUrl: String? = null,
    @Json(name = "captionUrl")
    val captionUrl: String? = null,
    @Json(name = "duration")
    val duration: String? = null,
    @Json(name = "studyTime")
    val studyTime: String? = null,
    @Json(name = "lastPosition")
    val lastPosition: String? = null,
    @Json(name = "creDate")
    val creDate: String? = null,
    @Json(name = "indexList")
    val indexList: List<IndexInfo?> = emptyList()
) : LessonItem, Entity
