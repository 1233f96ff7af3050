package kr.co.selrifen.ui.error

/**
 * 태블릿 전용 에러 화면
 */
class ErrorTabletActivity() : ErrorActivity()
