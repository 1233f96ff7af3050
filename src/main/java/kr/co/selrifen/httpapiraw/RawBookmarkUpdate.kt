/*
 * Holds a result code, three non-null identifiers mapped from sbjtId, sbjtapplyId and lessonId
 * that default to empty strings, and an optional bookmark list.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawBookmarkUpdate(
    override val resultCd: String? = null,
    @Json(name = "sbjtId") val subjectId: String = "",
    @Json(name = "sbjtapplyId") val applyId: String = "",
    @Json(name = "lessonId") val lessonId: String = "",
    @Json(name = "bmkList") val bookmarkList: List<Bookmark>? = null,
) : ApiResult
