package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import api.ApiResult

// ============================================================
// 챗봇
// ============================================================
@JsonClass(generateAdapter = true)
data class RawPlayChatbot(
    override val resultCd: String?
) : ApiResult
