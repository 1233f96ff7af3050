package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass

/**
 * @property status 다운로드 상태
 * @property quality 품질
 * @property lessonId 차시 ID
 * @property progress 다운로드 진행률
 */
@JsonClass(generateAdapter = true)
data class DownloadStatusData(
        val quality: String,
        val lessonId: String,
        val progress: Int,
        val status: String
)
