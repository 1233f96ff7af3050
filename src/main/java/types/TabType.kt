package types

/**
 * 하단 탭 및 탭 이동 요청. [value]는 nextTab 쿼리 값이며, NONE은 nextTab을 붙이지 않는다([skipTab]).
 * [requiresLogin] 탭(MY, MY_ALARM)은 로그아웃 상태면 로그인 페이지를 먼저 연다.
 * MainActivityAction은 ordinal로 분기한다: 1 메인, 3 MY(retrieveMyMain), 4 MY_ALARM(myPmsView).
 */
enum class TabType(@JvmField val skipTab: Boolean = false, @JvmField val requiresLogin: Boolean = false) {
    NONE(true),
    MAIN,
    FORCE_LOGOUT,
    MY(requiresLogin = true),
    MY_ALARM(requiresLogin = true),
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
