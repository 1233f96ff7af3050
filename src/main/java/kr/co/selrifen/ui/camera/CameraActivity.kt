package kr.co.selrifen.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.bridge2.CameraPermissions
import app.camera.ui.CameraView
import app.camera.ui.ClickHandler
import app.camera.ui.OrientationHandler
import app.download.ui.CameraPreviewBinding
import app.player.actions.BackPressHandler
import com.alrelix.android.ebs.R
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.ui.camera.cropper.CropImageActivity
import java.io.File

/**
 * The problem-search camera (ebsiapp://camera-call): takes a picture or picks one (OPEN_DOCUMENT)
 * and hands it to CropImageActivity; the buttons turn with the device (OrientationHandler).
 */
class CameraActivity : BaseWebActivity() {
    companion object {
        const val NO_REQUEST_CODE = 0
    }

    @JvmField
    var sensorOffset = 0

    @JvmField
    var webCall = false

    @JvmField
    var cameraView: CameraView? = null

    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.data?.let { openCrop(it) }
    }

    lateinit var binding: CameraPreviewBinding
    private val orientationHandler by lazy { OrientationHandler(this) }
    private var cameraOrientation: OrientationHandler? = null

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        binding = CameraPreviewBinding(layoutInflater.inflate(R.layout.activity_camera, null, false))
        setContentView(binding.root)
        webCall = intent?.data != null
        binding.closeButton.setOnClickListener(ClickHandler(this, 0))
        binding.takePhotoButton.setOnClickListener(ClickHandler(this, 1))
        binding.galleryButton.setOnClickListener(ClickHandler(this, 2))
        binding.cameraHowToUseCloseBtn.setOnClickListener(ClickHandler(this, 3))
        binding.cameraHowToUseOkBtn.setOnClickListener(ClickHandler(this, 4))
        if (hasCameraPermission()) openCamera()
        callbackRegistry?.register(BackPressHandler(this, 3))
    }

    override fun onResume() {
        super.onResume()
        orientationHandler.enable()
        cameraOrientation?.enable()
    }

    override fun onPause() {
        orientationHandler.disable()
        cameraOrientation?.disable()
        super.onPause()
    }

    fun openCamera() {
        if (cameraView != null) return
        val view = CameraView(this)
        view.focusCallback = Camera.PictureCallback { data, _ ->
            val dir = File(externalCacheDir ?: cacheDir, "camera").apply { mkdirs() }
            val file = File(dir, "ebsi_camera_${System.currentTimeMillis()}.jpg").apply { writeBytes(data) }
            openCrop(Uri.fromFile(file))
        }
        binding.previewLayout.addView(view, 0)
        cameraView = view
        cameraOrientation = OrientationHandler(this, view).apply { enable() }
    }

    private fun openCrop(uri: Uri) {
        startActivity(Intent(this, CropImageActivity::class.java).setData(uri))
        finish()
    }

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun dismissCameraPopup() {
        binding.setHowToUseVisible(false)
    }

    fun updateUiRotation() {
        val rotation = -sensorOffset.toFloat()
        binding.takePhotoButton.rotation = rotation
        binding.galleryButton.rotation = rotation
        cameraView?.uiRotation = rotation
    }
}

/** Asks for the camera (ClickHandler 1 without permission) and opens it once granted. */
internal suspend fun CameraActivity.requestCamera() {
    if (awaitPermissions(CameraPermissions.permissions,
            "EBS 단추 푸리봇 서비스를 이용하려면 [카메라]접근 권한이 필요합니다.",
            "접근 권한이 없어 해당 기능을 사용할 수 없습니다.\n권한을 허용하려면 설정을 눌러주세요.\n필요 권한 : [카메라]").isEmpty()) {
        openCamera()
    }
}
