/*
 * Coroutine body that marks a file WAIT, stamps its download order with the current time, and
 * passes it to the view model's selectFile.
 */
package app.download.list;

import app.db.entity.FileInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import constant.DownloadState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FileWaitCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final FileInfo fileInfo;
  public final DownloadListAdapter adapter;

  public FileWaitCoroutine(
      FileInfo fileInfo, DownloadListAdapter downloadListAdapter, Continuation continuation) {
    super(1, continuation);

    this.fileInfo = fileInfo;
    adapter = downloadListAdapter;
  }

  @Override
  public Object invoke(Object object) {
    FileWaitCoroutine coroutine = (FileWaitCoroutine) create((Continuation) object);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new FileWaitCoroutine(fileInfo, adapter, continuation);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    // Rethrows a failed incoming result before changing the file.
    ResultKt.throwOnFailure(obj);

    FileInfo fileInfo1 = fileInfo;
    fileInfo1.state = DownloadState.WAIT;
    // The value is wall-clock milliseconds, so a file queued later gets a larger downloadOrder.
    // Two files queued in the same millisecond get equal values.
    fileInfo1.downloadOrder = System.currentTimeMillis();

    adapter.viewModel.selectFile(fileInfo1);

    return Unit.INSTANCE;
  }
}
