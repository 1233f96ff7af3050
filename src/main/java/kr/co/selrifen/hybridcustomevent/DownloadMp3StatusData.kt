/*
 * Carries an index id, an integer progress and a status string.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadMp3StatusData(
    val indexId: String,
    val progress: Int,
    val status: String,
)
