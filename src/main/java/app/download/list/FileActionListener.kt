/*
 * Handles clicks on rows of the VOD download list, with the action fixed when the listener is
 * built. The two-argument constructor gives kind 1, and the three-argument one takes the kind
 * explicitly. Kind 0 opens a SUCCESS file outside edit mode. Kind 1 starts, queues or pauses the
 * download and redraws the clicked DownloadProgressView. Any other kind deletes the file. For
 * every kind but 0, the adapter's activity must be a DownloadVodFileInfoActivity.
 */
package app.download.list

import android.view.View
import app.download.dialog.BaseDownloadContinuation
import app.download.dialog.VodDeleteContinuation
import constant.DownloadState
import kotlinx.coroutines.launch
import app.db.entity.FileInfo
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity
import kr.co.selrifen.ui.download.custom.DownloadProgressView

class FileActionListener(
    private val fileInfo: FileInfo,
    private val owner: DownloadListAdapter) : View.OnClickListener {

    private var kind = 1
    constructor(owner: DownloadListAdapter, fileInfo: FileInfo, kind: Int): this(fileInfo, owner) {
        this.kind = kind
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
        1 -> {
            val info: FileInfo = fileInfo
            val self = owner
            // States with ordinal 0 and 2 are paused, 1 and 4 start a download task
            val actionN: Int = when (info.state.ordinal) {
                // Ordinals other than 0, 1, 2 and 4 give -1, which matches neither inner branch,
                // so the click only redraws the progress view.
                4 -> 0
                1 -> 1
                0, 2 -> 2
                else -> -1
            }
            val adapter = self
            if (actionN != 0) {
                val activity = owner.activity as DownloadVodFileInfoActivity
                if (actionN == 1) {
                    activity.launchTask(BaseDownloadContinuation(
                        FileWaitCoroutine(info, adapter, null),
                        activity,
                        null))
                } else if (actionN == 2) {
                    info.state = DownloadState.PAUSE
                    adapter.viewModel.selectFile(info)
                }
            } else {
                // Unlike the MP3 listener, this does not set the state to WAIT or publish it
                // before the queue task starts.
                val activity2 = owner.activity as DownloadVodFileInfoActivity
                activity2.launchTask(BaseDownloadContinuation(
                    FileQueueCoroutine(info, adapter, null),
                    activity2,
                    null))
            }
            (view as DownloadProgressView).setView(fileInfo)
        }

        else -> {
            val self = owner
            owner.callback.refreshAdapter()
            val job = VodDeleteCoroutine(fileInfo, self, null)
            val activity = self.activity as DownloadVodFileInfoActivity
            // launch returns without waiting for the delete to finish, so notifyDataSetChanged
            // runs while the deletion may still be in progress.
            activity.coroutineScope.launch(block = VodDeleteContinuation(activity, job, null))
            self.notifyDataSetChanged()
        }
    }
}
