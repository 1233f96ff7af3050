/*
 * Maps the JSON keys bkmkOrdr and bkmkTime to order and time, each defaulting to an empty string
 * when its key is absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import model.Entity


@JsonClass(generateAdapter = true)
data class Bookmark(
    @Json(name = "bkmkOrdr") val order: String = "",
    @Json(name = "bkmkTime") val time: String = ""
) : Entity
