package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kr.co.selrifen.BaseActivity
import kotlin.coroutines.CoroutineContext

/**
 * An activity's coroutine scope: main thread, children of its rootJobHolder, so onDestroy
 * cancelling that job cancels them all.
 */
class ActivityCoroutineScope(val kind: Int, val activity: BaseActivity) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = activity.rootJobHolder + Dispatchers.Main
}
