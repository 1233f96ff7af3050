package app.core

import android.content.Context
import app.network.NetworkSession

/**
 * Reads the core service's stored settings through a context: the store NetworkSession keeps
 * (keys wrapped with the host, values wrapped as "Oo_" + value + "_oO").
 */
class PreferenceStore(val mode: Int) {
    @JvmField
    var context: Context? = null

    /** The store read through the given context (FileDownloadTask). */
    constructor(context: Context) : this(0) {
        this.context = context
    }

    fun getString(key: String, defaultValue: String): String = getString(this, key, defaultValue)

    companion object {
        /** The stored value of the plain key, or defaultValue when the store or the value is absent. */
        @JvmStatic
        fun getString(store: PreferenceStore, key: String, defaultValue: String): String {
            val prefs = store.context?.getSharedPreferences(NetworkSession.wrapKey("core_service", false), store.mode)
                ?: return defaultValue
            val value = prefs.getString(NetworkSession.wrapKey(key, true), null)
            if (value.isNullOrEmpty()) {
                return defaultValue
            }
            return if (value.length > 6) value.substring(3, value.length - 3) else ""
        }
    }
}
