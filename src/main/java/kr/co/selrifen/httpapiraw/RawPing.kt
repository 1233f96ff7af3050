package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import api.ApiResult

// 연결 확인
@JsonClass(generateAdapter = true)
data class RawPing(
    override val resultCd: String?,
    val success: String?
) : ApiResult
