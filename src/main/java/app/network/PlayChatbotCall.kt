package app.network

import api.response.ApiParams

import fk.r0_2

/**
 * 챗봇 플레이 호출
 */
suspend fun NetworkSession.playChatbot(): r0_2? {
    // Null when httpApi is unset; the request is always ApiParams.playChatbotRequest.
    val api = httpApi ?: return null
    return api.playChatbot(ApiParams.playChatbotRequest)
}
