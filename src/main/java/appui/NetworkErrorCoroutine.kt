/*
 * Shows a fixed network-error message through the one-button confirm dialog.
 */
package appui

import kr.co.selrifen.BaseWebActivity

suspend fun networkErrorCoroutine(dialog: BaseWebActivity) {
    dialog.showConfirmDialog("인터넷 연결할 수 없습니다.\n네트워크 상태를 확인한 후\n다시 시도해 주세요.")
}
