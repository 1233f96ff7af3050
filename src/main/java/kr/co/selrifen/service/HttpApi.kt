/*
 * Declares the Retrofit endpoints as suspend functions that return Response, so callers read the
 * HTTP status instead of catching an exception for an error code. Each real method is paired with
 * a fake-prefixed method that always uses POST and carries a ready-made response object, usually
 * on the same path. Real calls send identifiers either as query parameters on GET or as a
 * serialized request body on POST. A fake marked @Body sends its canned object to the server. A
 * fake marked @Tag only attaches the object to the OkHttp request, so it is never transmitted.
 */
package kr.co.selrifen.service

import kr.co.selrifen.httpapi.DownloadComplete.DownloadCompleteRequest
import kr.co.selrifen.httpapi.LectureInfoMp3Binder.LectureInfoMp3Request
import kr.co.selrifen.httpapi.PlayChatbotBinder.PlayChatbot
import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistory
import kr.co.selrifen.httpapi.PlayIndexHitBinder.PlayIndexHit
import kr.co.selrifen.httpapi.SubjectApplyBinder.SubjectApplyRequest
import kr.co.selrifen.httpapiraw.BaseRawData
import kr.co.selrifen.httpapiraw.RawAppVersion
import kr.co.selrifen.httpapiraw.RawBookmark
import kr.co.selrifen.httpapiraw.RawBookmarkUpdate
import kr.co.selrifen.httpapiraw.RawDeleteAppInfo
import kr.co.selrifen.httpapiraw.RawDownloadComplete
import kr.co.selrifen.httpapiraw.RawInsertAppInfo
import kr.co.selrifen.httpapiraw.RawLectureInfo
import kr.co.selrifen.httpapiraw.RawLectureInfoDownload
import kr.co.selrifen.httpapiraw.RawLectureInfoMp3
import kr.co.selrifen.httpapiraw.RawLectureTestCheck
import kr.co.selrifen.httpapiraw.RawLessonInfo
import kr.co.selrifen.httpapiraw.RawMyNewCnt
import kr.co.selrifen.httpapiraw.RawPing
import kr.co.selrifen.httpapiraw.RawPlayChatbot
import kr.co.selrifen.httpapiraw.RawPlayHistory
import kr.co.selrifen.httpapiraw.RawPlayIndexHit
import kr.co.selrifen.httpapiraw.RawRequestSubjectApplyId
import kr.co.selrifen.httpapiraw.RawSubjectApply
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

interface HttpApi
{
    // Posts to appVersion while the real call GETs appVersionNew, and the canned RawAppVersion is
    // serialized as the body alongside the two query values.
    @POST(value="appVersion")
    suspend fun fakeAppVersion(
        @Query(value="appVer") appVer: String,
        @Query(value="appOsDs") appOsDs: String,
        @Body fakeResponse: RawAppVersion
    ): Response<RawAppVersion>

    @GET(value="appVersionNew")
    suspend fun appVersion(
        @Query(value="appVer") appVer: String,
        @Query(value="appOsDs") appOsDs: String
    ): Response<RawAppVersion>

    // The canned response here is a @Tag, so only DownloadCompleteRequest goes over the wire, and
    // code with access to the OkHttp request can read the tag back by its class.
    @POST(value="downCmpltYn")
    suspend fun fakeDownloadComplete(
        @Body data: DownloadCompleteRequest,
        @Tag fakeResponse: RawDownloadComplete
    ): Response<RawDownloadComplete>

    // The request object is serialized by the converter the Retrofit instance was built with, and
    // the reply is parsed into RawDownloadComplete.
    @POST(value="downCmpltYn")
    suspend fun downloadComplete(
        @Body data: DownloadCompleteRequest
    ): Response<RawDownloadComplete>

    @POST(value="deleteAppInfo")
    suspend fun fakeDeleteAppInfo(
        @Query(value="deviceId") deviceId: String,
        @Query(value="rcptId") rcptId: String,
        @Body fakeResponse: RawDeleteAppInfo
    ): Response<RawDeleteAppInfo>

    // Uses GET with both identifiers as query parameters, and an empty string is still sent, as a
    // parameter with no value.
    @GET(value="deleteAppInfo")
    suspend fun deleteAppInfo(
        @Query(value="deviceId") deviceId: String,
        @Query(value="rcptId") rcptId: String
    ): Response<RawDeleteAppInfo>

    @POST(value="chatbotPlayLog")
    suspend fun fakePlayChatbot(
        @Body fakeResponse: RawPlayChatbot
    ): Response<RawPlayChatbot>

    @POST(value="chatbotPlayLog")
    suspend fun playChatbot(
        @Body data: PlayChatbot
    ): Response<RawPlayChatbot>

    @POST(value="playerLogSet")
    suspend fun fakePlayHistory(
        @Body fakeResponse: RawPlayHistory
    ): Response<RawPlayHistory>

    // Sends the whole list as one serialized array body, so several history entries travel in a
    // single request, and an empty list sends an empty array.
    @POST(value="playerLogSet")
    suspend fun playHistory(
        @Body data: List<PlayHistory>
    ): Response<RawPlayHistory>

    @POST(value="lessonIndexLog")
    suspend fun fakePlayIndexHit(
        @Body fakeResponse: RawPlayIndexHit
    ): Response<RawPlayIndexHit>

    // Like playHistory, this batches index hits into one list body on the same path its fake uses.
    @POST(value="lessonIndexLog")
    suspend fun playIndexHit(
        @Body data: List<PlayIndexHit>
    ): Response<RawPlayIndexHit>

    @POST(value="insertAppInfo")
    suspend fun fakeInsertAppInfo(
        @Query(value="deviceId") deviceId: String,
        @Query(value="deviceOsInfo") deviceOsInfo: String,
        @Query(value="deviceOsVer") deviceOsVer: String,
        @Query(value="appVer") appVer: String,
        @Body fakeResponse: RawInsertAppInfo
    ): Response<RawInsertAppInfo>

    // All four device and app details travel as query parameters on a GET.
    @GET(value="insertAppInfo")
    suspend fun insertAppInfo(
        @Query(value="deviceId") deviceId: String,
        @Query(value="deviceOsInfo") deviceOsInfo: String,
        @Query(value="deviceOsVer") deviceOsVer: String,
        @Query(value="appVer") appVer: String
    ): Response<RawInsertAppInfo>

    @POST(value="lectureInfo")
    suspend fun fakeLectureInfo(
        @Query(value="sbjtId") sbjtId: String,
        @Query(value="sbjtapplyId") sbjtapplyId: String,
        @Query(value="playMedGbn") playMedGbn: String,
        @Body fakeResponse: RawLectureInfo
    ): Response<RawLectureInfo>

    // Unlike its fake, the real call adds lessonId, so four query parameters reach the server.
    @GET(value="lectureInfo")
    suspend fun lectureInfo(
        @Query(value="sbjtId") sbjtId: String,
        @Query(value="sbjtapplyId") sbjtapplyId: String,
        @Query(value="playMedGbn") playMedGbn: String,
        @Query(value="lessonId") lessonId: String
    ): Response<RawLectureInfo>

    @POST(value="myNewCnt")
    suspend fun fakeMyNewCnt(
        @Body fakeResponse: RawMyNewCnt
    ): Response<RawMyNewCnt>

    // Sends no query or body, so the request carries only what the Retrofit client itself adds.
    @GET(value="myNewCnt")
    suspend fun myNewCnt(
        
    ): Response<RawMyNewCnt>

    @POST(value="lessonInfo")
    suspend fun fakeLessonInfo(
        @Body fakeResponse: RawLessonInfo
    ): Response<RawLessonInfo>

    @GET(value="lessonInfo")
    suspend fun lessonInfo(
        @Query(value="playMedGbn") playMedGbn: String,
        @Query(value="sbjtapplyId") sbjtapplyId: String,
        @Query(value="lessonId") lessonId: String
    ): Response<RawLessonInfo>

    @POST(value="sbjtapplyIdValidchk")
    suspend fun fakeRequestSubjectApplyId(
        @Body fakeResponse: RawRequestSubjectApplyId
    ): Response<RawRequestSubjectApplyId>

    @GET(value="sbjtapplyIdValidchk")
    suspend fun requestSubjectApplyId(
        @Query(value="sbjtapplyId") sbjtapplyId: String
    ): Response<RawRequestSubjectApplyId>

    @POST(value="sbjtApply")
    suspend fun fakeSubjectApply(
        @Body fakeResponse: RawSubjectApply
    ): Response<RawSubjectApply>

    @POST(value="sbjtApply")
    suspend fun subjectApply(
        @Body data: SubjectApplyRequest
    ): Response<RawSubjectApply>

    @POST(value="bookMarkList")
    suspend fun fakeBookmark(
        @Body fakeResponse: RawBookmark
    ): Response<RawBookmark>

    @GET(value="bookMarkList")
    suspend fun bookmark(
        @Query(value="sbjtId") sbjtId: String,
        @Query(value="sbjtapplyId") sbjtapplyId: String,
        @Query(value="lessonId") lessonId: String
    ): Response<RawBookmark>

    // Posts to bookMarkUpdate, a different path from the setBookMark path used by bookmarkUpdate,
    // and both reply with the shared BaseRawData type.
    @POST(value="bookMarkUpdate")
    suspend fun fakeRequestApplyBookmark(
        @Body fakeResponse: BaseRawData
    ): Response<BaseRawData>

    @POST(value="setBookMark")
    suspend fun bookmarkUpdate(
        @Body data: RawBookmarkUpdate
    ): Response<BaseRawData>

    @POST(value="lectureInfoDownload")
    suspend fun fakeLectureInfoDownload(
        @Query(value="sbjtId") sbjtId: String,
        @Query(value="sbjtapplyId") sbjtapplyId: String,
        @Query(value="playMedGbn") playMedGbn: String,
        @Body fakeResponse: RawLectureInfoDownload
    ): Response<RawLectureInfoDownload>

    @GET(value="lectureInfoDownload")
    suspend fun lectureInfoDownload(
        @Query(value="sbjtId") sbjtId: String,
        @Query(value="sbjtapplyId") sbjtapplyId: String,
        @Query(value="playMedGbn") playMedGbn: String
    ): Response<RawLectureInfoDownload>

    // As with fakeDownloadComplete, the real LectureInfoMp3Request is the body and the canned
    // reply rides along as a tag that is never transmitted.
    @POST(value="lectureInfoMp3")
    suspend fun fakeLectureInfoMp3(
        @Body data: LectureInfoMp3Request,
        @Tag fakeResponse: RawLectureInfoMp3
    ): Response<RawLectureInfoMp3>

    @POST(value="lectureInfoMp3")
    suspend fun lectureInfoMp3(
        @Body data: LectureInfoMp3Request
    ): Response<RawLectureInfoMp3>

    @POST(value="lessonAsmtCondition")
    suspend fun fakeLectureTestCheck(
        @Body fakeResponse: RawLectureTestCheck
    ): Response<RawLectureTestCheck>

    // All four values are strings, so any number must be converted before the call.
    @GET(value="lessonAsmtCondition")
    suspend fun lectureTestCheck(
        @Query(value="sbjtId") sbjtId: String,
        @Query(value="sbjtapplyId") sbjtapplyId: String,
        @Query(value="asmtSno") asmtSno: String,
        @Query(value="asmtType") asmtType: String
    ): Response<RawLectureTestCheck>

    @POST(value="member/ping")
    suspend fun fakePing(
        @Body fakeResponse: RawPing
    ): Response<RawPing>

    // A POST with no @Body parameter, so Retrofit sends an empty request body to member/ping.
    @POST(value="member/ping")
    suspend fun ping(
        
    ): Response<RawPing>
}
