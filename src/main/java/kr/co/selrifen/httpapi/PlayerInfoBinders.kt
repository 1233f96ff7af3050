/*
 * Converters for five player calls. Each is a BinderProvider whose binder returns a
 * RawResponseConverter from a raw reply to an app response. newResponse makes the empty response,
 * fillData copies the payload, and checkResult reads the raw result code: anything other than "0"
 * sets blocked, and most of the converters also store the code. Unlike the interface default, none
 * of the checkResult overrides calls fillData, so the two steps stay separate. LessonInfoResponse,
 * SubjectApplyIdResponse and BookmarkUpdateResponse are the response types declared here.
 */
package kr.co.selrifen.httpapi

import api.response.LectureInfoResponse
import api.response.ResponseBase
import api.response.ResultResponse
import kr.co.selrifen.httpapiraw.LessonInfo
import kr.co.selrifen.httpapiraw.RawBookmarkUpdate
import kr.co.selrifen.httpapiraw.RawLectureInfo
import kr.co.selrifen.httpapiraw.RawLectureTestCheck
import kr.co.selrifen.httpapiraw.RawLessonInfo
import kr.co.selrifen.httpapiraw.RawRequestSubjectApplyId

/**
 * The player's calls (lectureInfo, lessonInfo, lessonAsmtCondition, sbjtapplyIdValidchk,
 * setBookMark): each converter marks a result code other than "0" as blocked, as the other binders
 * do, and copies the data of an accepted answer.
 */
object LectureInfoBinder : BinderProvider {
    /**
     * Each call builds a new anonymous converter. The converter keeps no state, so any two
     * instances behave the same.
     */
    override fun binder(): Binder = object : RawResponseConverter<LectureInfoResponse, RawLectureInfo> {
        override fun newResponse() = LectureInfoResponse()

        override fun fillData(response: LectureInfoResponse, raw: RawLectureInfo) =
            response.apply { lectureInfo = raw.result_set }

        override fun checkResult(response: LectureInfoResponse, raw: RawLectureInfo) =
            response.apply { if (raw.resultCd != "0") blocked = true }
    }
}

object LessonInfoBinder : BinderProvider {
    override fun binder(): Binder = object : RawResponseConverter<LessonInfoResponse, RawLessonInfo> {
        override fun newResponse() = LessonInfoResponse()

        override fun fillData(response: LessonInfoResponse, raw: RawLessonInfo) =
            response.apply { lessonInfo = raw.result_set }

        // The raw code is stored whatever it is: "0" leaves blocked untouched and resultCode "0",
        // while "1" sets blocked and resultCode "1".
        override fun checkResult(response: LessonInfoResponse, raw: RawLessonInfo) = response.apply {
            if (raw.resultCd != "0") blocked = true
            resultCode = raw.resultCd
        }
    }

    class LessonInfoResponse : ResponseBase() {
        /**
         * Stays "" until checkResult copies the raw code, which can also set it to null.
         */
        var resultCode: String? = ""
        var lessonInfo: LessonInfo? = null
    }
}

/**
 * The result code travels in message2 (LectureInfoFetch reads it there); success is conditionYn "Y".
 */
object LectureTestCheckBinder : BinderProvider {
    override fun binder(): Binder = object : RawResponseConverter<ResultResponse, RawLectureTestCheck> {
        override fun newResponse() = ResultResponse()

        // Only an exact "Y" counts; "N", "y" or a null conditionYn all give success false.
        override fun fillData(response: ResultResponse, raw: RawLectureTestCheck) =
            response.apply { success = raw.conditionYn == "Y" }

        override fun checkResult(response: ResultResponse, raw: RawLectureTestCheck) = response.apply {
            if (raw.resultCd != "0") blocked = true
            message2 = raw.resultCd
        }
    }
}

object SubjectApplyIdBinder : BinderProvider {
    override fun binder(): Binder = object : RawResponseConverter<SubjectApplyIdResponse, RawRequestSubjectApplyId> {
        override fun newResponse() = SubjectApplyIdResponse()

        override fun fillData(response: SubjectApplyIdResponse, raw: RawRequestSubjectApplyId) =
            response.apply { requestId = raw.applyId }

        override fun checkResult(response: SubjectApplyIdResponse, raw: RawRequestSubjectApplyId) = response.apply {
            if (raw.resultCd != "0") blocked = true
            resultCode = raw.resultCd
        }
    }

    class SubjectApplyIdResponse : ResponseBase() {
        var resultCode: String? = ""
        var requestId: String? = null
    }
}

object BookmarkUpdateBinder : BinderProvider {
    override fun binder(): Binder = object : RawResponseConverter<BookmarkUpdateResponse, RawBookmarkUpdate> {
        override fun newResponse() = BookmarkUpdateResponse()

        // There is no fillData override, so the interface default returns the response unchanged
        // and only the result code is read.
        override fun checkResult(response: BookmarkUpdateResponse, raw: RawBookmarkUpdate) = response.apply {
            if (raw.resultCd != "0") blocked = true
            resultCode = raw.resultCd
        }
    }

    class BookmarkUpdateResponse : ResponseBase() {
        var resultCode: String? = ""
    }
}
