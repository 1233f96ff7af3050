package common

import types.TabType

/**
 * One tab/popup request of PopupViewModel.showPopup: id grows with every request, type/target the
 * tab asked for, source the tab it comes from, safeUrlList the pages to open in turn (the main
 * screen takes them one by one), keepPrevious whether the current page stays.
 */
data class PopupState(
    val id: Long,
    val type: TabType,
    val target: TabType,
    val source: TabType,
    var safeUrlList: List<String>,
    val keepPrevious: Boolean,
)
