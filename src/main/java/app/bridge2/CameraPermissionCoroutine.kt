/*
 * Asks for camera permissions with two rationale messages, then starts the given intent only when
 * every permission is granted. Nothing is launched if any permission is refused.
 */
package app.bridge2

import android.content.Intent
import appui.NetworkHelper
import kr.co.selrifen.BaseWebActivity

class CameraPermissionCoroutine(
    private val activity: BaseWebActivity,
    private val intent: Intent,
) {
    suspend fun run() {
        val deferred = activity.awaitPermissions(
            permissions = CameraPermissions.permissions,
            rationale = "EBS 단추 푸리봇 서비스를 이용하려면 [카메라]접근 권한이 필요합니다.",
            rationale2 = "접근 권한이 없어 해당 기능을 사용할 수 없습니다.\n권한을 허용하려면 설정을 눌러주세요.\n필요 권한 : [카메라]",
        )
        // awaitPermissions returns the permissions still missing, so an empty result means all
        // were granted.
        val allGranted = deferred.isEmpty()
        if (allGranted) {
            NetworkHelper.tryLaunchActivity(activity, intent, activity.fallbackLauncher)
        }
    }
}
