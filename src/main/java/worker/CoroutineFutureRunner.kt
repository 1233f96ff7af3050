package worker

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

public class CoroutineFutureRunner<T>(
    public val block: suspend CoroutineScope.() -> T,
    public val completer: Completer<T>,
) : suspend (CoroutineScope) -> Unit {
    // Runs the block and hands its outcome (value, cancellation or failure) to the completer.
    override suspend fun invoke(input: CoroutineScope) {
        try {
            completer.set(input.block())
        }
        catch (cause: CancellationException) {
            completer.setCancelled()
        }
        catch (cause: Throwable) {
            completer.setException(cause)
        }
    }
}
