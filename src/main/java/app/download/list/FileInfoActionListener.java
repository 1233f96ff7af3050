/*
 * Click handler for a file row, whose mode is fixed by which constructor is used. Mode 0 toggles
 * the file's checked flag, recomputes its lesson's played flag and refreshes the rows. Mode 1
 * starts removal of the file through the activity, but only once the row's content has been slid
 * aside.
 */
package app.download.list;

import android.view.View;
import android.widget.FrameLayout;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;

import app.download.ui.DownloadItemBaseBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity;

public final class FileInfoActionListener implements android.view.View.OnClickListener {

    public final int mode;

    public final FileInfo fileInfo;
    public final FileViewHolder viewHolder;
    public final DownloadListAdapter adapter;

    /**
     * The argument order (fileInfo, adapter, viewHolder) selects mode 0.
     */
    public FileInfoActionListener(
            FileInfo fileInfo, DownloadListAdapter adapter, FileViewHolder viewHolder) {

        mode = 0;

        this.fileInfo = fileInfo;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    /**
     * The argument order (viewHolder, adapter, fileInfo) selects mode 1.
     */
    public FileInfoActionListener(
            FileViewHolder viewHolder, DownloadListAdapter adapter, FileInfo fileInfo) {

        mode = 1;

        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.fileInfo = fileInfo;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {

            case 0: {

                // The flag is flipped first so that the all-checked test below counts this file's
                // new state.
                fileInfo.checked = !fileInfo.checked;

                LessonInfo2 lessonInfo = adapter.findLessonOf(fileInfo);

                final java.util.List<FileInfo> files = adapter.getFilesOf(lessonInfo);

                // The lesson counts as selected when all of its files are
                boolean flag = true;

                for (FileInfo file : files) {

                    if (file.checked) continue;

                    flag = false;
                    break;
                }

                // With an empty file list the loop never clears flag, so played becomes true.
                lessonInfo.played = flag;

                int parentIndex = adapter.indexOfItem(lessonInfo);
                // Only the lesson row is notified here; the file row is rebound directly below.
                adapter.notifyItemRangeChanged(parentIndex, 1);

                ((DownloadItemBaseBinding) viewHolder.binding).setDownloadItem(fileInfo);

                adapter.refreshItems();

                Intrinsics.checkNotNull(v);
                adapter.callback.onSelectAllClicked(v);

                break;
            }

            case 1: {

                FrameLayout contentLayout = ((DownloadItemBaseBinding) viewHolder.binding).contentLayout;
                // A zero translation means the row content is in place, so the click does nothing;
                // removal needs the content shifted.
                if (contentLayout.getTranslationX() == 0.0f) break;

                adapter.callback.refreshAdapter();

                // The adapter's activity must be a DownloadMp3FileInfoActivity, or the cast below
                // throws.
                final FileSyncCoroutine coroutine = new FileSyncCoroutine(fileInfo, adapter, null);
                ((DownloadMp3FileInfoActivity) adapter.activity).loadFileInfo(coroutine);

                break;
            }
        }
    }
}
