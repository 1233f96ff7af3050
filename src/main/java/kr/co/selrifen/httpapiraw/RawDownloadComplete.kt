/*
 * Wraps one nullable result code, filled from the resultCd key.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass
import api.ApiResult

@JsonClass(generateAdapter = true)
data class RawDownloadComplete(
    override val resultCd: String?,
) : ApiResult
