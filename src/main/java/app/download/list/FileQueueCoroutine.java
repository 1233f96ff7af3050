/*
 * Coroutine body that marks one file as WAIT and hands it to the view model's selectFile. invoke
 * builds a fresh copy bound to the given continuation and runs its body at once.
 */
package app.download.list;

import app.db.entity.FileInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import constant.DownloadState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FileQueueCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final FileInfo fileInfo;
  public final DownloadListAdapter adapter;

  public FileQueueCoroutine(
      FileInfo fileInfo, DownloadListAdapter downloadListAdapter, Continuation continuation) {
    super(1, continuation);

    this.fileInfo = fileInfo;
    adapter = downloadListAdapter;
  }

  @Override
  public Object invoke(Object object) {
    FileQueueCoroutine coroutine = (FileQueueCoroutine) create((Continuation) object);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new FileQueueCoroutine(fileInfo, adapter, continuation);
  }

  @Override
  public Object invokeSuspend(Object object) {
    // Rethrows if the incoming result is a failure, before the file is touched.
    ResultKt.throwOnFailure(object);

    FileInfo fileInfo1 = fileInfo;
    // The state is set before selectFile, so the view model receives the file already marked.
    fileInfo1.state = DownloadState.WAIT;

    adapter.viewModel.selectFile(fileInfo1);

    return Unit.INSTANCE;
  }
}
