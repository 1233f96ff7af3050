/*
 * Hides the dim overlay, then shows the upload-failure confirmation dialog and returns the
 * dialog's result to the caller.
 */
package app.bridge2

import appui.showConfirmDialog
import kr.co.selrifen.BaseWebActivity

class UploadFailedCoroutine(
    private val activity: BaseWebActivity,
) {
    suspend fun run(): Any? {
        activity.setDimVisible(false)
        return activity.showConfirmDialog(
            message = "이미지 업로드가 실패되었습니다.\n다시 시도해주세요.",
        )
    }
}
