package titlebar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the top title bar (include_top_title_bar) of the download, setting and download path
 * screens: the title, and the actions of its cancel, confirm and delete buttons. A button whose
 * action is null is hidden.
 */
class DownloadViewModel : ViewModel() {
    @JvmField
    val title = MutableLiveData<String>()

    @JvmField
    val cancelResource = MutableLiveData<(() -> Unit)?>()

    @JvmField
    val confirmResource = MutableLiveData<(() -> Unit)?>()

    @JvmField
    val deleteResource = MutableLiveData<(() -> Unit)?>()
}
