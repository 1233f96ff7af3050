/*
 * Kotlin callbacks of the subject screen that feed data into its adapter and binding; every kind
 * returns Unit. Kind 0 filters a list by type, updates the empty state and hands the filtered list
 * to the adapter. Kind 1 copies a list straight into the adapter's items. Any other kind ignores
 * its argument and sets the binding's loading flag from the permission check.
 */
package app.download.dialog;

import java.util.ArrayList;
import java.util.List;

import app.download.list.SubjectAdapter;
import app.download.ui.ContentListBinding;
import kr.co.selrifen.ui.download.DownloadSubjectActivity;

// Callbacks of the subject screen; kind selects which data change is handled.
public final class DownloadSubjectCallback implements kotlin.jvm.functions.Function1 {

   /**
    * 0 selects the filtered update, 1 the direct copy, any other value the loading flag update.
    */
   public final int kind;
   public final DownloadSubjectActivity activity;

   public DownloadSubjectCallback(DownloadSubjectActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      kotlin.Unit info = kotlin.Unit.INSTANCE;
      DownloadSubjectActivity downloadActivity = this.activity;
      switch (this.kind) {
         case 0: {
            List list = (List) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadActivity, "this$0");
            // Unlike kind 1, there is no null check here; the list goes to filterByType as
            // received.
            List filtered = downloadActivity.filterByType(list);
            // The empty state is judged on the filtered list, not the raw one.
            downloadActivity.updateEmptyState(filtered);
            SubjectAdapter adapter = downloadActivity.subjectAdapter;
            if (adapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
               throw null;
            }
            adapter.setItems(filtered);
            ContentListBinding binding = downloadActivity.binding;
            if (binding != null) {
               binding.executePendingBindings();
            }
            return info;
         }
         case 1: {
            List list = (List) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadActivity, "this$0");
            if (list != null) {
               SubjectAdapter adapter = downloadActivity.subjectAdapter;
               if (adapter == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
                  throw null;
               }
               ArrayList items = adapter.items;
               items.clear();
               items.addAll(list);
               adapter.notifyItemsChanged();
            }
            return info;
         }
         default: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(downloadActivity, "this$0");
            ContentListBinding binding = downloadActivity.binding;
            if (binding != null) {
               // Loading is shown exactly while hasPermission returns false.
               binding.setLoading(!downloadActivity.hasPermission());
            }
            return info;
         }
      }
   }
}
