/*
 * Coroutine block for the settings screen that toggles the streaming network type and publishes
 * the result. When the type is not WIFI, a confirmation dialog sets WIFI on CONFIRM and ALL
 * otherwise. When it is already WIFI, the type goes straight to ALL.
 */
package settings

import appui.BackKeyAction
import appui.showDialogWithDefaults
import network.NetworkType
import kr.co.selrifen.ui.setting.SettingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by SettingClickAction 0 as its coroutine block (the second argument is unused). */
class WifiOnlyCoroutine(private val activity: SettingActivity, unused: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        var netType = NetworkType.ALL
        // No dialog appears when the type is already WIFI, so netType stays ALL.
        if (activity.dataNetworkType != NetworkType.WIFI) {
            val dialogResult = activity.showDialogWithDefaults(
                "Wi-Fi사용이 가능한 지역에서만 스트리밍/다운로드 서비스를 이용할 수 있습니다.\n데이터 네트워크 사용을 끄시겠습니까?"
            )
            if (dialogResult == BackKeyAction.CONFIRM) {
                netType = NetworkType.WIFI
            }
        }
        activity.dataNetworkType = netType
        val vm = activity.settingViewModel
        if (vm != null) {
            val logout = vm.logoutState
            if (logout != null) {
                // Skipped when settingViewModel or its logoutState is null; dataNetworkType is
                // updated even then.
                logout.setValue(activity.dataNetworkType)
            }
        }
    }
}
