package app.util

/**
 * Connect, read and write timeout of the API clients, in milliseconds (the same 30 s as
 * BaseWebActivity.httpClient).
 */
object TimeoutSettings {
    @JvmStatic
    fun defaultTimeout(): Int = 30_000
}
