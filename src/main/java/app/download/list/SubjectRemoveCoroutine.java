/*
 * Coroutine body that launches a LoadSubjectCoroutine for its one subject in the adapter's
 * FileSubjectViewModel scope and returns without waiting for it.
 */
package app.download.list;

import app.db.entity.SubjectInfo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

import content.FileSubjectViewModel;
import content.LoadSubjectCoroutine;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SubjectRemoveCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final SubjectInfo subject;

  public final SubjectAdapter adapter;

  public SubjectRemoveCoroutine(SubjectAdapter subjectAdapter, SubjectInfo subjectInfo, Continuation continuation) {
    super(1, continuation);

    adapter = subjectAdapter;
    subject = subjectInfo;
  }

  @Override
  public Object invoke(Object object) {
    // invoke runs a new instance made by create, with the same adapter and subject, tied to the
    // continuation passed in.
    SubjectRemoveCoroutine coroutine = (SubjectRemoveCoroutine) create((Continuation) object);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new SubjectRemoveCoroutine(adapter, subject, continuation);
  }

  @Override
  public Object invokeSuspend(Object object) {
    // A failed result passed in is rethrown, so nothing is launched.
    ResultKt.throwOnFailure(object);

    SubjectAdapter adapter1 = adapter;
    // The view model itself serves as the scope, so the launched job is its child rather than this
    // coroutine's.
    FileSubjectViewModel subjectViewModel = adapter1.viewModel;

    BuildersKt.launch(subjectViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSubjectCoroutine(subject, subjectViewModel, null));

    return Unit.INSTANCE;
  }
}
