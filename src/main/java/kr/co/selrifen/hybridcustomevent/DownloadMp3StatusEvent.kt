package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent

/**
 * MP3 다운로드 상태 처리
 **/
@JsonClass(generateAdapter = true)
data class DownloadMp3StatusEvent(
    val subjectId: String,
    val downloadList: List<DownloadMp3StatusData>,
    val tag: String? = null
) : HybridEvent
