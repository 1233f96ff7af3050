/*
 * Wraps a single nullable result code read from the resultCd key.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass
import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawDeleteAppInfo(
    override val resultCd: String?,
) : ApiResult
