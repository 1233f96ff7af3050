package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Entity

/**
 * applyId is nullable but defaults to "". An absent sbjtapplyId key yields "", while an explicit
 * JSON null yields null.
 */
@JsonClass(generateAdapter = true)
data class LectureInfo(
    @Json(name = "sbjtId") val id: String = "", // 강좌ID
    @Json(name = "sbjtName") val title: String = "",  // 강좌명
    @Json(name = "sbjtImage") val imageUrl: String? = null, // 강좌 이미지 url
    @Json(name = "sbjtapplyId") val applyId: String? = "", // 수강바구니 아이디
    @Json(name = "lessonList") val lessonList: List<LessonInfo> = emptyList(), // 레슨리스트
    @Json(name = "rcmdTdLecture") val nextLectureInfo: NextLectureInfo? = null, // 추천 강좌 정보
    @Json(name = "bnrImgId") val bnrImgId: String? = null, // 이벤트 배너 이미지 Id
    @Json(name = "bnrImgUrl") val bnrImgUrl: String? = null, // 이벤트 배너 이미지 Url
    @Json(name = "bnrTgtUrl") val bnrTgtUrl: String? = null, // 이벤트 배너 링크 Url
    @Json(name = "bnrOpnYn") val bnrOpnYn: String? = null, // 이벤트 배너 여부
    @Json(name = "appOpnGbn") val appOpnGbn: String? = null // 이벤트 배너 구분
) : Entity
