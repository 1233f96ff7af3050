/*
 * Yields once to the dispatcher, then forwards a back press to the activity.
 */
package app.bridge2

import kotlinx.coroutines.yield
import kr.co.selrifen.BaseActivity

suspend fun backPress(activity: BaseActivity) {
    yield()
    activity.onBackPressed()
}
