/*
 * Handles clicks on rows of the MP3 download list, and which constructor built it decides what a
 * click does. The (adapter, file) form opens a finished file. The (file, adapter) form starts,
 * queues or pauses that file's download. DownloadListAdapter.bindFile attaches one of each to
 * every file row. Download work goes through the adapter's activity, which must be a
 * DownloadMp3FileInfoActivity, and state changes reach the view model through selectFile.
 */
package app.download.list

import android.view.View
import app.download.dialog.BaseDownloadContinuation
import constant.DownloadState
import app.db.entity.FileInfo
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity
import kr.co.selrifen.ui.download.custom.DownloadProgressView

class DownloadClickListener(
    private val fileInfo: FileInfo,
    private val owner: DownloadListAdapter): View.OnClickListener {

    private var kind = 1
    /**
     * The two constructors differ only in argument order, so swapping the arguments at a call site
     * swaps opening for download control.
     */
    constructor(owner: DownloadListAdapter, fileInfo: FileInfo) : this(fileInfo, owner) {
        kind = 0
    }

    override fun onClick(view: View) = when (kind) {
        0 -> {
            if (!owner.editMode) {
                if (fileInfo.state == DownloadState.SUCCESS) {
                    owner.callback.onItemSelected(fileInfo)
                }
            }
            Unit
        }
        else -> {
            val info: FileInfo = fileInfo
            val self = owner
            // States with ordinal 0 and 2 are paused, 1 and 4 start a download task
            val actionN: Int = when (info.state.ordinal) {
                4 -> 0
                1 -> 1
                0, 2 -> 2
                else -> -1
            }
            val adapter = self
            val binder = adapter.viewModel
            // Ordinals other than 0, 1, 2 and 4 give -1, which matches neither inner branch, so
            // the click only redraws the view. That view must be a DownloadProgressView or the
            // final cast throws.
            if (actionN != 0) {
                val activity = owner.activity as DownloadMp3FileInfoActivity
                if (actionN == 1) {
                    activity.launchTask(BaseDownloadContinuation(
                        FileWaitCoroutine(info, adapter, null),
                        activity,
                        null))
                } else if (actionN == 2) {
                    info.state = DownloadState.PAUSE
                    binder.selectFile(info)
                }
            } else {
                // WAIT is set and published before the queue task is launched, so the redrawn
                // progress view already shows the waiting state.
                info.state = DownloadState.WAIT
                binder.selectFile(info)
                val activity2 = owner.activity as DownloadMp3FileInfoActivity
                activity2.launchTask(BaseDownloadContinuation(
                    FileQueueCoroutine(info, adapter, null),
                    activity2,
                    null))
            }
            (view as DownloadProgressView).setView(fileInfo)
        }

    }
}
