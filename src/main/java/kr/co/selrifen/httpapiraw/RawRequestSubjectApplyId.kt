/*
 * Result code plus an apply id read from JSON key sbjtapplyId, defaulting to empty.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawRequestSubjectApplyId(
    override val resultCd: String?,
    @Json(name = "sbjtapplyId")
    val applyId: String = "",
) : ApiResult
