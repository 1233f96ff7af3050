package appui

/**
 * App-wide settings singleton (also a Koin single): the WebView User-Agent that downloads and
 * requests send (read back from KEY_USER_AGENT when blank).
 */
class AppSettings {
    companion object {
        @JvmField
        var instance: AppSettings? = null

        @JvmField
        var userAgent: String = ""
    }
}
