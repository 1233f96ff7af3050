package chooser

import android.content.Intent

/**
 * Opens a file chooser for a web page: asks for the permissions first, then starts the intent and
 * hands its result (code, data) to the callback.
 */
interface ChooserHost {
    fun startChooser(permissions: List<String>, intent: Intent, callback: (Int, Intent) -> Unit)
}
