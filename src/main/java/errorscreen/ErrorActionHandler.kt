package errorscreen

import app.error.ClickHandler
import kr.co.selrifen.ui.error.ErrorActivity
import model.ErrorAction

/**
 * A button of the error screen: kind 0 closes the app (KILL), 1 retries (RETRY), 2 opens the
 * download box (DOWNLOAD), 3 goes to the main tab (MAIN); the screen finishes with that action.
 */
class ErrorActionHandler(private val activity: ErrorActivity, private val kind: Int) : ClickHandler {
    override fun onClick() {
        activity.finishWithResult(ErrorAction.entries[kind + 1])
    }
}
