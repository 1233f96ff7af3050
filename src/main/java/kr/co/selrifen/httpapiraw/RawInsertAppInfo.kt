package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass
import httpapi.ResultResponse

/**
 * Carries only resultCd, and a missing key yields null.
 */
@JsonClass(generateAdapter = true)
data class RawInsertAppInfo(
    override val resultCd: String?,
) : ResultResponse
