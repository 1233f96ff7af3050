package appui

/**
 * Result of a suspending dialog: the button pressed (0 positive, 1 negative, 2 neutral), a dismiss
 * without a button, or NOT_SHOWN when no dialog was built.
 */
enum class DialogResult {
    CONFIRM,
    CANCEL,
    NEUTRAL,
    DISMISS,
    NOT_SHOWN;

    companion object {
        @JvmField
        val POSITIVE: DialogResult = CONFIRM
    }
}
