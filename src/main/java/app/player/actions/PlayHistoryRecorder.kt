/*
 * Records playback progress for the current item and reports it to the server as play history.
 * run() takes the position and accumulated play time from the player controller and flags the item
 * as half-watched past 51% of its duration. It returns success early for unlisted play types, a
 * missing item or a completed play. Otherwise it saves a LessonPlayedInfo through the item
 * uploader, asks HistorySendCheck, and sends one PlayHistory through the shared DefaultListHolder
 * list. It also handles the forced-logout code and deletes the saved record once the server
 * accepts the send.
 */
package app.player.actions

import api.response.DefaultListHolder
import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistoryResponse
import api.response.RequestType
import app.bridge2.LoginUrls
import app.db.entity.LessonPlayedInfo
import app.network.PlayHistoryCall
import types.TabType
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistory
import kr.co.selrifen.ui.player.PlayerActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * resumeFromPosition pauses playback after the values are read, completed skips sending, and
 * onComplete gets true on skips, the server's OK flag after a send, or false when nothing was
 * sent.
 */
class PlayHistoryRecorder(
    private val activity: PlayerActivity,
    private val resumeFromPosition: Boolean,
    private val completed: Boolean,
    private val onComplete: (Boolean) -> Unit
) {
    /**
     * 현재 아이템의 재생 기록을 저장하고 서버로 전송한 뒤 완료 콜백을 호출한다.
     */
    suspend fun run() {
        activity.setOverlayVisible(true)

        val controller = activity.playerController
        var currentPosition = 0L
        // A missing controller gives 0, and a position of 125400 becomes 125 after the division
        // below.
        currentPosition = controller?.getCurrentPosition() ?: 0

        val seconds = (currentPosition / 1000).toInt()
        val item = controller?.currentItem

        // The running segment is folded into the item's totals only while the player is playing,
        // before those totals are read.
        if ((controller?.player?.isPlaying ?: false) && item != null) {
            item.accumulatePlayTime(true)
        }

        // Pausing comes after the position and play time are captured, so the recorded values are
        // taken first.
        if (resumeFromPosition) controller?.pausePlayback()

        var doHalfLog: Boolean

        if(item != null) {
            item.position = currentPosition
            doHalfLog = item.sendHalfHistory

            // 전체 길이의 51%를 넘게 재생하면 절반 재생으로 본다
            val currnetDuration = item.duration * 0.51
            val totalPlay = item.totalPlayTime

            // There are two checks: the stored total alone, then the total plus the pending
            // accumulated time. With duration 100000 the threshold is 51000. A total of 40000 plus
            // accumulated 12000 gives 52000, so the second check sets the flag, which then stays
            // true on the item.
            if (doHalfLog == false) {
                if (totalPlay > currnetDuration) {
                    doHalfLog = true
                    item.sendHalfHistory = doHalfLog
                }
            }

            if (!doHalfLog) {
                if (totalPlay + item.accumulatedPlayTime > currnetDuration) {
                    doHalfLog = true
                    item.sendHalfHistory = doHalfLog
                }
            }
        }
        
        // Only ordinals 1, 2, 3 and 7 go on, and every other type reports true without sending.
        when(activity.playType.ordinal) {
            1, 2, 3, 7 -> {
                //히스토리를 전송해야 하는 Type만 통과
            }
            else -> {
                //형식에 맞지 않으면 PASS
                activity.setOverlayVisible(false)

                //모든 작업이 끝났으면 완료후 작업 콜백 호출
                onComplete.invoke(true)
                return
            }
        }

        if (item == null) {
            //아이템이 없으면 PASS
            activity.setOverlayVisible(false)

            //모든 작업이 끝났으면 완료후 작업 콜백 호출
            onComplete.invoke(true)
            return
        }
        if (completed) {
            //플레이가 끝났으면 PASS
            activity.setOverlayVisible(false)

            //모든 작업이 끝났으면 완료후 작업 콜백 호출
            onComplete.invoke(true)
            return
        }

        val subjectApplyId = activity.subjectApplyId
        val mediaId = item.playStartTime
        val playDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        )
        // Whole seconds of accumulated play time. It is replaced below by the uploader's stored
        // playingTime when syncItem returns a record.
        var play = (item.accumulatedPlayTime / 1000).toInt()

        // restapi 전송용 히스토리
        var userId: String? = null
        // The user id is filled in only when userIdLive is true, and otherwise the record carries
        // null.
        if(activity.sessionStore?.userIdLive?.value == true) {
            userId = activity.sessionStore?.savedIdLive?.value as String?
        }

        val lpi = LessonPlayedInfo(
            userId,
            currentPosition,
            play,
            subjectApplyId,
            item.lessonId,
            activity.subjectId,
            mediaId,
            playDate,
            item.quality,
            if (activity.playType.isDownloadType()) "D" else "S",
            null,
            null,
            when (activity.playType.ordinal) {
                // Ordinals 2 and 3 are tagged P, and the other allowed types are tagged L.
                2, 3 -> "P"
                else -> "L"
            },
            activity.categoryCode
        )

        val uploader = activity.itemUploader.value
        // The record returned by syncItem, if any, supplies both the play time to send and the
        // entry deleted after the server accepts it.
        val savedInfo = withContext(Dispatchers.IO) { uploader.syncItem(lpi) }
        savedInfo?.playingTime?.let { play = it }

        val canSend = withContext(Dispatchers.IO) {
            // A false result skips the send, but the timing is still reset at the end.
            HistorySendCheck(activity).run()
        }

        if (play > 0 && canSend) {
            // While the popup view model is busy, nothing is sent and the method falls through to
            // the false result.
            val isPopupVisible = activity.popupViewModel?.isBusy?.value == true
            if (!isPopupVisible) {
                // The call reads the entry from the shared DefaultListHolder field, so it is set
                // before executeSafely.
                DefaultListHolder.emptyList = listOf(
                    PlayHistory(
                        activity.subjectId,
                        item.lessonId,
                        subjectApplyId,
                        seconds.toString(),
                        play.toString(),
                        mediaId,
                        playDate,
                        item.quality,
                        if (activity.playType.isDownloadType()) "D" else "S",
                        if (activity.playType == PlayerType.TYPE_PREVIEW) "P" else "L",
                        activity.categoryCode
                    )
                )

                // A missing session or a null response returns without calling onComplete, and the
                // overlay stays shown.
                val session = activity.networkSession ?: return
                val response = session.executeSafely(
                    requestType = RequestType.PLAY_HISTORY,
                    tag = "fetchPlayHistory",
                    call = PlayHistoryCall(session)
                ) as PlayHistoryResponse? ?: return

                // 누적 재생 시간을 초기화하고 재생 중이면 다시 측정을 시작한다
                item.startTime = -1L
                item.accumulatedPlayTime = 0L
                if (activity.playerController?.player?.isPlaying ?: false) {
                    item.markStartTime()
                }

                Timber.d("응답 코드: " + response.resultCode + ", " + response.message + ", " + response.isOk())

                // Code 10 for a logged-in user pauses playback, marks the activity released and
                // opens the forced-logout popup. The callback still receives the response's OK
                // flag.
                if (response.isError && response.resultCode == "10") {
                    if (activity.sessionStore?.userIdLive?.value == true) {
                        activity.playerController?.pausePlayback()
                        activity.isReleased = true
                        activity.viewModel?.showPopup(
                            TabType.FORCE_LOGOUT,
                            true,
                            LoginUrls.buildLoginUrl(
                            )
                        )
                        setLoadingAndNotify(activity, onComplete, response.isOk())
                        return
                    }
                }

                // The saved record is removed from the uploader's remote store only after an OK
                // response, so a failed send leaves it stored.
                if (response.isOk() && savedInfo != null) {
                    withContext(Dispatchers.IO) { activity.itemUploader.value.getRemoteStore().deletePlayHistories(listOf(savedInfo)) }
                }

                setLoadingAndNotify(activity, onComplete, response.isOk())
                return
            }
        }

        // Reached when play is zero, sending is not allowed or the popup is busy. The callback
        // gets false, and the accumulated time is still reset.
        setLoadingAndNotify(activity, onComplete, false)
        item.startTime = -1L
        item.accumulatedPlayTime = 0L
        if (activity.playerController?.player?.isPlaying ?: false) {
            item.markStartTime()
        }
    }

    companion object {
        /**
         * Shared exit path: it hides the loading overlay, then passes the result to onComplete.
         */
        private fun setLoadingAndNotify(
            activity: PlayerActivity,
            onComplete: (Boolean) -> Unit,
            value: Boolean
        ) {
            activity.setOverlayVisible(false)

            //모든 작업이 끝났으면 완료후 작업 콜백 호출
            onComplete.invoke(value)
        }
    }
}
