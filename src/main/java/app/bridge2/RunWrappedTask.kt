/*
 * Hands the suspending block to the activity's runTask, inlined at each call.
 */
package app.bridge2

import kr.co.selrifen.BaseWebActivity

suspend inline fun runWrapped(activity: BaseWebActivity, crossinline wrapped: suspend () -> Unit) {
    activity.runTask { wrapped() }
}
