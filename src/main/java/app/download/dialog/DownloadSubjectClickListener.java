/*
 * Handles the three buttons of the subject screen. Kind 0 switches selection mode, and kind 1
 * opens the filter through a static helper. Any other kind gathers the adapter's selected
 * subjects. With none selected it launches a no-selection coroutine on the activity's scope;
 * otherwise it wraps a SubjectUpdateCoroutine for the selected subjects in a
 * SubjectDeleteContinuation and launches that.
 */
package app.download.dialog;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import app.db.entity.SubjectInfo;
import app.download.list.SubjectAdapter;
import app.download.list.SubjectUpdateCoroutine;
import kotlinx.coroutines.BuildersKt;
import kr.co.selrifen.ui.download.DownloadSubjectActivity;

// Click handlers of the subject screen; kind selects the button.
public final class DownloadSubjectClickListener implements View.OnClickListener {

   /**
    * 0 selects selection mode, 1 the filter, any other value the selected-subjects action.
    */
   public final int kind;
   public final DownloadSubjectActivity activity;

   public DownloadSubjectClickListener(DownloadSubjectActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      DownloadSubjectActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.setSelectionMode(null);
            return;
         case 1:
            DownloadSubjectActivity.onFilterClicked(activity, view);
            return;
         default: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            SubjectAdapter adapter = activity.subjectAdapter;
            if (adapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
               throw null;
            }
            ArrayList selectedSubjects = new ArrayList();
            // Iterates adapter.subjects, not adapter.items, and keeps each SubjectInfo whose
            // selected flag is set.
            for (Object element : adapter.subjects) {
               if (((SubjectInfo) element).selected) {
                  selectedSubjects.add(element);
               }
            }
            boolean isEmpty = selectedSubjects.isEmpty();
            DownloadSubjectActivity subjectActivity = adapter.activity;
            if (isEmpty) {
               Objects.requireNonNull(subjectActivity);
               // The launch only schedules the coroutine on the activity's scope; onClick does not
               // wait for it.
               SubjectNoSelectionContinuation noSelection = new SubjectNoSelectionContinuation(subjectActivity, null);
               BuildersKt.launch(subjectActivity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, noSelection);
            } else {
               SubjectUpdateCoroutine updateSubject = new SubjectUpdateCoroutine(selectedSubjects, adapter, null);
               Objects.requireNonNull(subjectActivity);
               // The update coroutine is not launched on its own; it is handed to
               // SubjectDeleteContinuation, which gets the selected subjects through it.
               SubjectDeleteContinuation subjectDeleter = new SubjectDeleteContinuation(subjectActivity, updateSubject, null);
               BuildersKt.launch(subjectActivity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, subjectDeleter);
            }
            return;
         }
      }
   }
}
