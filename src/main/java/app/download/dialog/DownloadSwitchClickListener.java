/*
 * Handles four different clicks, with owner and payload cast to types that depend on kind. Kinds 0
 * to 2 invert a select-all flag read from a binding and apply it to the mp3, subject or vod list.
 * The default forwards a subject row click to the subject adapter's callback. The casts throw
 * ClassCastException if a listener is built with a kind that does not match its owner and payload.
 */
package app.download.dialog;

import android.view.View;

import java.util.Iterator;

import app.db.entity.FileInfo;
import app.db.entity.SubjectInfo;
import app.download.list.DownloadListAdapter;
import app.download.list.SubjectAdapter;
import app.download.ui.ContentListBinding;
import app.download.ui.DownloadListBindingBase;
import app.download.ui.FileInfoBaseBinding;
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity;
import kr.co.selrifen.ui.download.DownloadSubjectActivity;
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity;

// Select-all toggles of the download screens and the subject item click; kind selects which one.
public final class DownloadSwitchClickListener implements View.OnClickListener {

   /**
    * 0 mp3 select-all, 1 subject select-all, 2 vod select-all, any other value a subject item
    * click.
    */
   public final int kind;
   /**
    * An mp3, subject or vod activity for kinds 0 to 2, a SubjectAdapter otherwise.
    */
   public final Object owner;
   /**
    * The screen's binding for kinds 0 to 2, the clicked SubjectInfo otherwise.
    */
   public final Object payload;

   public DownloadSwitchClickListener(Object owner, Object payload, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      Object payload = this.payload;
      Object owner = this.owner;
      switch (this.kind) {
         case 0: {
            DownloadMp3FileInfoActivity activity = (DownloadMp3FileInfoActivity) owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            FileInfoBaseBinding fileInfoBaseBinding = (FileInfoBaseBinding) payload;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileInfoBaseBinding, "$binding");
            DownloadListAdapter listAdapter = activity.mp3FileInfoAdapter;
            if (listAdapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mp3FileInfoAdapter");
               throw null;
            }
            // selectAll is read at click time, before the adapter changes, so the click flips the
            // state; the selection count is refreshed afterwards.
            listAdapter.setAllChecked(!fileInfoBaseBinding.selectAll);
            activity.adapterListener.updateSelectionCount();
            return;
         }
         case 1: {
            DownloadSubjectActivity activity = (DownloadSubjectActivity) owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            ContentListBinding contentListBinding = (ContentListBinding) payload;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentListBinding, "$this_apply");
            SubjectAdapter subjectAdapter = activity.subjectAdapter;
            if (subjectAdapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
               throw null;
            }
            // The new check state is the inverse of the binding's allChecked flag.
            subjectAdapter.setAllChecked(!contentListBinding.allChecked);
            // Unlike kinds 0 and 2, no selection count update follows.
            return;
         }
         case 2: {
            DownloadVodFileInfoActivity activity = (DownloadVodFileInfoActivity) owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            DownloadListBindingBase binding = (DownloadListBindingBase) payload;
            DownloadListAdapter listAdapter = activity.vodFileInfoAdapter;
            if (listAdapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vodFileInfoAdapter");
               throw null;
            }
            // On the vod screen every file gets the inverse of allChecked.
            boolean checked = !binding.allChecked;
            // Only the files list is touched; lessons held by the same adapter keep their flags.
            Iterator iterator = listAdapter.files.iterator();
            while (iterator.hasNext()) {
               ((FileInfo) iterator.next()).checked = checked;
            }
            // The flags were set on the data directly, so the adapter is told with a full
            // notifyDataSetChanged before the count is updated.
            listAdapter.notifyDataSetChanged();
            activity.adapterListener.updateSelectionCount();
            return;
         }
         default: {
            SubjectAdapter subjectAdapter = (SubjectAdapter) owner;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subjectAdapter, "this$0");
            SubjectInfo subject = (SubjectInfo) payload;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "$subject");
            // Selection handling is left to the adapter's callback.
            subjectAdapter.callback.onItemSelected(subject);
            return;
         }
      }
   }
}
