package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import api.ApiResult

// ============================================================
// 재생 이력
// ============================================================
@JsonClass(generateAdapter = true)
data class RawPlayHistory(
    override val resultCd: String?
) : ApiResult
