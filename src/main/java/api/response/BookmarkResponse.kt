/*
 * Turns the raw bookmark list answer into a BookmarkResponse through the converter its companion
 * provides. ApiHandler calls newResponse, then checkResult, and calls fillData only when isOk
 * holds, so items are copied only after the result code passes.
 */
package api.response

import kr.co.selrifen.httpapi.Binder
import kr.co.selrifen.httpapi.BinderProvider
import kr.co.selrifen.httpapi.RawResponseConverter
import kr.co.selrifen.httpapiraw.Bookmark
import kr.co.selrifen.httpapiraw.RawBookmark

/**
 * The bookmarks of a lesson (bookMarkList); items stay empty unless the result code is "0".
 */
class BookmarkResponse : ResponseBase() {
    @JvmField var resultCode: String? = null
    @JvmField var items: List<Bookmark> = emptyList()

    companion object : BinderProvider {
        override fun binder(): Binder = BookmarkConverter
    }

    private object BookmarkConverter : RawResponseConverter<BookmarkResponse, RawBookmark> {
        override fun newResponse(): BookmarkResponse = BookmarkResponse()

        override fun fillData(response: BookmarkResponse, raw: RawBookmark): BookmarkResponse =
            response.apply {
                // A null list from the server becomes an empty list, never null.
                items = raw.bookmarkList ?: emptyList()
            }

        override fun checkResult(response: BookmarkResponse, raw: RawBookmark): BookmarkResponse =
            response.apply {
                // Any code other than "0", null included, blocks the response; resultCode is
                // stored either way.
                if (raw.resultCd != "0") {
                    blocked = true
                }
                resultCode = raw.resultCd
            }
    }
}
