package errorpage

/**
 * Which panel the error screen shows; its name is passed as EXTRA_ERROR_PAGE_TYPE.
 */
enum class ErrorPageType {
    CONNECTION_ERROR,
    SERVICE_ERROR,
    SYSTEM_CHECK;

    companion object {
        /**
         * An unknown name gives the fallback.
         */
        @JvmStatic
        fun fromName(name: String?, fallback: ErrorPageType): ErrorPageType =
            entries.firstOrNull { it.name == name } ?: fallback
    }
}
