/*
 * Holds the resultCd of an API response, exposed through ApiResult; it may be null.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import api.ApiResult

@JsonClass(generateAdapter = true)
data class BaseRawData(
    override val resultCd: String?
) : ApiResult
