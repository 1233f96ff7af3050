/*
 * Wraps a permission request so it can be launched as a coroutine block. It hands the activity's
 * requestPermissions the waiting continuation, the permission list, the tag and the label.
 */
package app.bridge2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kr.co.selrifen.BaseActivity

class SubmitRequestCoroutine(
    private val activity: BaseActivity,
    private val session: CancellableContinuation<Any?>,
    private val items: List<String>,
    private val tag: String,
    private val label: String,
) : suspend (CoroutineScope) -> Unit {
    /** BaseActivity.awaitPermissions launches this as its coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The continuation is passed through unchanged, so whatever requestPermissions does with
        // it decides when and how the waiting caller resumes.
        activity.requestPermissions(session, items, tag, label)
    }
}
