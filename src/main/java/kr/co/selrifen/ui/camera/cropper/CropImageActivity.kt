package kr.co.selrifen.ui.camera.cropper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.bridge2.saveCropImageCoroutine
import app.download.ui.CropImageBinding
import app.player.actions.BackPressHandler
import com.alrelix.android.ebs.R
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Crops the picture CameraActivity hands over (intent data): turn it, pick the part with the crop
 * frame, then upload the part (saveCropImageCoroutine) with its progress in messageView.
 */
class CropImageActivity : BaseWebActivity() {
    companion object {
        const val NO_REQUEST_CODE = 0
    }

    @JvmField
    var binding: CropImageBinding? = null

    @JvmField
    var pendingCrop = false

    private val cropFile by lazy { File(externalCacheDir ?: cacheDir, "crop_${System.currentTimeMillis()}.jpg") }

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        val b = DataBindingUtil.setContentView<CropImageBinding>(this, R.layout.activity_crop_image)
        binding = b
        val uri = intent?.data
        val image = uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        if (image == null) {
            finish()
            return
        }
        b.cropImageView.setImageBitmap(image)
        b.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        b.closeButton.setOnClickListener { clearCacheAndFinish() }
        b.rotateButton.setOnClickListener { b.cropImageView.rotate() }
        b.cropButton.setOnClickListener { crop() }
        callbackRegistry?.register(BackPressHandler(this, 4))
    }

    private fun crop() {
        val image = binding?.cropImageView?.getCroppedImage() ?: return
        pendingCrop = true
        FileOutputStream(cropFile).use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        binding?.messageView?.visibility = View.VISIBLE
        coroutineScope.launch {
            saveCropImageCoroutine(this@CropImageActivity, Uri.fromFile(cropFile)) { showProgressText(it) }
            pendingCrop = false
            binding?.messageView?.visibility = View.GONE
        }
    }

    /** Upload progress in messageView; dropped before the binding exists. */
    fun showProgressText(value: Int) {
        // Locale.US keeps the number in ASCII digits whatever the device locale is.
        binding?.messageView?.text = String.format(Locale.US, "\ubb38\uc81c\ub97c \ucc3e\uace0 \uc788\uc2b5\ub2c8\ub2e4.\n\uc7a0\uc2dc\ub9cc \uae30\ub2e4\ub824\uc8fc\uc138\uc694 ... %d", value) + "%"
    }

    fun clearCacheAndFinish() {
        cropFile.delete()
        finish()
    }
}
