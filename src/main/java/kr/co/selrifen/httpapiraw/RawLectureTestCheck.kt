/*
 * Models the test-check response as an ApiResult carrying nullable resultCd and conditionYn
 * strings.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawLectureTestCheck(
    override val resultCd: String?,
    @Json(name = "conditionYn") val conditionYn:  String?,
) : ApiResult
