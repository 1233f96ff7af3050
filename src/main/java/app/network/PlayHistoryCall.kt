package app.network

import api.response.DefaultListHolder

import fk.r0_2

/**
 * 플레이 히스토리 호출
 */
suspend fun NetworkSession.playHistory(): r0_2? {
    // Null when httpApi is unset; the payload is always DefaultListHolder.emptyList.
    val api = httpApi ?: return null
    return api.playHistory(DefaultListHolder.emptyList)
}
