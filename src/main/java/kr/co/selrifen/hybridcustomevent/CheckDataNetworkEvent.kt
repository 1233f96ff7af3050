package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent
import network.NetworkType

/**
 * 데이터 네트워크 상태 확인
 **/
@JsonClass(generateAdapter = true)
data class CheckDataNetworkEvent(
    val network : NetworkType,
    val tag: String? = null,
) : HybridEvent
