package app.network

import fk.r0_2

/**
 * PM 체크 호출
 */
suspend fun NetworkSession.pmCheck(): r0_2? {
    // Checks oldHttpApi rather than httpApi, so only the older client must exist.
    val api = oldHttpApi ?: return null
    return api.pmCheck()
}
