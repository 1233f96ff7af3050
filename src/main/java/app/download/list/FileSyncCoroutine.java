/*
 * Coroutine body that launches a DeleteFileCoroutine for one file in the content view model's
 * scope and then refreshes the adapter's items.
 */
package app.download.list;

import app.db.entity.FileInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

import content.ContentViewModel;
import content.DeleteFileCoroutine;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class FileSyncCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final DownloadListAdapter adapter;
  public final FileInfo fileInfo;

  public FileSyncCoroutine(
      FileInfo fileInfo, DownloadListAdapter downloadListAdapter, Continuation continuation) {
    super(1, continuation);

    adapter = downloadListAdapter;
    this.fileInfo = fileInfo;
  }

  @Override
  public Object invoke(Object object) {
    // Each invoke runs on a new instance made by create with the given continuation; the file and
    // adapter fields are carried over unchanged.
    FileSyncCoroutine coroutine = (FileSyncCoroutine) create((Continuation) object);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new FileSyncCoroutine(fileInfo, adapter, continuation);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    // A failed result passed in is rethrown instead of deleting anything.
    ResultKt.throwOnFailure(obj);

    DownloadListAdapter adapter1 = adapter;
    ContentViewModel contentViewModel = adapter1.viewModel;

    // launch schedules the deletion and returns at once, so refreshItems below runs without
    // waiting for the deletion to finish.
    BuildersKt.launch(contentViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteFileCoroutine(contentViewModel, fileInfo, null));

    adapter1.refreshItems();

    return Unit.INSTANCE;
  }
}
