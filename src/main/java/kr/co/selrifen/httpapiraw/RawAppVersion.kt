/*
 * Holds an app-version response: a nullable result code and data-exists flag, plus a record list
 * that defaults to empty.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import httpapi.DataResponse

@JsonClass(generateAdapter = true)
data class RawAppVersion(
    override val resultCd: String?,
    override val dataExists: String?,
    @Json(name = "result_set") override val result_set: List<RawAppVersionRecord?> = emptyList(),
) : DataResponse
