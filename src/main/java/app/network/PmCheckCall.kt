package app.network

import app.http.SessionInfo
import com.tickaroo.tikxml.TikXml
import kr.co.selrifen.httpapiraw.pmcheck.RawPmCheck
import okio.Buffer
import retrofit2.Response

/**
 * PM 체크 호출
 */
suspend fun NetworkSession.pmCheck(): Response<*>? {
    // Checks oldHttpApi rather than httpApi, so only the older client must exist.
    val api = oldHttpApi ?: return null
    return api.pmCheck()
}

/**
 * The service maintenance notice: while pmCheck says pm_yn Y it is kept as sessionInfo, which the
 * error screen shows; otherwise, or when the call fails, sessionInfo is null.
 */
suspend fun NetworkSession.checkMaintenance(): SessionInfo? {
    val xml = try { pmCheck()?.takeIf { it.isSuccessful }?.body() as String? } catch (e: Exception) { null }
    val info = try { xml?.let { TikXml.Builder().exceptionOnUnreadXml(false).build().read(Buffer().writeUtf8(it.removePrefix("\ufeff")), RawPmCheck::class.java) }?.body?.info } catch (e: Exception) { null } catch (e: AssertionError) { null }
    sessionInfo = info?.takeIf { it.pmYn == "Y" }?.let { SessionInfo(it.pmTitle ?: "", it.pmMessage ?: "") }
    return sessionInfo
}
