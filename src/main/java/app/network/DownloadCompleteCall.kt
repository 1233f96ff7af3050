package app.network

import fk.r0_2

import kr.co.selrifen.httpapi.DownloadComplete.DownloadCompleteRequest

/**
 * 다운로드 완료 호출
 */
suspend fun NetworkSession.downloadComplete(
    body: DownloadCompleteRequest
): r0_2? {
    // A null result here means no httpApi client, so completion is not reported.
    val api = httpApi ?: return null
    return api.downloadComplete(body)
}
