/*
 * Copies a picked or captured image into a temporary cache file, uploads it, and reports the
 * outcome to the web layer. While the copy runs a loading indicator is shown on Main. Once the
 * copy succeeds, the file is sent through ContentRepository. A non-blank imsiArtclId hands the
 * result to FileUploadCoroutine, and a null result or a blank ID shows UploadFailedCoroutine's
 * dialog. The activity's pending upload state and loading indicator are reset afterward. This
 * reset is skipped only when a non-IO exception escapes.
 */
package app.bridge2

import android.net.Uri
import api.response.FileUploadData
import api.response.PendingFile
import app.content.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kr.co.selrifen.BaseWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageCopyCoroutine(
    private val activity: BaseWebActivity,
    private val uri: Uri,
    unused: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** ActivityResultHandler 2 and 3 launch this as their coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        var pendingFile: PendingFile? = null
        val baseDir = activity.externalCacheDir ?: activity.cacheDir
        val uploadDir = File(baseDir, "qa").apply { mkdirs() }
        // Each copy gets a timestamped name under the qa cache folder, so concurrent or repeated
        // uploads don't overwrite one another.
        val tempFile = File(uploadDir, "tmp_qa_${System.currentTimeMillis()}.jpg")

        try {
            val stream = activity.contentResolver.openInputStream(uri)
            // A null stream means the resolver could not open the URI. No file is produced, no
            // loading indicator is shown, and the code goes straight to the reset.
            if (stream != null) {
                stream.use { input ->
                    withContext(Dispatchers.Main) {
                        // Loading starts only after the stream opens, so a failed open never shows
                        // it.
                        LoadingCoroutine(activity, null).invokeSuspend(Unit)
                    }
                    FileOutputStream(tempFile).use { output ->
                        val bufferedInput =
                            input as? BufferedInputStream ?: BufferedInputStream(input, 8192)
                        val bufferedOutput = BufferedOutputStream(output, 8192)
                        bufferedInput.copyTo(bufferedOutput)
                        // The buffered wrapper is never closed, so its remaining bytes must be pushed out here
                        bufferedOutput.flush()
                        pendingFile = PendingFile().apply {
                            name = ""
                            file = File("")
                            file = tempFile
                            // The pending upload path becomes the file name. A null path gives an
                            // empty name.
                            name = activity.pendingUploadPath ?: ""
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // An I/O error while reading or copying leaves no pending file; the state below is still reset.
        }

        pendingFile?.let { file ->
            val result: FileUploadData? = if (activity.observeLifecycle() == null) {
                null
            } else {
                // Progress values are only logged.
                ContentRepository().loadDetails(file) { progress -> Timber.tag("BaseWebActivity").d("$progress") }
            }

            if (result != null && !result.imsiArtclId.isBlank()) {
                val hybridHolder = activity.hybridHolder()
                if (hybridHolder != null) {
                    withContext(Dispatchers.Main) {
                        FileUploadCoroutine(hybridHolder, result, null).invokeSuspend(Unit)
                    }
                }
            }
            // This runs for a null result as well as a blank ID. Success and failure are therefore
            // exclusive, and exactly one of them happens.
            if (result?.imsiArtclId.isNullOrBlank()) {
                withContext(Dispatchers.Main) {
                    UploadFailedCoroutine(activity).run()
                }
            }
        }

        // The reset runs for success, failure and copy errors alike, so a later chooser starts
        // from clean state.
        activity.pendingUploadPath = null
        activity.uploadedFileUri = null
        withContext(Dispatchers.Main) {
            LoadingResetJob(activity, null).invokeSuspend(Unit)
        }
    }
}
