/*
 * Coroutine body that removes every checked record from a DownloadListAdapter. It collects the
 * checked rows, where a FileInfo counts through checked and a LessonInfo2 through played. It
 * splits them into lessons and files and drops the files whose lesson is already being removed. It
 * then keeps only the unchecked rows in the adapter's items, launches the lesson and file removals
 * in the view model's scope, and refreshes the adapter.
 */
package app.download.list;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.RecordBase;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

import content.RemoveFilesCoroutine;
import content.RemoveLessonsCoroutine;
import content.ContentViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class RemoveCheckedCoroutine extends SuspendLambda implements Function1<Object, Object> {
  public final DownloadListAdapter adapter;

  public RemoveCheckedCoroutine(DownloadListAdapter downloadListAdapter, Continuation continuation) {
    super(1, continuation);

    this.adapter = downloadListAdapter;
  }

  @Override
  public Object invoke(Object object) {
    RemoveCheckedCoroutine coroutine = (RemoveCheckedCoroutine) create((Continuation) object);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new RemoveCheckedCoroutine(adapter, continuation);
  }

  @Override
  public Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);

    DownloadListAdapter adapter1 = adapter;
    ArrayList fileList = (ArrayList) adapter1.items;

    ArrayList booleanList = new ArrayList();

    // The first pass over items gathers the checked records in list order.
    for (Object obj2 : fileList) {

      boolean isChecked;
      RecordBase recordBase2 = (RecordBase) obj2;

      if (recordBase2 instanceof FileInfo) isChecked = ((FileInfo) recordBase2).checked;
      else if (recordBase2 instanceof LessonInfo2) isChecked = ((LessonInfo2) recordBase2).played;
      else isChecked = false;

      if (isChecked) booleanList.add(obj2);
    }

    ArrayList lessonList = new ArrayList();

    for (Object recordBase : booleanList) {

      if (recordBase instanceof LessonInfo2) lessonList.add(recordBase);
    }

    ArrayList fileList2 = new ArrayList();

    for (Object recordBase : booleanList) {

      if (recordBase instanceof FileInfo) fileList2.add(recordBase);
    }

    // Files whose lesson is removed as a whole are left out here
    ArrayList filterFileList = new ArrayList();

    for (Object fileInfo3 : fileList2) {

      FileInfo fileInfo4 = (FileInfo) fileInfo3;

      Object finder = null;

      for (Object finderObj : lessonList) {

        LessonInfo2 lessonInfo = (LessonInfo2) finderObj;

        // A file belongs to a lesson when its lessonId equals the lesson's seqNo; two nulls also
        // count as equal here.
        if (Intrinsics.areEqual(lessonInfo.seqNo, fileInfo4.lessonId)) {

          finder = finderObj;

          break;
        }
      }

      // Example: items L1 (played), F1 (checked, in L1), F2 (checked, in L2) and L2 (not played)
      // give lessonList L1, fileList2 F1 and F2, and filterFileList F2 only.
      int b = finder == null ? 1 : 0;
      if (b != 0) filterFileList.add(fileInfo3);
    }

    adapter1 = adapter;
    fileList = (ArrayList) adapter1.items;
    ArrayList filterList2 = new ArrayList();

    // The second pass keeps the unchecked rows, so in the example only L2 stays. A record that is
    // neither a FileInfo nor a LessonInfo2 gets keep false, so it leaves items without being
    // passed to either removal.
    for (Object obj5 : fileList) {

      boolean keep;

      RecordBase from = (RecordBase) obj5;
      if (from instanceof FileInfo) keep = !((FileInfo) from).checked;
      else if (from instanceof LessonInfo2) keep = !((LessonInfo2) from).played;
      else keep = false;

      if (keep) filterList2.add(obj5);
    }

    // items is replaced before the removals are launched, so the list stops showing the removed
    // rows regardless of how the removals turn out.
    adapter1.items = CollectionsKt.toMutableList((java.util.Collection) filterList2);

    boolean isEmpty = lessonList.isEmpty();
    ContentViewModel contentViewModel = adapter.viewModel;

    // Each removal is launched only when its list is non-empty. launch does not wait, so
    // refreshItems runs right after.
    if (!isEmpty) {

      BuildersKt.launch(contentViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveLessonsCoroutine(lessonList, contentViewModel, null));
    }

    if (!filterFileList.isEmpty()) {

      BuildersKt.launch(contentViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveFilesCoroutine(filterFileList, contentViewModel, null));
    }

    adapter.refreshItems();

    return Unit.INSTANCE;
  }
}
