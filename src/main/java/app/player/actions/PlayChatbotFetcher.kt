/*
 * Sends a chatbot request for the player screen. The PlayChatbot is stored in the shared ApiParams
 * field, and the call then runs through the activity's network session. The loading overlay shows
 * first and is hidden only when a response arrives, and resultCallback then receives the
 * response's OK flag.
 */
package app.player.actions

import api.response.ApiParams
import kr.co.selrifen.httpapi.PlayChatbotBinder.PlayChatbotResponse
import api.response.RequestType
import app.network.PlayChatbotCall
import kr.co.selrifen.httpapi.PlayChatbotBinder.PlayChatbot
import kr.co.selrifen.ui.player.PlayerActivity

class PlayChatbotFetcher(
    private val activity: PlayerActivity,
    private val chatbot: PlayChatbot,
    private val resultCallback: (Boolean) -> Unit
) {
    suspend fun run() {
        activity.setOverlayVisible(true)
        ApiParams.chatbot = chatbot

        // With no network session, nothing is sent and resultCallback is never invoked.
        val session = activity.networkSession ?: return
        val result = session.executeSafely(
            requestType = RequestType.CHATBOT,
            tag = "fetchPlayChatbot",
            call = PlayChatbotCall(session)
        ) as PlayChatbotResponse?

        if (result != null) {
            activity.setOverlayVisible(false)
            resultCallback.invoke(result.isOk())
        }
    }
}
