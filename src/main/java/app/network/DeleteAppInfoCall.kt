package app.network

import fk.r0_2

/**
 * 앱 정보 삭제 호출
 */
suspend fun NetworkSession.deleteAppInfo(subjectId: String, applyId: String): r0_2? {
    // Without an httpApi client, returns null and sends no delete request.
    val api = httpApi ?: return null
    return api.deleteAppInfo(subjectId, applyId)
}
