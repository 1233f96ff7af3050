/*
 * Suspend block that closes the captured InputStream and then the captured RandomAccessFile.
 * create rebuilds it with the same stream and file for a new continuation, and invoke runs it once
 * and returns Unit. Any exception from either close, or a failure carried by the incoming result,
 * leaves invokeSuspend unchanged through sneakyThrow.
 */
package download.worker;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class StreamCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final RandomAccessFile $file;
  public final InputStream $stream;
  public StreamCloseCoroutine(InputStream stream, RandomAccessFile file,
      Continuation continuation) {
    super(2, continuation);
    this.$stream = stream;
    this.$file = file;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new StreamCloseCoroutine(this.$stream, this.$file,
        continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    StreamCloseCoroutine coroutine = (StreamCloseCoroutine) create((CoroutineScope) scope,
        (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      // If closing the stream throws, the file is still closed and the exception propagates.
      try {
        this.$stream.close();
      } finally {
        // If the file's close also throws, its exception is the one that propagates and the
        // stream's exception is lost.
        this.$file.close();
      }
      return Unit.INSTANCE;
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
