package app.bridge2

import android.Manifest

/**
 * Runtime permissions asked before the camera opens (CameraPermissionCoroutine, the web file
 * chooser) and before the recorder starts (RecordStartCoroutine).
 */
object CameraPermissions {
    val basePermissions = listOf(Manifest.permission.CAMERA)
    val permissions = basePermissions
    val permissionList = basePermissions
    val recordPermissions = listOf(Manifest.permission.RECORD_AUDIO)
}
