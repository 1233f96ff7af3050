/*
 * Maps each API call kind to the BinderProvider of its converter. Invoking an entry asks that
 * provider for a binder and wraps it in an ApiHandler, which casts it to a RawResponseConverter
 * and uses it to check, fill or fail the response.
 */
package api.response

import kr.co.selrifen.httpapi.BinderProvider
import kr.co.selrifen.httpapi.BookmarkUpdateBinder
import kr.co.selrifen.httpapi.DeleteAppInfoBinder
import kr.co.selrifen.httpapi.LectureInfoBinder
import kr.co.selrifen.httpapi.LectureInfoDownloadBinder
import kr.co.selrifen.httpapi.LectureTestCheckBinder
import kr.co.selrifen.httpapi.LessonInfoBinder
import kr.co.selrifen.httpapi.LectureInfoMp3Binder
import kr.co.selrifen.httpapi.PlayChatbotBinder
import kr.co.selrifen.httpapi.PlayHistoryBinder
import kr.co.selrifen.httpapi.PlayIndexHitBinder
import kr.co.selrifen.httpapi.SubjectApplyBinder
import kr.co.selrifen.httpapi.SubjectApplyIdBinder

/**
 * The kind of an API call passed to NetworkSession.executeSafely; invoking it gives the handler
 * that turns the call's outcome into the app's response with the call's converter.
 */
enum class RequestType(private val provider: BinderProvider) : () -> ApiHandler {
    PLAY_HISTORY(PlayHistoryBinder),
    PLAY_INDEX_HIT(PlayIndexHitBinder),
    SUBJECT_APPLY(SubjectApplyBinder),
    CHATBOT(PlayChatbotBinder),
    ITEM_DETAILS(LectureInfoMp3Binder),
    /**
     * BookmarkResponse's companion object serves as the provider and hands out BookmarkConverter.
     */
    BOOKMARK(BookmarkResponse),
    LECTURE_INFO(LectureInfoBinder),
    LESSON_INFO(LessonInfoBinder),
    LECTURE_TEST_CHECK(LectureTestCheckBinder),
    SUBJECT_APPLY_ID(SubjectApplyIdBinder),
    BASE_DATA(BookmarkUpdateBinder),
    DELETE_APP_INFO(DeleteAppInfoBinder),
    LIST_ITEMS(LectureInfoDownloadBinder);

    /**
     * A new handler is built on every invocation; an entry holds only its provider and keeps no
     * per-call state.
     */
    override fun invoke(): ApiHandler = ApiHandler(provider.binder())
}
