package app.network

import api.response.ApiParams

import retrofit2.Response

/**
 * 챗봇 플레이 호출
 */
suspend fun NetworkSession.playChatbot(): Response<*>? {
    // Null when httpApi is unset; the request is always ApiParams.chatbot.
    val api = httpApi ?: return null
    return api.playChatbot(ApiParams.chatbot)
}

/**
 * The call as callers hand it to executeSafely.
 */
class PlayChatbotCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.playChatbot()
}
