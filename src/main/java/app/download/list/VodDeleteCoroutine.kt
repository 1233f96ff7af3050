package app.download.list

import app.db.entity.FileInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Deletes one VOD file (a swiped row's delete label): its local file and its row, through the
 * settings repository. The list follows from the view model's file query; unlike the MP3 delete
 * (FileSyncCoroutine) no rows are rebuilt here. Run inside VodDeleteContinuation.
 */
class VodDeleteCoroutine(private val fileInfo: FileInfo, private val adapter: DownloadListAdapter, completion: Continuation<Unit>?) : (Continuation<Unit>) -> Any? {
    override fun invoke(continuation: Continuation<Unit>): Any? = suspend {
        adapter.viewModel.database.settingsRepository.deleteRecord(fileInfo, true)
    }.startCoroutineUninterceptedOrReturn(continuation)
}
