/*
 * Declares the types for chatbot play. binder() returns a converter that overrides only
 * newResponse, so the interface defaults cover the rest. PlayChatbot is a Moshi-serializable,
 * Parcelable data object, and PlayChatbotHolder keeps one of them in a process-wide singleton.
 */
package kr.co.selrifen.httpapi

import android.os.Parcelable
import api.response.ResponseBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kr.co.selrifen.httpapiraw.RawPlayChatbot

object PlayChatbotBinder : BinderProvider {
    override fun binder(): Binder = PlayChatbotConverter

    private object PlayChatbotConverter : RawResponseConverter<PlayChatbotResponse, RawPlayChatbot> {
        override fun newResponse(): PlayChatbotResponse = PlayChatbotResponse()
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class PlayChatbot(
        @Json(name = "prtCd") val prtCd: String,
        @Json(name = "userId") var userId: String? = null,
        @Json(name = "txbkQuesId") val txbkQuesId: String,
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "bookId") val bookId: String,
        @Json(name = "sbjtId") val sbjtId: String,
        @Json(name = "itemId") val itemId: String
    ) : Parcelable

    object PlayChatbotHolder {
        var playChatbot: PlayChatbot? = null
    }

    class PlayChatbotResponse : ResponseBase()
}
