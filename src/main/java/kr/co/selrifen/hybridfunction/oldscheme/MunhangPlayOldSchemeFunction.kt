/*
 * Declares the "munhang_play" hybrid function and its request. The request reads snake_case scheme
 * keys such as vod_url and sbjt_id into the scheme_* fields. prepareTest then copies them into
 * transient fields (type, title, url, startTime and the id fields), which JSON mapping ignores,
 * before deferring to the base test. prepareTest must run before those transient fields are read;
 * until then they hold null, "" or CHATBOT.
 */
package kr.co.selrifen.hybridfunction.oldscheme

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import player.PlayerType

class MunhangPlayOldSchemeFunction : HybridFunctionViaRequest<MunhangPlayOldSchemeFunction.Request>() {
    companion object {
        const val NAME = "munhang_play"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        @Transient
        var prtCd: String? = null

        @Transient
        var txbkQuesId: String? = null

        @Transient
        var lessonId: String? = null

        @Transient
        var startTime: Int? = null

        @Transient
        var bookId: String? = null

        @Transient
        var subjectId: String? = null

        @Transient
        var userId: String? = null

        @Transient
        var itemId: String? = null

        /**
         * Null scheme values fall back: title and url become "", startTime becomes 0, and
         * subjectId takes mov_sbjt_id when sbjt_id is null. Example: if start_time is absent from
         * the JSON it keeps its -1 default, so startTime becomes -1; only an explicit JSON null
         * yields 0. Likewise, an absent sbjt_id stays "", which is not null, so mov_sbjt_id is not
         * used.
         */
        override fun prepareTest(): Boolean {
            // type is set to CHATBOT whatever scheme_type holds.
            type = PlayerType.CHATBOT
            title = scheme_vodTitle ?: ""
            startTime = scheme_start_time ?: 0
            url = scheme_vodUrl ?: ""
            subjectId = scheme_sbjt_id ?: scheme_mov_sbjt_id
            prtCd = scheme_search
            txbkQuesId = scheme_txbk_ques_id
            lessonId = scheme_lesson_id
            bookId = scheme_book_id
            itemId = scheme_item_id
            userId = scheme_user_id
            return super.prepareTest()
        }

        @Json(name = "type")
        var scheme_type: String? = ""

        @Json(name = "user_id")
        var scheme_user_id: String? = ""

        @Json(name = "txbk_ques_id")
        var scheme_txbk_ques_id: String? = ""

        @Json(name = "book_id")
        var scheme_book_id: String? = ""

        @Json(name = "sbjt_id")
        var scheme_sbjt_id: String? = ""

        @Json(name = "mov_sbjt_id")
        var scheme_mov_sbjt_id: String? = ""

        @Json(name = "lesson_id")
        var scheme_lesson_id: String? = ""

        @Json(name = "index_id")
        var scheme_index_id: Int? = -1

        @Json(name = "start_time")
        var scheme_start_time: Int? = -1

        @Json(name = "end_time")
        var scheme_end_time: Int? = -1

        @Json(name = "search")
        var scheme_search: String? = ""

        @Json(name = "play_type")
        var scheme_play_type: String? = ""

        @Json(name = "tab_gbn")
        var scheme_tab_gbn: String? = ""

        @Json(name = "imgCode")
        var scheme_imgCode: String? = ""

        @Json(name = "rate")
        var scheme_rate: String? = ""

        @Json(name = "vod_gbn")
        var scheme_vodGbn: String? = ""

        @Json(name = "vod_title")
        var scheme_vodTitle: String? = ""

        @Json(name = "vod_url")
        var scheme_vodUrl: String? = ""

        @Json(name = "item_id")
        var scheme_item_id: String? = ""

        // prepareTest에서 설정
        @Transient
        var type: PlayerType = PlayerType.CHATBOT

        @Transient
        var title: String = ""

        @Transient
        var url: String = ""
    }
}
