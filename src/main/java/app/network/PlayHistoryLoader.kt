/*
 * Uploads the play histories stored on the device for the saved user id. It returns null when
 * there are none; otherwise it maps them to PlayHistory entries held in
 * DefaultListHolder.emptyList, sends them through executeSafely and deletes the stored rows only
 * when the response is ok.
 */
package app.network

import api.response.DefaultListHolder
import api.response.RequestType
import app.database.AppComponent
import app.db.dao.getPlayHistories
import app.login.LoginViewModel
import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistory
import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistoryResponse

// NetworkSession.loadPlayHistory, kept out of the build with this file until AppComponent (app.sync)
// and LoginViewModel build; NetworkSession itself builds without it.
suspend fun NetworkSession.loadPlayHistory(): PlayHistoryResponse? {
    val repository = getKoin().get<AppComponent>().fileRepository
    val savedId = getKoin().get<LoginViewModel>().savedIdLive.value as String?
    val histories = repository.getRemoteStore().getPlayHistories(savedId)
    if (histories.isEmpty()) {
        return null
    }
    // Seconds from milliseconds, e.g. 1500 becomes "1"; a missing lesson id becomes "". Entries
    // whose start time, end time and apply id give the same hash keep only the first.
    DefaultListHolder.emptyList = histories.map { info ->
        PlayHistory(
            info.subjectId,
            info.lessonUniqueId ?: "",
            info.subjectApplyId,
            (info.lastPlayedTime / 1000L).toString(),
            info.playingTime.toString(),
            info.startTime,
            info.endTime,
            info.playedMedGbn,
            info.playContGbn,
            info.playTypeGbn,
            info.previewCatCd
        )
    }.distinctBy { "${it.startTime}${it.endTime}${it.sbjtapplyId}".hashCode() }
    val result = executeSafely(RequestType.PLAY_HISTORY, "fetchPlayHistory") {
        playHistory()
    } as PlayHistoryResponse
    if (result.isOk()) {
        // Deletes every row read above, including those dropped as duplicates from the upload.
        repository.getRemoteStore().deletePlayHistories(histories)
    }
    return result
}
