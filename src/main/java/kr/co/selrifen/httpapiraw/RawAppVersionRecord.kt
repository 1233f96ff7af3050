/*
 * Carries five nullable string fields, each of which decodes to null when its JSON key is absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass
import model.Entity

@JsonClass(generateAdapter = true)
data class RawAppVersionRecord(
    val appVer: String?,
    val downUrl: String?,
    val necsYn: String?,
    val titleExp: String?,
    val verExp: String?,
): Entity
