/*
 * Suspend block that reads once from the captured stream into the captured buffer and returns the
 * count as an Integer. The count follows InputStream.read: at most the buffer's length, possibly
 * fewer, and -1 at end of stream. For example, an 8192-byte buffer with 100 bytes left can return
 * 100, then -1 on the next call. The buffer is shared, so the caller finds the bytes in it
 * afterwards. invoke returns the Integer directly, and failures leave through sneakyThrow.
 */
package download.worker;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.io.InputStream;

public final class ReadChunkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final byte[] $buffer;
  public final InputStream $stream;

  public ReadChunkCoroutine(InputStream stream, byte[] buffer,
      Continuation continuation) {
    super(2, continuation);
    this.$stream = stream;
    this.$buffer = buffer;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ReadChunkCoroutine(this.$stream, this.$buffer, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ReadChunkCoroutine) create((CoroutineScope) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      return new Integer(this.$stream.read(this.$buffer));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Lets checked I/O exceptions pass through invokeSuspend, which cannot declare them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
