/*
 * Request bodies and parameters are kept in process-wide singletons. A caller assigns them before
 * a call and the call reads them, so a call sees whatever was written last.
 */
package api.response

import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistory
import kr.co.selrifen.httpapi.PlayIndexHitBinder.PlayIndexHit
import kr.co.selrifen.httpapi.SubjectApplyBinder.SubjectApplyRequest
import kr.co.selrifen.httpapiraw.Bookmark

/**
 * lessonAsmtCondition: passed whole to LectureTestCheckCall.
 */
object LectureTestParams {
    /**
     * Each value starts empty, not null.
     */
    var lessonId: String = ""
    var applyId: String = ""
    var subjectId: String = ""
    var freeFlag: String = ""
}

/**
 * sbjtApply body.
 */
object SubjectApplyRequestHolder {
    /**
     * Reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var emptyRequest: SubjectApplyRequest
}

/**
 * setBookMark body.
 */
object ApplyBookmarkParams {
    var lectureKey: String = ""
    var lectureTitle: String = ""
    var courseId: String = ""
    var bookmarks: List<Bookmark> = emptyList()
}

/**
 * playerLogSet body.
 */
object DefaultListHolder {
    var emptyList: List<PlayHistory> = emptyList()
}

/**
 * lessonIndexLog body.
 */
object PlayIndexHitParams {
    var hitList: List<PlayIndexHit> = emptyList()
}
