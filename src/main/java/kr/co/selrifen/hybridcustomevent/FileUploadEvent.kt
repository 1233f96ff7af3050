package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridEvent

/**
 * 파일 업로드
 *
 * @property tag 요청 구분값
 */
@JsonClass(generateAdapter = true)
data class FileUploadEvent(
        val imsiArtclId: String,
        val bbsId: String,
        val sbjtId: String,
        val fileName: String,
        val fileSaveName: String,
        val fileTail: String,
        val fileType: String,
        val fileSize: String,
        val createDt: String,
        val tag: String? = null
) : HybridEvent
