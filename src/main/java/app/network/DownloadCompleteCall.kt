/*
 * Sends a download-complete request built by the caller through httpApi, or returns null when
 * httpApi is unset.
 */
package app.network

import retrofit2.Response

import kr.co.selrifen.httpapi.DownloadComplete.DownloadCompleteRequest

/**
 * 다운로드 완료 호출
 */
suspend fun NetworkSession.downloadComplete(
    body: DownloadCompleteRequest
): Response<*>? {
    val api = httpApi ?: return null
    return api.downloadComplete(body)
}
