package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Entity

/**
 * 다음 강좌 정보를 담는 클래스
 * json 데이터 안에 속성값을 표현하기 위해서 적용
 * Json 선언문에는 실제 json에서 사용에는 이름을 적용
 * @property id 다음 강좌 아이디
 * @property title 다음 강좌 제목
 * @property imageUrl 다음 강좌 이미지 url
 * @property applyId 다음 강좌 적용 아이디
 * @property type 다음 강좌 유형
 */
@JsonClass(generateAdapter = true)
data class NextLectureInfo(
    @Json(name = "sbjtId") val id: String?,
    @Json(name = "sbjtName") val title: String?,
    @Json(name = "sbjtImage") val imageUrl: String?,
    @Json(name = "sbjtapplyId") val applyId: String?,
    @Json(name = "sbjtType") val type: String?
) : Entity
