package app.network

/**
 * Host of the app's API servers. The system property "ebs.apiHost" (e.g. "http://127.0.0.1:8080/",
 * the stand-in server of stubs/server) points the clients elsewhere for runs and tests.
 */
object ApiHost {
    @JvmStatic
    val base: String
        get() = System.getProperty("ebs.apiHost") ?: "https://www.learning-portal.example/"
}
