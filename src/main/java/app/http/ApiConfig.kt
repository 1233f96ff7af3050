package app.http

/**
 * Held by NetworkSession.apiConfig: the app version the server offers (appVersionNew). optional is
 * a newer version, forced one that must be installed; storeUrl is its download page. The setting
 * screen shows the update badge from it and opens storeUrl.
 */
class ApiConfig(
    @JvmField val optional: Boolean = false,
    @JvmField val forced: Boolean = false,
    @JvmField val storeUrl: String? = null
)
