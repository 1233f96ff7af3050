package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass
import httpapi.ApiRecord

/**
 * Every field is nullable, so a missing or null key never fails parsing.
 */
@JsonClass(generateAdapter = true)
internal data class RawAppVersionRecord(
    val appVer: String?,
    val downUrl: String?,
    val necsYn: String?,
    val titleExp: String?,
    val verExp: String?,
): ApiRecord
