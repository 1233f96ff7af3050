/*
 * Suspending entry on RecordFileUploadActivity that just calls uploadFiles.
 */
package recorder

import kr.co.selrifen.ui.recorder.RecordFileUploadActivity

internal suspend fun RecordFileUploadActivity.uploadFilesCoroutine() {
    uploadFiles()
}
