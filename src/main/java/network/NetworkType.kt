package network

/**
 * 데이터 네트워크 사용 설정; code는 설정값으로 저장되는 문자열이다.
 */
enum class NetworkType(@JvmField val code: String) {
    ALL("ALL"),
    WIFI("WIFI"),
    NONE("NONE");

    companion object {
        /**
         * 알 수 없는 값은 NONE이 된다.
         */
        @JvmStatic
        fun from(code: String?): NetworkType = fromValue(code) ?: NONE

        /**
         * 알 수 없는 값은 null이 된다.
         */
        @JvmStatic
        fun fromValue(code: String?): NetworkType? = entries.firstOrNull { it.code == code }
    }
}
