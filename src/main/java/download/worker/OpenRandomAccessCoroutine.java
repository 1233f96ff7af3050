/*
 * Suspend block that opens the captured file for reading and writing and returns the
 * RandomAccessFile. Mode "rw" creates the file when it does not exist. If it cannot be opened, for
 * example because its parent directory is missing, the FileNotFoundException leaves through
 * sneakyThrow unchanged. create rebuilds the block around the same file for a new continuation.
 * invoke returns the opened file directly, and the receiver is responsible for closing it.
 */
package download.worker;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.io.File;
import java.io.RandomAccessFile;

public final class OpenRandomAccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final File $file;
  public OpenRandomAccessCoroutine(File file, Continuation continuation) {
    super(2, continuation);
    this.$file = file;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new OpenRandomAccessCoroutine(this.$file, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((OpenRandomAccessCoroutine) create((CoroutineScope) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      return new RandomAccessFile(this.$file, "rw");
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
