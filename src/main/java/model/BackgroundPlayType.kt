package model

/**
 * Background play setting; code is the string stored as the setting.
 */
enum class BackgroundPlayType(@JvmField val code: String) {
    NONE("NONE"),
    OFF("OFF"),
    ON("ON");

    companion object {
        /**
         * An unknown value gives NONE.
         */
        @JvmStatic
        fun from(code: String?): BackgroundPlayType = fromValue(code) ?: NONE

        /**
         * An unknown value gives null.
         */
        @JvmStatic
        fun fromValue(code: String?): BackgroundPlayType? = entries.firstOrNull { it.code == code }
    }
}
