/*
 * Wraps a CoroutineWorker as a suspend function of a scope that ignores the scope and returns the
 * worker's doWork() result.
 */
package worker

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import kotlinx.coroutines.CoroutineScope

public class WorkerDoWorkCoroutine(public val worker: CoroutineWorker) : suspend (CoroutineScope) -> ListenableWorker.Result {
    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        return worker.doWork()
    }
}
