/*
 * Implements ApiResult with a single nullable resultCd and no other data.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass
import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawInsertAppInfo(
    override val resultCd: String?,
) : ApiResult
