package types

/**
 * 하단 탭 및 탭 이동 요청. [value]는 nextTab 쿼리 값이며, NONE은 nextTab을 붙이지 않는다([skipTab]).
 * MainActivityAction은 ordinal로 분기한다: 1 메인, 3 MY(retrieveMyMain), 4 MY_ALARM(myPmsView).
 */
enum class TabType(@JvmField val skipTab: Boolean = false) {
    NONE(true),
    MAIN,
    FORCE_LOGOUT,
    MY,
    MY_ALARM,
    KILL,
    KEEP,
    DOWNLOAD,
    MOVE,
    SETTING;

    @JvmField
    val value: String = name

    /** Tabs opened over the current page: they hand on their source (PopupViewModel.showPopup). */
    val isTransient: Boolean
        get() = this == MY_ALARM || this == DOWNLOAD || this == MOVE || this == SETTING
}
