/*
 * Handles the two buttons of the mp3 file info screen. Kind 0 forwards to the activity's
 * setSelectAll. Any other kind scans the adapter's items for checked entries. With none checked it
 * launches a no-selection coroutine on the activity's scope; otherwise it passes a
 * RemoveCheckedCoroutine to loadFileInfo. The adapter must be initialized before a non-zero click,
 * or the click throws.
 */
package app.download.dialog;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.RecordBase;
import app.download.list.DownloadListAdapter;
import app.download.list.RemoveCheckedCoroutine;
import kotlinx.coroutines.BuildersKt;
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity;

// Click handlers of the mp3 file info screen; kind selects the button.
public final class DownloadMp3ClickListener implements View.OnClickListener {

   /**
    * 0 picks the select-all handler; every other value picks the checked-items handler.
    */
   public final int kind;
   public final DownloadMp3FileInfoActivity activity;

   public DownloadMp3ClickListener(DownloadMp3FileInfoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      DownloadMp3FileInfoActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            // Fails at once with an exception if the captured activity reference is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.setSelectAll(null);
            return;
         default: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            DownloadListAdapter listAdapter = activity.mp3FileInfoAdapter;
            // mp3FileInfoAdapter is a late-initialized property, so a click before it is set
            // throws UninitializedPropertyAccessException; the throw null after it is never
            // reached.
            if (listAdapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mp3FileInfoAdapter");
               throw null;
            }
            ArrayList checkedItems = new ArrayList();
            for (Object element : listAdapter.items) {
               // Every item must be a RecordBase, or the cast throws ClassCastException.
               RecordBase record = (RecordBase) element;
               // A LessonInfo2 counts as checked when played is set, and that result replaces
               // the first one.
               boolean checked = record instanceof FileInfo && ((FileInfo) record).checked;
               if (record instanceof LessonInfo2) {
                  checked = ((LessonInfo2) record).played;
               }
               if (checked) {
                  checkedItems.add(element);
               }
            }
            // checkedItems only decides the branch; it is not passed on to either coroutine.
            boolean isEmpty = checkedItems.isEmpty();
            DownloadMp3FileInfoActivity mp3 = (DownloadMp3FileInfoActivity) listAdapter.activity;
            if (isEmpty) {
               Objects.requireNonNull(mp3);
               Mp3NoSelectionContinuation currentMp3 = new Mp3NoSelectionContinuation(mp3, null);
               BuildersKt.launch(mp3.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, currentMp3);
            } else {
               mp3.loadFileInfo(new RemoveCheckedCoroutine(listAdapter, null));
            }
            return;
         }
      }
   }
}
