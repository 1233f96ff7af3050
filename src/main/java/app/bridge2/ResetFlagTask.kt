/*
 * Waits 100 ms, then clears the activity's launch guard with a lazy write.
 */
package app.bridge2

import kotlinx.coroutines.delay
import kr.co.selrifen.BaseActivity

suspend fun resetFlag(activity: BaseActivity) {
    delay(100)
    activity.launchGuard.lazySet(false)
}
