package downloadpath

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the download path screen (activity_download_path_setting): the internal (default) and
 * external (SD card) download paths, whether an external one exists, and which of the two holders
 * is selected.
 */
class DownloadPathViewModel : ViewModel() {
    @JvmField
    val defaultPath = MutableLiveData<String>()

    @JvmField
    val externalPath = MutableLiveData<String>()

    @JvmField
    val hasCustomPath = MutableLiveData<Boolean>()

    @JvmField
    var selectedPath: MutableLiveData<String>? = null
}
