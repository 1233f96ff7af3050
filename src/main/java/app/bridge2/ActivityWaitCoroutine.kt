/*
 * Runs the stored suspend block through runWrapped, passing along the activity it was built with.
 */
package app.bridge2

import kr.co.selrifen.BaseWebActivity

class ActivityWaitCoroutine(
    private val activity: BaseWebActivity,
    private val wrapped: suspend () -> Unit,
) {
    suspend fun run() {
        runWrapped(activity, wrapped)
    }
}
