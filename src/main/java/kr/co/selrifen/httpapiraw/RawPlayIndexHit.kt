/*
 * Response with nothing but the resultCd required by ApiResult.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawPlayIndexHit(
    override val resultCd: String?
) : ApiResult
