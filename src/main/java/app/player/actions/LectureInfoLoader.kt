/*
 * Sends a lecture info request and passes the outcome to the callback. The identifiers and media
 * kind are written to shared ApiParams fields before the request, since the call itself takes only
 * the client; with no client the callback gets null.
 */
package app.player.actions

import app.player.actions.PlayerViewCallback
import kr.co.selrifen.ui.player.PlayerActivity
import app.network.LectureInfoCall
import api.response.ApiParams
import api.response.LectureInfoResponse
import api.response.RequestType

/**
 * Fetches the lecture info from the server and passes the response, or null when no
 * client is available, to the callback.
 */
internal object LectureInfoLoader {

    internal suspend fun load(
        callback: PlayerViewCallback,
        activity: PlayerActivity,
        courseId: String,
        lectureKey: String,
        lectureTitle: String,
        mediaKind: String,
    ) {
        ApiParams.lectureInfoCourseId = courseId
        ApiParams.lectureInfoLectureKey = lectureKey
        ApiParams.lectureInfoLectureTitle = lectureTitle
        ApiParams.lectureInfoMediaKind = mediaKind
        var result: LectureInfoResponse? = null
        val lecInfoFetcher = activity.apiClient()
        if (lecInfoFetcher != null) {
            result = lecInfoFetcher.executeSafely(RequestType.LECTURE_INFO, "fetchLectureInfo", LectureInfoCall(lecInfoFetcher)) as LectureInfoResponse?
        }
        // The callback runs in the caller's coroutine context, as no dispatcher switch happens
        // here.
        callback.invoke(result)
    }
}
