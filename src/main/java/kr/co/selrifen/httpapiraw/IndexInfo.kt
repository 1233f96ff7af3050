/*
 * Index entry with a required indexId; title and the viewTime-backed position default to empty
 * strings when absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Entity

@JsonClass(generateAdapter = true)
data class IndexInfo(
    @Json(name = "indexId") val indexId: String, // 인덱스 ID
    @Json(name = "title") val title: String = "", // 인덱스명
    @Json(name = "viewTime") val position: String = "" // 시간
) : Entity
