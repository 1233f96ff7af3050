package api.response

import kr.co.selrifen.httpapi.PlayChatbotBinder.PlayChatbot

/**
 * Request values that the callers set just before NetworkSession.executeSafely and the calls in
 * app/network read.
 */
object ApiParams {
    // lectureInfoDownload
    var subjectId: String = ""
    var subjectApplyId: String = ""
    var quality: String = ""

    // sbjtapplyIdValidchk
    var applyId: String = ""

    // bookMarkList
    var bookmarkLectureKey: String = ""
    var bookmarkLectureTitle: String = ""
    var bookmarkCourseId: String = ""

    // lectureInfo
    var lectureInfoCourseId: String = ""
    var lectureInfoLectureKey: String = ""
    var lectureInfoLectureTitle: String = ""
    var lectureInfoMediaKind: String = ""

    // lessonInfo
    var lessonInfoQuality: String = ""
    var lessonInfoCourseId: String = ""
    var lessonInfoLessonId: String = ""

    // chatbotPlayLog
    lateinit var chatbot: PlayChatbot
}
