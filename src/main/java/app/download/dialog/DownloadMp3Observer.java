/*
 * Routes LiveData updates of the mp3 file info screen into its binding and list adapter. Kind 0
 * takes a SubjectInfo and pushes it into the binding. Kind 1 and every other kind take a list that
 * replaces the adapter's files or lessons, followed by refreshItems. A null value changes no data,
 * though kind 0 and the default still flush pending bindings. The adapter must be initialized
 * before a non-null list arrives.
 */
package app.download.dialog;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.db.entity.SubjectInfo;
import app.download.list.DownloadListAdapter;
import app.download.ui.DownloadFileInfoBinding;
import app.download.ui.FileInfoBaseBinding;
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity;

// One observer class for several LiveData sources of the mp3 file info screen; kind selects the source.
public final class DownloadMp3Observer implements Observer {

   /**
    * 0 observes the subject, 1 the file list, any other value the lesson list.
    */
   public final int kind;
   public final DownloadMp3FileInfoActivity activity;

   public DownloadMp3Observer(DownloadMp3FileInfoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.kind) {
         case 0: {
            DownloadMp3FileInfoActivity activity = this.activity;
            SubjectInfo subject = (SubjectInfo) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            if (subject != null) {
               FileInfoBaseBinding binding = activity.binding;
               if (binding != null) {
                  // The cast assumes the activity's binding is the DownloadFileInfoBinding
                  // variant; any other FileInfoBaseBinding throws ClassCastException.
                  DownloadFileInfoBinding fileInfoBinding = (DownloadFileInfoBinding) binding;
                  fileInfoBinding.subject = subject;
                  // The dirty bit is ORed in while holding the binding's lock, so a concurrent
                  // flag update on the same binding cannot overwrite it.
                  synchronized (fileInfoBinding) {
                     fileInfoBinding.mDirtyFlags |= 4L;
                  }
                  fileInfoBinding.notifyPropertyChanged(12);
                  fileInfoBinding.executePendingBindings();
               }
            }
            // Runs even when the subject was null, so bindings queued by other updates are applied
            // now.
            FileInfoBaseBinding currentBinding = activity.binding;
            if (currentBinding != null) {
               currentBinding.executePendingBindings();
            }
            return;
         }
         case 1: {
            List list = (List) value;
            DownloadMp3FileInfoActivity activity = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            if (list != null) {
               DownloadListAdapter adapter = activity.mp3FileInfoAdapter;
               if (adapter == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mp3FileInfoAdapter");
                  throw null;
               }
               ArrayList files = adapter.files;
               // Clearing and refilling keeps the adapter's own ArrayList instance, and
               // refreshItems runs only after the new contents are in.
               files.clear();
               files.addAll(list);
               adapter.refreshItems();
            }
            return;
         }
         default: {
            List list = (List) value;
            DownloadMp3FileInfoActivity activity = this.activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            if (list != null) {
               DownloadListAdapter adapter = activity.mp3FileInfoAdapter;
               if (adapter == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mp3FileInfoAdapter");
                  throw null;
               }
               ArrayList lessons = adapter.lessons;
               lessons.clear();
               lessons.addAll(list);
               adapter.refreshItems();
            }
            FileInfoBaseBinding currentBinding = activity.binding;
            if (currentBinding != null) {
               currentBinding.executePendingBindings();
            }
            return;
         }
      }
   }
}
