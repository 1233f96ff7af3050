/*
 * Coroutine body that launches a DeleteLessonCoroutine for one lesson in the content view model's
 * scope and then refreshes the adapter's items.
 */
package app.download.list;

import app.db.entity.LessonInfo2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

import content.ContentViewModel;
import content.DeleteLessonCoroutine;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class LessonDeleteCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final DownloadListAdapter adapter;

  public final LessonInfo2 lesson;

  public LessonDeleteCoroutine(
      DownloadListAdapter downloadListAdapter, LessonInfo2 lessonInfo, Continuation continuation) {
    super(1, continuation);

    adapter = downloadListAdapter;
    lesson = lessonInfo;
  }

  @Override
  public Object invoke(Object object) {
    // create copies adapter and lesson into a fresh instance tied to the given continuation, and
    // that instance runs immediately.
    LessonDeleteCoroutine coroutine = (LessonDeleteCoroutine) create((Continuation) object);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new LessonDeleteCoroutine(adapter, lesson, continuation);
  }

  @Override
  public Object invokeSuspend(Object object) {
    // Rethrows if a failure was passed in, so no deletion is launched.
    ResultKt.throwOnFailure(object);

    DownloadListAdapter adapter1 = adapter;
    ContentViewModel contentViewModel = adapter1.viewModel;

    // launch returns without waiting, so refreshItems can run before the lesson is actually
    // deleted.
    BuildersKt.launch(contentViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteLessonCoroutine(lesson, contentViewModel, null));

    adapter1.refreshItems();

    return Unit.INSTANCE;
  }
}
