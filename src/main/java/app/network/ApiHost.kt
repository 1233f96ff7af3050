package app.network

/**
 * Host of the app's API servers. The system property "ebs.apiHost" (e.g. "http://127.0.0.1:8080/",
 * the stand-in server of stubs/server) points the clients elsewhere for runs and tests.
 */
object ApiHost {
    @JvmStatic
    val base: String
        get() = System.getProperty("ebs.apiHost") ?: "https://www.learning-portal.example/"

    /** The url itself, or with "ebs.apiHost" set, the url with its scheme and host replaced by base. */
    @JvmStatic
    fun hosted(url: String): String =
        System.getProperty("ebs.apiHost")?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: url
}
