/*
 * Exercises the app's NetworkSession against StandInServer, which records every request (last,
 * posted, appInfo) and can be told to fail a path or to end sessions. The calls read their inputs
 * from static holders (ApplyBookmarkParams, ApiParams, DefaultListHolder), so each test sets those
 * before making the call that reads them. Tests cover registering and deleting app info with
 * cookies kept, a bookmark round trip, the result code 10 and HTTP 500 paths of executeSafely,
 * maintenance XML read through TikXml, lesson info taken from a posted play log, and an upload
 * reply.
 */
package app.network

import android.webkit.CookieManager
import api.response.ApplyBookmarkParams
import api.response.ApiParams
import api.response.BookmarkResponse
import api.response.DefaultListHolder
import api.response.RequestType
import appui.NetworkHelper
import com.squareup.moshi.Moshi
import com.tickaroo.tikxml.TikXml
import java.net.CookiePolicy
import kotlinx.coroutines.runBlocking
import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistory
import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistoryResponse
import kr.co.selrifen.httpapiraw.Bookmark
import kr.co.selrifen.httpapiraw.RawInsertAppInfo
import kr.co.selrifen.httpapiraw.RawLessonInfo
import kr.co.selrifen.httpapiraw.uploadqaimage.RawUploadQaImage
import kr.co.selrifen.httpapiraw.pmcheck.RawPmCheck
import kr.co.selrifen.service.HttpApi
import kr.co.selrifen.service.OldHttpApi
import okhttp3.JavaNetCookieJar
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okio.Buffer
import android.os.Looper
import org.junit.After
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.server.StandInServer

/** NetworkSession and its calls against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class NetworkSessionTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server with empty
     * records.
     */
    private val server = StandInServer.start()
    private lateinit var session: NetworkSession

    @Before
    fun setUp() {
        // The app's own session, its clients built at start-up (EBSiApp -> httpClientInit).
        shadowOf(Looper.getMainLooper()).idle()
        session = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // Koin is global; if it were left running, the next test's application start would find it
        // already started.
        stopKoin()
        server.stop()
    }

    @Test
    fun appInfoIsRegisteredAndDeletedWithTheSessionCookiesKept() = runBlocking {
        // A cookie placed in the WebView store is expected to travel with the server's own
        // JSESSIONID on later calls.
        CookieManager.getInstance().setCookie(server.baseUrl(), "WEBLOGIN=w1")
        val inserted = session.fetchInsertAppInfo("TOKEN1")!!
        assertEquals("0", (inserted.body() as RawInsertAppInfo).resultCd)
        assertEquals("2", server.appInfo["TOKEN1"]!!["deviceOsInfo"])
        assertEquals("ebsi_default_channel", server.appInfo["TOKEN1"]!!["appVer"])

        assertTrue(session.fetchDeleteAppInfo("TOKEN1", "U1")!!.isSuccessful)
        assertFalse(server.appInfo.containsKey("TOKEN1"))
        val cookie = server.last("deleteAppInfo").cookie
        // The cookie header is passed as the failure message, so a failed check prints what was
        // sent.
        assertTrue(cookie, cookie.contains("JSESSIONID=S1") && cookie.contains("WEBLOGIN=w1"))
    }

    @Test
    fun postedBookmarkComesBackInTheList() = runBlocking {
        // These must be set before BookmarkUpdateCall runs, because the call reads them.
        ApplyBookmarkParams.lectureKey = "S100"
        ApplyBookmarkParams.lectureTitle = "A100"
        ApplyBookmarkParams.courseId = "L2"
        ApplyBookmarkParams.bookmarks = listOf(Bookmark("1", "90"))
        assertTrue(BookmarkUpdateCall(session)()!!.isSuccessful)

        ApiParams.bookmarkLectureKey = "S100"
        ApiParams.bookmarkLectureTitle = "A100"
        ApiParams.bookmarkCourseId = "L2"
        val list = session.executeSafely(RequestType.BOOKMARK, "fetchBookmark", BookmarkFetcher(session)) as BookmarkResponse
        assertTrue(list.isOk())
        assertEquals(listOf(Bookmark("1", "90")), list.items)
        // The courseId set as L2 is expected to go out as the lessonId query parameter.
        assertEquals("L2", server.last("bookMarkList").query["lessonId"])
    }

    @Test
    fun resultCode10AndServerErrorTakeTheErrorPaths() = runBlocking {
        // This list is what PlayHistoryCall posts; its 90 is expected to appear as ltStdTm in the
        // single playerLogSet post.
        DefaultListHolder.emptyList = listOf(PlayHistory("S100", "L1", "A100", "90", "600", null, null, "HD", null, "V", null))
        val ok = session.executeSafely(RequestType.PLAY_HISTORY, "fetchPlayHistory", PlayHistoryCall(session)) as PlayHistoryResponse
        assertTrue(ok.isOk())
        assertEquals("90", (server.posted["playerLogSet"]!!.single() as List<*>).filterIsInstance<Map<*, *>>().single()["ltStdTm"])

        // After this the server answers with result code 10, which executeSafely is expected to
        // report as blocked and not ok instead of throwing.
        server.endSessions()
        val loggedOut = session.executeSafely(RequestType.PLAY_HISTORY, "fetchPlayHistory", PlayHistoryCall(session)) as PlayHistoryResponse
        assertEquals("10", loggedOut.resultCode)
        assertTrue(loggedOut.blocked && !loggedOut.isOk())

        // Only the next playerLogSet request fails; the message is expected to carry the HTTP
        // status line.
        server.failNext("playerLogSet", 500)
        val failed = session.executeSafely(RequestType.PLAY_HISTORY, "fetchPlayHistory", PlayHistoryCall(session)) as PlayHistoryResponse
        assertTrue(failed.failed)
        assertEquals("HTTP 500 Internal Server Error", failed.message)
    }

    @Test
    fun pmCheckXmlIsReadThroughTikXml() = runBlocking {
        val xml = session.pmCheck()!!.body() as String
        // exceptionOnUnreadXml(false) lets elements that RawPmCheck does not map be skipped rather
        // than fail the read.
        val pm = TikXml.Builder().exceptionOnUnreadXml(false).build().read(Buffer().writeUtf8(xml), RawPmCheck::class.java)
        assertEquals(100, pm.head.status.code)
        assertEquals(listOf("N", "Maintenance", "No maintenance planned", "202401010000", "202401010100"),
            pm.body.info.run { listOf(pmYn, pmTitle, pmMessage, pmStart, pmEnd) })
        // a reply that is no XML (an error page sent as 200) leaves no notice
        server.failNext("ebs/pmnoti/pmCheck.xml", 200)
        assertNull(session.checkMaintenance())
    }

    @Test
    fun lessonInfoAnswersFromThePostedPlayLog() = runBlocking {
        // The play log with position 125 is posted first, because lessonInfo is expected to answer
        // lastPosition from it.
        DefaultListHolder.emptyList = listOf(PlayHistory("S100", "L1", "A100", "125", "600", null, null, "HD", null, "V", null))
        session.executeSafely(RequestType.PLAY_HISTORY, "fetchPlayHistory", PlayHistoryCall(session))
        ApiParams.lessonInfoQuality = "HD"
        ApiParams.lessonInfoCourseId = "A100"
        ApiParams.lessonInfoLessonId = "L1"
        val lesson = (LessonInfoCall(session)()!!.body() as RawLessonInfo).result_set!!
        // The three ApiParams values are expected to become exactly these three query parameters.
        assertEquals(mapOf("playMedGbn" to "HD", "sbjtapplyId" to "A100", "lessonId" to "L1"), server.last("lessonInfo").query)
        // playUrl is expected as an absolute address on the server's base URL.
        assertEquals(listOf("125", server.baseUrl() + "files/lesson.wav"), listOf(lesson.lastPosition, lesson.playUrl))
    }

    @Test
    fun uploadReplyIsReadThroughTikXml() {
        // A Q&A image upload as QaImageUploader posts it; its reply read as the uploader reads it.
        val body = MultipartBody.Builder("*****").setType(MultipartBody.FORM).addFormDataPart("user_id", "U1")
            .addFormDataPart("file", "photo.jpg", ByteArray(10).toRequestBody()).build()
        // A plain OkHttpClient is used, without the session's clients and so without their
        // cookies.
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "upload/qa").post(body).build())
            .execute().body!!.string()
        val raw = TikXml.Builder().exceptionOnUnreadXml(false).build().read(Buffer().writeUtf8(reply), RawUploadQaImage::class.java)
        assertEquals(100, raw.head.status.code)
        assertEquals(listOf("U1", "T1", "photo.jpg", "upload1.jpg", "jpg", "10", "20240301"),
            raw.body.appFile.run { listOf(userId, imsiArtclId, fileName, fileSaveName, fileTail, fileSizeText, createDt) })
        // fileSize is read as a number and is expected to match the 10 bytes posted.
        assertEquals(10, raw.body.appFile.fileSize)
    }
}
