package app.bridge2

import android.content.Intent
import java.lang.ref.WeakReference
import kr.co.selrifen.BaseWebActivity

// Keeps the waiting result callback reachable until it has been answered.
private var pendingSuccess: ((Int, Intent?) -> Unit)? = null

suspend fun permissionCheckCoroutine(
    activity: BaseWebActivity,
    permissions: List<String>,
    success: (Int, Intent) -> Unit,
    intent: Intent,
) {
    val missing = activity.awaitPermissions(
        permissions,
        "EBSi 서비스를 이용하려면 접근 권한이 필요합니다.",
        "접근 권한이 없어 해당 기능을 사용할 수 없습니다.\n권한을 허용하려면 설정을 눌러주세요."
    )
    if (missing.isEmpty()) {
        // Cancel a callback still waiting for an earlier result before replacing it
        activity.pendingResultCallback.get()?.let { old ->
            old(0, Intent())
            activity.pendingResultCallback.clear()
        }
        // Held weakly by the activity; pendingSuccess keeps it alive until it is answered.
        val callback: (Int, Intent?) -> Unit = { code, data ->
            pendingSuccess = null
            (success as (Int, Intent?) -> Unit)(code, data)
        }
        pendingSuccess = callback
        activity.pendingResultCallback = WeakReference(callback)
        activity.fileUploadLauncher.launch(intent)
    } else {
        // Missing permissions still answer the caller, with code 0 and an empty intent.
        success(0, Intent())
        appui.showToast(activity.toastHelper, "필요한 퍼미션을 얻을 수 없습니다.", 6)
    }
}
