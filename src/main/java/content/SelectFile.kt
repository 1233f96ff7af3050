package content

import app.db.entity.FileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ContentViewModel.selectFile's job: the file's new state (WAIT, PAUSE ...) is saved to
 * TB_FILE_INFO off the main thread; the file list follows through its Room live data.
 */
fun ContentViewModel.saveSelectedFile(fileInfo: FileInfo) = launch {
    withContext(Dispatchers.IO) { database.settingsRepository.saveRecord(fileInfo) }
}
