/*
 * Coroutine body that launches one LoadSubjectCoroutine per subject in the given list, each in the
 * adapter's FileSubjectViewModel scope.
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

import java.util.ArrayList;

public final class SubjectUpdateCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final SubjectAdapter adapter;
  public final ArrayList<SubjectInfo> subjects;

  public SubjectUpdateCoroutine(ArrayList<SubjectInfo> arrayList, SubjectAdapter subjectAdapter, Continuation continuation) {
    super(1, continuation);

    subjects = arrayList;
    adapter = subjectAdapter;
  }

  @Override
  public Object invoke(Object object) {
    SubjectUpdateCoroutine coroutine = (SubjectUpdateCoroutine) create((Continuation) object);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new SubjectUpdateCoroutine(subjects, adapter, continuation);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    // Rethrows a failed result before any launch happens.
    ResultKt.throwOnFailure(obj);

    // The launches start in list order but each returns at once, so none of the loads is awaited.
    // An empty list launches nothing.
    for (SubjectInfo subjectInfo : subjects) {

      // The view model is read again for each subject, so every launch uses the adapter's value at
      // that moment.
      FileSubjectViewModel viewModel = adapter.viewModel;
      BuildersKt.launch(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSubjectCoroutine(subjectInfo, viewModel, null));
    }

    return Unit.INSTANCE;
  }
}
