package ug

/**
 * The simple-home setting (KEY_MAIN_PAGE_SIMPLE): ON shows the new main page
 * (AppInitializer sets AppFlags.newMainEnabled from it).
 */
enum class HomeType(@JvmField val code: String) {
    ON("Y"),
    OFF("N");

    companion object {
        @JvmStatic
        fun from(code: String?): HomeType = entries.firstOrNull { it.code == code } ?: OFF
    }
}
