/*
 * Pairs a nullable result code with an optional bookmark list read from the JSON key bmkList,
 * which defaults to null.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawBookmark(
    override val resultCd: String?,
    @Json(name = "bmkList") val bookmarkList: List<Bookmark>? = null,
) : ApiResult
