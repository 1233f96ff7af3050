/*
 * Describes one MP3 record for Moshi: JSON keys such as indexId and mp3_strm_url map onto
 * differently named properties, and an adapter is generated for it.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Entity

/**
 * id and printCode are non-null, with defaults of 0 and an empty string.
 */
@JsonClass(generateAdapter = true)
data class EnglishMp3(
    @Json(name = "indexId") val id: Int = 0, // id
    @Json(name = "contentTitle") val contentTitle: String? = null, // 타이틀
    @Json(name = "page_seq") val pageSequence: String? = null, // 페이지 시퀀스
    @Json(name = "ques_seq") val questionSequence: String? = null, // 문항 시퀀스
    @Json(name = "org_prt_cd") val printCode: String = "", // 인쇄코드
    @Json(name = "mp3_strm_url") val downloadUrl: String? = null, // 다운로드 url
    @Json(name = "dtm") val registryDate: String? = null // 등록일자
) : Entity
