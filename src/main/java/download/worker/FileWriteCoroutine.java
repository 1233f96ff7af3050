/*
 * Suspend block for one step of a copy loop. It writes the first count bytes of the shared buffer
 * to the file, then reads the next block from the stream into that same buffer. The number of
 * bytes read is stored back into the shared IntRef, so whoever holds it sees the new count after
 * each step. At end of stream, read's -1 goes into the counter as is. For example, a count of 4096
 * writes 4096 bytes, then the read refills up to the buffer's length. invoke runs the step and
 * returns Unit, and failures leave unchanged through sneakyThrow.
 */
package download.worker;

import kotlin.Unit;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.io.InputStream;
import java.io.RandomAccessFile;

public final class FileWriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final byte[] $buffer;
  public final IntRef $count;
  public final RandomAccessFile $file;
  public final InputStream $stream;

  public FileWriteCoroutine(RandomAccessFile file, byte[] buffer, IntRef ref,
      InputStream stream, Continuation continuation) {
    super(2, continuation);
    this.$file = file;
    this.$buffer = buffer;
    this.$count = ref;
    this.$stream = stream;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new FileWriteCoroutine(this.$file, this.$buffer, this.$count,
        this.$stream, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    FileWriteCoroutine coroutine = (FileWriteCoroutine) create((CoroutineScope) scope,
        (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      this.$file.write(this.$buffer, 0, this.$count.element);
      this.$count.element = this.$stream.read(this.$buffer);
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
