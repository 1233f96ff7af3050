/*
 * A suspend function of a scope that never returns: each call throws IllegalStateException,
 * whatever worker it holds.
 */
package worker

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

public class WorkerStubCoroutine(public val worker: CoroutineWorker) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        throw IllegalStateException("Not implemented")
    }
}
