package app.network

import api.response.DefaultRecordListHolder

import fk.r0_2

/**
 * 플레이 인덱스 히트 호출
 */
suspend fun NetworkSession.playIndexHit(): r0_2? {
    // Null when httpApi is unset; the payload is always DefaultRecordListHolder.emptyList.
    val api = httpApi ?: return null
    return api.playIndexHit(DefaultRecordListHolder.emptyList)
}
