/*
 * Asks the user to log in and, only on confirm, navigates to a login URL built for the download
 * tab.
 */
package app.bridge2

import kr.co.selrifen.BaseWebActivity
import types.TabType

suspend fun loginRequiredCoroutine(activity: BaseWebActivity) {
    val result = appui.showDialogWithDefaults(
        activity,
        "로그인이 필요한 서비스입니다.\n로그인 후 이용해 주세요.",
        null,
        null
    )
    if (result == appui.DialogResult.CONFIRM) {
        val url = LoginUrls.buildLoginUrlDefaults(TabType.DOWNLOAD, null)
        activity.navigateTo(url)
    }
}
