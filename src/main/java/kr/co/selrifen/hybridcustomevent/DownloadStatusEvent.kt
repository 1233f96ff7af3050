package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridEvent

/**
 * @property subjectId 과목 ID
 * @property downloadList 다운로드 항목 목록
 * @property tag 요청 구분값
 */
@JsonClass(generateAdapter = true)
data class DownloadStatusEvent(
        val subjectId: String,
        val downloadList: List<DownloadStatusData>,
        val tag: String? = null
) : HybridEvent
