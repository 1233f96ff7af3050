package common

import androidx.lifecycle.MutableLiveData
import appui.networkErrorCoroutine
import appui.setValueIfChanged
import appui.showDialogWithDefaults
import kr.co.selrifen.BaseActivity
import kr.co.selrifen.BaseWebActivity

/**
 * The web container's small UI steps under one name: a LiveData set only on change, the
 * two-button confirm dialog (its DialogResult) and the network-unavailable alert.
 */
object UiUtil {
    @JvmStatic
    fun <T> update(data: MutableLiveData<T>, value: T) {
        @Suppress("UNCHECKED_CAST")
        (data as MutableLiveData<Any?>).setValueIfChanged(value)
    }

    @JvmStatic
    suspend fun confirm(activity: BaseActivity, message: String?): Any? = activity.showDialogWithDefaults(message)

    @JvmStatic
    suspend fun alertNetworkUnavailable(activity: BaseWebActivity) = networkErrorCoroutine(activity)
}
