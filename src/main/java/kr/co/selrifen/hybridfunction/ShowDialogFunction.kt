/*
 * Describes the showDialog hybrid call. Request holds the dialog type, text fields and a list of
 * ButtonType entries, and its testParameter decides whether a request is usable. CallbackResponse
 * carries the result in one of three shapes built by its companion factories, and each nested
 * class has its own JSON adapter.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import dialog.DialogType
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class ShowDialogFunction : HybridFunctionViaBoth<ShowDialogFunction.Request>() {
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        /** 다이얼로그 타입 */
        var type: DialogType = DialogType.NONE
        /** 모달 테마 */
        var theme: String = ""
        /** 팝업 타이틀 */
        var title: String = ""
        /** prompt type일 때 입력 값의 기본 값, 설명글 */
        var content: String = ""
        /** title, content 하단 코멘트 */
        var comment: String = ""
        /** 버튼 */
        var buttons: List<ButtonType> = listOf()

        /**
         * Accepts only ALERT, CONFIRM or PROMPT with a non-blank title, a button count matching
         * the type, and non-blank title and key on every button; for example, PROMPT with two
         * complete buttons but blank content returns false.
         */
        override fun testParameter(): Boolean {
            if (type == DialogType.NONE) return false
            // only alert, confirm and prompt dialogs are supported
            if (type != DialogType.ALERT && type != DialogType.CONFIRM && type != DialogType.PROMPT) return false
            if (title.isBlank()) return false
            val count = buttons.size
            if (when (type) {
                    DialogType.ALERT -> count == 1
                    DialogType.CONFIRM -> count == 2
                    DialogType.PROMPT -> count == 2 && content.isNotBlank()
                    else -> true
                }
            ) {
                if (buttons.any{ it.buttonTitle.isBlank() || it.buttonKey.isBlank() }) return false
            } else {
                return false
            }

            return true
        }
    }

    @JsonClass(generateAdapter = true)
    class ButtonType {
        /** 버튼 타이틀 */
        var buttonTitle: String = ""
        /** 버튼 값 */
        var buttonKey: String = ""
    }

    @JsonClass(generateAdapter = true)
    class CallbackResponse {
        /**
         * All three fields default to null, and each factory sets just one, so a response carries
         * either isCancel "true", a buttonKey or a message.
         */
        var isCancel: String? = null
        var buttonKey: String? = null
        var message: String? = null

        companion object {
            /**
             * cancel() returns this one shared instance on every call, while buttonKey() and
             * message() each build a new instance.
             */
            private val cancel = CallbackResponse().apply {
                isCancel = "true"
            }
            fun buttonKey(buttonKey: String) = CallbackResponse().apply {
                this.buttonKey = buttonKey
            }
            fun cancel() = cancel
            fun message(message: String) = CallbackResponse().apply {
                this.message = message
            }
        }
    }

    companion object {
        /** name 정의*/
        const val NAME = "showDialog"
    }
}
