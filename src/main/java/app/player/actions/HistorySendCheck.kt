package app.player.actions

import kr.co.selrifen.ui.player.PlayerActivity

/** PlayHistoryRecorder's send check: a play log goes to the server only while a network is up. */
class HistorySendCheck(private val activity: PlayerActivity) {
    fun run(): Boolean = activity.intentHelper.getConnectionState().let { it.first || it.second }
}
