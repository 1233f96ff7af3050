/*
 * Suspending retry hook on RecordFileUploadActivity that only calls uploadFiles.
 */
package recorder

import kr.co.selrifen.ui.recorder.RecordFileUploadActivity

internal suspend fun RecordFileUploadActivity.uploadRetryCoroutine() {
    uploadFiles()
}
