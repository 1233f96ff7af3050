/*
 * Prepares a web file upload and asks the user whether to take a photo or pick one from the album.
 * It records the upload path, clears any earlier file URI and stores the header value in the
 * hybrid holder's pending requests. Then it branches on the dialog result: the camera path builds
 * a capture intent and leaves the launch to CameraPermissionCoroutine, and the album path opens
 * the image picker at once. The pendingUploadPath and uploadedFileUri set here are the same
 * activity fields that ImageCopyCoroutine reads and clears.
 */
package app.bridge2

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import appui.DialogResult
import appui.NetworkHelper
import appui.showDialogFull
import org.koin.android.ext.android.get
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridfunction.FileUploadFunction
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FileUploadChooserCoroutine(
    private val pendingUploadPath: String,
    private val uploadHeaderValue: String,
    private val activity: BaseWebActivity,
    unused: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** HybridFunctionHandler 10 launches this as its coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // These fields are cleared to null again by ImageCopyCoroutine once a copy attempt
        // finishes.
        activity.pendingUploadPath = pendingUploadPath
        activity.uploadedFileUri = null

        val hybridHolder = activity.hybridHolder()
        if (hybridHolder != null) {
            val pendingRequests = hybridHolder.pendingRequests
            // The key is the Class.toString() form, for example "class
            // kr.co.selrifen.hybridfunction.FileUploadFunction", so any reader must build the key
            // the same way. With no hybrid holder or no request map, nothing is stored.
            val uploadKey = FileUploadFunction::class.java.toString()
            pendingRequests?.put(uploadKey, uploadHeaderValue)
        }

        val packageManager = activity.intentHelper.appContext.packageManager
        // Devices with no camera of any facing get a null positive text, so the capture branch is
        // only reachable when a camera exists.
        val hasCamera = packageManager.hasSystemFeature("android.hardware.camera.any")

        val choice = activity.showDialogFull(
            message = null,
            title = "파일첨부",
            positiveText = if (hasCamera) "촬영하기" else null,
            negativeText = "앨범에서 선택하기",
            neutralText = "취소",
        )

        when (choice) {
            DialogResult.CONFIRM -> {
                val context = activity.get<Context>()
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                val authorities = "${context.packageName}.provider"
                // The external cache is preferred, and the internal cache is the fallback when
                // external storage is unavailable.
                val baseDir = activity.externalCacheDir ?: activity.cacheDir
                val cameraDir = File(baseDir, "camera").also { it.mkdirs() }
                // The millisecond timestamp in the name keeps each capture in a separate file, for
                // example ebsi_qna_1700000000000.jpg.
                val targetFile = File(cameraDir, "ebsi_qna_${System.currentTimeMillis()}.jpg")
                val imageUri = FileProvider.getUriForFile(context, authorities, targetFile)
                // The URI is kept on the activity before launch, because the camera writes to it
                // and returns no file path itself.
                activity.uploadedFileUri = imageUri
                intent.putExtra("output", imageUri)
                // Read and write grants let the camera app write through the FileProvider URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // The permission request runs in its own coroutine on the activity scope, so run
                // returns without waiting for the user's answer.
                activity.coroutineScope.launch {
                    CameraPermissionCoroutine(activity, intent).run()
                }
            }

            // The CANCEL result opens the image picker instead of cancelling. The neutral choice
            // falls to else and does nothing.
            DialogResult.CANCEL -> {
                val launcher = activity.imageLauncher
                val intent = Intent("android.intent.action.PICK")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.setType("image/*")
                NetworkHelper.tryLaunchActivity(activity, intent, launcher)
            }
            else -> Unit
        }
    }
}
