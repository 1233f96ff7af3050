/*
 * Copies an image from a content URI into a chatbot folder under the cache directory and uploads
 * it. The name comes from the provider's display name when usable, otherwise from a timestamp.
 * With a network session, the file goes to ContentRepository.loadItems. Success launches
 * CropEditNotifier on the main dispatcher, and any other result shows a failure dialog.
 */
package app.bridge2

import android.net.Uri
import app.content.ContentRepository
import com.alrelix.android.ebs.R
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.selrifen.ui.camera.cropper.CropImageActivity
import recorder.DialogDismissListener
import upload.UploadRequest

suspend fun saveCropImageCoroutine(
    activity: CropImageActivity,
    uri: Uri,
    resultHandler: (Int) -> Unit
) {
    val dir = activity.externalCacheDir ?: activity.cacheDir
    val chatbotDir = File(dir, "chatbot")
    chatbotDir.mkdirs()
    // Fallback name, replaced by the provider's display name when available
    var filename = "tmp_chatbot_" + System.currentTimeMillis() + ".jpg"
    val projection = arrayOf("_display_name")
    activity.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
        val idx = cursor.getColumnIndex("_display_name")
        if (idx >= 0 && cursor.moveToFirst()) {
            // File(it).name drops any directory part, and the check below rejects empty, "." and
            // ".." names, so the copy stays inside the chatbot folder.
            val displayName = cursor.getString(idx)?.let { File(it).name }
            if (!displayName.isNullOrEmpty() && displayName != "." && displayName != "..") {
                filename = displayName
            }
        }
    }
    val outFile = File(chatbotDir, filename)
    // ps stays null when the resolver cannot open the URI, and then nothing is uploaded.
    val ps = activity.contentResolver.openInputStream(uri)?.use { input ->
        FileOutputStream(outFile).use { out ->
            input.buffered().copyTo(out)
            UploadRequest().apply {
                file = File("")
                file = outFile
            }
        }
    }
    if (ps == null) return
    // Without a network session, loadResult is null and is handled like a failed upload.
    val loadResult = if (activity.getNetworkSession() == null) {
        null
    } else {
        ContentRepository().loadItems(ps, resultHandler)
    }
    if (loadResult?.isOk == true) {
        activity.coroutineScope.launch(
            Dispatchers.Main,
            block = CropEditNotifier(loadResult, activity, null) as suspend CoroutineScope.() -> Unit
        )
    } else {
        AlertDialog.Builder(activity)
            .setTitle("이미지 업로드 실패")
            .setMessage("이미지 업로드가 실패되었습니다. 다시 시도해주세요.")
            .setPositiveButton(activity.getString(R.string.ok), DialogDismissListener(2))
            .setCancelable(true)
            .show()
    }
}
