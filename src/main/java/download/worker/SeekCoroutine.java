/*
 * Suspend block that moves the captured RandomAccessFile's pointer to the captured offset, so the
 * next read or write starts there. For example, offset 4096 makes a following write begin at byte
 * 4096. An offset past the current end is allowed and does not change the length by itself. A
 * negative offset makes seek throw an IOException, which leaves through sneakyThrow. create
 * rebuilds the block for a new continuation, and invoke runs it and returns Unit.
 */
package download.worker;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.io.RandomAccessFile;

public final class SeekCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final long $offset;
  public final RandomAccessFile $file;
  public SeekCoroutine(RandomAccessFile file, long j, Continuation continuation) {
    super(2, continuation);
    this.$file = file;
    this.$offset = j;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SeekCoroutine(this.$file, this.$offset, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    SeekCoroutine coroutine = (SeekCoroutine) create((CoroutineScope) scope,
        (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      this.$file.seek(this.$offset);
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
