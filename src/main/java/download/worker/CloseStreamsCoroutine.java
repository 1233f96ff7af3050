/*
 * Suspend block that closes a RandomAccessFile and then an InputStream. create copies the captured
 * file and stream into a new instance for a fresh continuation. invoke runs that instance's body
 * at once and returns Unit. The file is closed first, so if its close throws, the stream is never
 * closed. That exception, like a failure carried by the incoming result, leaves invokeSuspend
 * unchanged through sneakyThrow.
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

public final class CloseStreamsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final RandomAccessFile $file;
  public final InputStream $stream;
  public CloseStreamsCoroutine(InputStream stream, RandomAccessFile file,
      Continuation continuation) {
    super(2, continuation);
    this.$file = file;
    this.$stream = stream;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new CloseStreamsCoroutine(this.$stream, this.$file, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    CloseStreamsCoroutine coroutine = (CloseStreamsCoroutine) create(
        (CoroutineScope) scope,
        (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      this.$file.close();
      this.$stream.close();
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
