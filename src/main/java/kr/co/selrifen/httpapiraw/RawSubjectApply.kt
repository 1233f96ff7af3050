/*
 * Same shape as RawRequestSubjectApplyId: result code plus applyId from key sbjtapplyId, empty
 * when absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawSubjectApply(
    override val resultCd: String?,
    @Json(name = "sbjtapplyId")
    val applyId: String = "",
) : ApiResult
