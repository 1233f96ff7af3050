/*
 * Routes LiveData updates of the vod file info screen into its binding and list adapter. Kind 0
 * pushes a SubjectInfo into the binding, and kind 1 stores a new item list. Any other kind
 * replaces the adapter's lessons, registers a global layout listener on the recycler view and
 * posts a full adapter refresh. Every kind ends by flushing the binding's pending bindings, and
 * null values change no data.
 */
package app.download.dialog;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.db.entity.SubjectInfo;
import app.download.list.DownloadListAdapter;
import app.download.list.LayoutListener;
import app.download.ui.DownloadFileInfoBinding2;
import app.download.ui.DownloadListBindingBase;
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity;

// One observer class for several LiveData sources of the vod file info screen; kind selects the source.
public final class DownloadVodObserver implements Observer {

   /**
    * 0 observes the subject, 1 the item list, any other value the lesson list.
    */
   public final int kind;
   public final DownloadVodFileInfoActivity activity;

   public DownloadVodObserver(DownloadVodFileInfoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            DownloadVodFileInfoActivity activity = this.activity;
            SubjectInfo subject = (SubjectInfo) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            if (subject != null) {
               DownloadListBindingBase subjectInfo = activity.binding;
               if (subjectInfo != null) {
                  // Assumes the binding is the DownloadFileInfoBinding2 variant; the dirty bit is
                  // set under the binding's lock before the change is announced and bound.
                  DownloadFileInfoBinding2 binding = (DownloadFileInfoBinding2) subjectInfo;
                  binding.subject = subject;
                  synchronized (binding) {
                     binding.dirtyFlags |= 4L;
                  }
                  binding.notifyPropertyChanged(12);
                  binding.executePendingBindings();
               }
            }
            DownloadListBindingBase currentBinding = activity.binding;
            if (currentBinding != null) {
               currentBinding.executePendingBindings();
            }
            return;
         }
         case 1: {
            List list = (List) value;
            DownloadVodFileInfoActivity activity = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            if (list != null) {
               DownloadListAdapter adapter = activity.vodFileInfoAdapter;
               if (adapter == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vodFileInfoAdapter");
                  throw null;
               }
               // The newest list is stored in every case, but setItems is skipped while the
               // adapter is in edit mode, so an update that arrives during editing is only stored.
               adapter.items = list;
               if (!adapter.editMode) {
                  adapter.setItems(list);
               }
            }
            DownloadListBindingBase currentBinding = activity.binding;
            if (currentBinding != null) {
               currentBinding.executePendingBindings();
            }
            return;
         }
         default: {
            List list = (List) value;
            DownloadVodFileInfoActivity activity = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            if (list != null) {
               DownloadListAdapter listAdapter = activity.vodFileInfoAdapter;
               if (listAdapter == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vodFileInfoAdapter");
                  throw null;
               }
               ArrayList lessons = listAdapter.lessons;
               lessons.clear();
               lessons.addAll(list);
               // The adapter's activity is cast to the vod screen, and a missing recycler view or
               // view tree observer just skips the listener.
               View recyclerView = ((DownloadVodFileInfoActivity) listAdapter.activity).getRecyclerView();
               if (recyclerView != null) {
                  ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
                  if (viewTreeObserver != null) {
                     // A new LayoutListener is added on each lesson update and is called at the
                     // next global layout pass.
                     viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(listAdapter, 0));
                  }
               }
            }
            DownloadListBindingBase binding2 = activity.binding;
            if (binding2 != null) {
               View subjectList = binding2.subjectList;
               if (subjectList != null) {
                  // The refresh is posted to subjectList's queue, so it runs later on the UI
                  // thread and reads vodFileInfoAdapter at that time rather than the local
                  // listAdapter; it is posted even when the list was null.
                  subjectList.post(() -> activity.vodFileInfoAdapter.notifyDataSetChanged());
               }
            }
            DownloadListBindingBase currentBinding = activity.binding;
            if (currentBinding != null) {
               currentBinding.executePendingBindings();
            }
            return;
         }
      }
   }
}
