package dialog

/**
 * showDialog 요청의 대화상자 종류
 */
enum class DialogType {
    NONE,
    ALERT,
    CONFIRM,
    PROMPT
}
