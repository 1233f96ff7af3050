/*
 * Click handler for a lesson row, with three modes fixed by constructor argument order. Mode 0
 * toggles the lesson's played flag and copies it to every file of the lesson. Mode 1 toggles the
 * downloaded flag. Mode 2 starts deletion of the lesson through the activity, once the row's
 * content has been slid aside.
 */
package app.download.list;

import android.view.View;
import android.widget.FrameLayout;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;

import app.download.ui.DownloadItemBaseBinding2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity;

public final class LessonActionListener implements android.view.View.OnClickListener {

    public final int mode;

    public final LessonInfo2 lesson;
    public final LessonViewHolder viewHolder;
    public final DownloadListAdapter adapter;

    /**
     * The argument order (lesson, adapter, viewHolder) selects mode 0.
     */
    public LessonActionListener(
            LessonInfo2 lesson,
            DownloadListAdapter adapter,
            LessonViewHolder viewHolder) {

        mode = 0;

        this.lesson = lesson;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    /**
     * The argument order (lessonInfo, viewHolder, adapter) selects mode 1.
     */
    public LessonActionListener(
            LessonInfo2 lessonInfo, LessonViewHolder viewHolder, DownloadListAdapter adapter) {

        mode = 1;

        lesson = lessonInfo;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    /**
     * The argument order (viewHolder, adapter, lessonInfo) selects mode 2.
     */
    public LessonActionListener(
            LessonViewHolder viewHolder, DownloadListAdapter adapter, LessonInfo2 lessonInfo) {

        mode = 2;

        this.viewHolder = viewHolder;
        this.adapter = adapter;

        lesson = lessonInfo;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {

            case 0: {

                lesson.played = !lesson.played;

                final java.util.List<FileInfo> files = adapter.getFilesOf(lesson);
                // The files follow the lesson's new state, so afterwards every file's checked flag
                // equals played.
                for (FileInfo fileInfo : files) fileInfo.checked = lesson.played;

                ((DownloadItemBaseBinding2) viewHolder.binding).setItem(lesson);

                int parentIndex = adapter.indexOfItem(lesson);
                // The range covers the lesson row and the files.size() rows after it. For example,
                // a lesson at index 4 with 3 files refreshes positions 4 to 7.
                adapter.notifyItemRangeChanged(parentIndex, 1 + files.size());

                Intrinsics.checkNotNull(v);
                adapter.callback.onSelectAllClicked(v);

                break;
            }

            case 1: {

                lesson.downloaded = !lesson.downloaded;

                ((DownloadItemBaseBinding2) viewHolder.binding).setItem(lesson);

                adapter.refreshItems();

                break;
            }

            case 2: {

                FrameLayout contentLayout = ((DownloadItemBaseBinding2) viewHolder.binding).frameLayout;
                // A zero translation means the row has not been swiped, so nothing is deleted.
                if (contentLayout.getTranslationX() == 0.0f) break;

                adapter.callback.refreshAdapter();

                final LessonDeleteCoroutine coroutine = new LessonDeleteCoroutine(adapter, lesson, null);
                ((DownloadMp3FileInfoActivity) adapter.activity).loadFileInfo(coroutine);

                break;
            }
        }
    }
}
