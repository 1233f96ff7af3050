package model

/**
 * What the error screen asks of the main screen, returned as EXTRA_ERROR_ACTION (its code).
 * AppStateHandler switches on the ordinal: KILL closes the app, RETRY reloads the foreground
 * pages, DOWNLOAD opens the download box, MAIN the main tab; NONE (no result) closes the app too.
 */
enum class ErrorAction(@JvmField val code: String) {
    NONE("NONE"),
    KILL("KILL"),
    RETRY("RETRY"),
    DOWNLOAD("DOWNLOAD"),
    MAIN("MAIN");

    companion object {
        /**
         * An unknown code gives NONE.
         */
        @JvmStatic
        fun parse(code: String?): ErrorAction = entries.firstOrNull { it.code == code } ?: NONE
    }
}
