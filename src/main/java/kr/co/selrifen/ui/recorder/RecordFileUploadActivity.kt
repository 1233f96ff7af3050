package kr.co.selrifen.ui.recorder

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.content.ContentRepository
import app.player.actions.BackPressHandler
import com.alrelix.android.ebs.R
import databinding.RecordFileUploadBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity
import recorder.UploadCancelListener
import recorder.UploadClickListener
import recorder.uploadRetryCoroutine
import upload.VoiceUpload
import java.io.File

/**
 * Uploads the recording RecordActivity hands over (extraFilePath, extraPlayTime) with the save
 * page's title, subject and public flag through VoiceUploader, shows the progress, offers a retry
 * when it fails, and returns RESULT_OK once done or RESULT_CANCELED when cancelled.
 */
class RecordFileUploadActivity : BaseWebActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: RecordFileUploadBinding

    @JvmField
    var uploadJob: Job? = null

    @JvmField
    var uploadDialog: AlertDialog? = null

    private val upload = VoiceUpload()

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        binding = RecordFileUploadBinding.bind(layoutInflater.inflate(R.layout.activity_record_file_upload, null, false))
        setContentView(binding.root)

        upload.subjectId = intent.getStringExtra("extraSubjectId")
        upload.title = intent.getStringExtra("extraTitle")
        upload.openYn = intent.getBooleanExtra("extraOpenYn", false)
        upload.file = File(intent.getStringExtra("extraFilePath") ?: "")
        upload.playTime = intent.getStringExtra("extraPlayTime")
        binding.uploadSubject.text = intent.getStringExtra("extraSubjectName")
        binding.uploadTitle.text = upload.title

        binding.uploadCancel.setOnClickListener(UploadClickListener(this, 0))
        binding.uploadClose.setOnClickListener(UploadClickListener(this, 1))
        binding.uploadStart.setOnClickListener(UploadClickListener(this, 2))
        binding.uploadOk.setOnClickListener(UploadClickListener(this, 3))
        callbackRegistry?.register(BackPressHandler(this, 2))
    }

    suspend fun uploadFiles() {
        val result = ContentRepository().loadWithSource(upload) { updateUploadState(it) }
        if (!result.failed) {
            binding.uploadingLayout.visibility = View.GONE
            binding.uploadSuccess.visibility = View.VISIBLE
            return
        }
        uploadDialog = AlertDialog.Builder(this)
            .setMessage("파일 업로드에 실패했습니다.\n다시 시도하시겠습니까?")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                uploadJob = lifecycleScope.launch { uploadRetryCoroutine() }
            }
            .setNegativeButton(android.R.string.cancel, UploadCancelListener(this, 1))
            .setCancelable(false)
            .show()
    }

    fun updateUploadState(percent: Int) {
        binding.uploadProgress.progress = percent
        binding.uploadPercent.text = "$percent%"
    }

    fun confirmCancelUpload() {
        uploadDialog = AlertDialog.Builder(this)
            .setMessage("파일 업로드를 취소하시겠습니까?")
            .setPositiveButton(android.R.string.ok, UploadCancelListener(this, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
