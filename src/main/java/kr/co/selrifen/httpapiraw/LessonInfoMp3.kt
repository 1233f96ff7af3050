package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Entity

/**
 * 레슨 정보를 저장할 데이터 클래스
 * @property id 레슨 아이디
 * @property orderIndex 레슨 순서
 * @property title 레슨 제목
 * @property mp3List 레슨 mp3 목록
 */
@JsonClass(generateAdapter = true)
data class LessonInfoMp3(
    @Json(name = "lessonId")
    val id: String = "",
    @Json(name = "grp")
    val orderIndex: String? = null,
    @Json(name = "title")
    var title: String = "",
    @Json(name ="mp3List") val mp3List: List<EnglishMp3?> = emptyList()
) : Entity
