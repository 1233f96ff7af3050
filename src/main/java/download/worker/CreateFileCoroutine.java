/*
 * Suspend block that creates the captured file on disk. invokeSuspend first rethrows any failure
 * carried by the incoming result, then returns the Boolean from File.createNewFile. That value is
 * true when the file was created and false when it already existed. create rebuilds the block
 * around the same file for a new continuation, and invoke runs it and returns that Boolean
 * directly. I/O errors leave through sneakyThrow unchanged.
 */
package download.worker;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.io.File;

public final class CreateFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final File $file;
  public CreateFileCoroutine(File file, Continuation continuation) {
    super(2, continuation);
    this.$file = file;
  }


  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new CreateFileCoroutine(this.$file, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((CreateFileCoroutine) create((CoroutineScope) scope,
        (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      return this.$file.createNewFile();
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
