/*
 * Handles the three buttons of the vod file info screen. Kind 0 forwards to setSelectAll, and the
 * default calls the static onOrderClicked helper. Kind 1 collects the files whose checked flag is
 * set. With none checked, a no-selection coroutine is launched on the activity's scope; otherwise
 * a SelectedVodCoroutine carrying the checked files is wrapped in a VodDeleteContinuation and
 * launched.
 */
package app.download.dialog;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import app.db.entity.FileInfo;
import app.download.list.DownloadListAdapter;
import app.download.list.SelectedVodCoroutine;
import kotlinx.coroutines.BuildersKt;
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity;

// Click handlers of the vod file info screen; kind selects the button.
public final class DownloadVodClickListener implements View.OnClickListener {

   /**
    * 0 selects select-all, 1 the checked-files action, any other value the order action.
    */
   public final int kind;
   public final DownloadVodFileInfoActivity activity;

   public DownloadVodClickListener(DownloadVodFileInfoActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      DownloadVodFileInfoActivity activity = this.activity;
      switch (this.kind) {
         case 0:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.setSelectAll(null);
            return;
         case 1: {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
            DownloadListAdapter listAdapter = activity.vodFileInfoAdapter;
            if (listAdapter == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vodFileInfoAdapter");
               throw null;
            }
            ArrayList checkedFiles = new ArrayList();
            // Only adapter.files is scanned, so lessons never count as checked here, unlike the
            // mp3 screen, which also looks at LessonInfo2.played.
            for (Object element : listAdapter.files) {
               if (((FileInfo) element).checked) {
                  checkedFiles.add(element);
               }
            }
            boolean isEmpty = checkedFiles.isEmpty();
            DownloadVodFileInfoActivity vod = (DownloadVodFileInfoActivity) listAdapter.activity;
            if (isEmpty) {
               Objects.requireNonNull(vod);
               VodNoSelectionContinuation noSelection = new VodNoSelectionContinuation(vod, null);
               BuildersKt.launch(vod.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, noSelection);
            } else {
               // Unlike the mp3 handler, the checked list is passed on, so the coroutine works on
               // the files found by this scan.
               SelectedVodCoroutine selectedVod = new SelectedVodCoroutine(listAdapter, checkedFiles, null);
               Objects.requireNonNull(vod);
               VodDeleteContinuation vodDeleter = new VodDeleteContinuation(vod, selectedVod, null);
               BuildersKt.launch(vod.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, vodDeleter);
            }
            return;
         }
         default:
            DownloadVodFileInfoActivity.onOrderClicked(activity, view);
            return;
      }
   }
}
