package app.download.list

import app.db.entity.FileInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Deletes the checked VOD files (the delete button): each local file and its row, through the
 * settings repository. Run inside VodDeleteContinuation.
 */
class SelectedVodCoroutine(private val adapter: DownloadListAdapter, private val files: List<FileInfo>, completion: Continuation<Unit>?) : (Continuation<Unit>) -> Any? {
    override fun invoke(continuation: Continuation<Unit>): Any? = suspend {
        files.forEach { adapter.viewModel.database.settingsRepository.deleteRecord(it, true) }
    }.startCoroutineUninterceptedOrReturn(continuation)
}
