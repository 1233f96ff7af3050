/*
 * Holds the LiveData state shared between popup screens and their hosts: busy and confirmation
 * flags, one-shot event slots, and the current popup request. The network, background-play and
 * download-path fields read the session only while the model is built. showPopup builds each new
 * PopupState, numbers it from an atomic counter and carries over where the previous popup came
 * from, so observers can tell requests apart and know the prior screen.
 */
package app.bridge2

import androidx.lifecycle.MutableLiveData
import app.network.NetworkSession
import model.BackgroundPlayType
import common.PopupState
import network.NetworkType
import options.NotificationSetting
import player.PlayerState
import util.SchemeQueue
import types.TabType
import java.util.concurrent.atomic.AtomicLong

class PopupViewModel(networkSession: NetworkSession) {
    @JvmField
    val isBusy: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val requestId: AtomicLong = AtomicLong(0L)
    @JvmField
    val popupState: MutableLiveData<PopupState> = MutableLiveData(PopupState(0L, TabType.NONE, TabType.NONE, TabType.NONE, emptyList(), true))
    @JvmField
    val dataNetworkSetting: MutableLiveData<NetworkType?> = MutableLiveData(networkSession.getDataNetworkSetting())
    @JvmField
    val backgroundPlaySetting: MutableLiveData<BackgroundPlayType?> = MutableLiveData(networkSession.backgroundPlaySetting)
    @JvmField
    val popupEvent: MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField
    val downloadPath: MutableLiveData<String?> = MutableLiveData(networkSession.getDownloadPath())
    @JvmField
    val downloadEvent: MutableLiveData<Any?> = MutableLiveData<Any?>()
    @JvmField
    val networkConfirmed: MutableLiveData<Boolean?> = MutableLiveData(false)
    @JvmField
    val newAlarmCount: MutableLiveData<Int?> = MutableLiveData<Int?>().apply { value = 0 }
    @JvmField
    val networkConfirmedEvent: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = false }
    @JvmField
    val popupClosed: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /** Written back by SettingActivity: the notifications row and the server type it keeps. */
    @JvmField
    val notificationSetting: MutableLiveData<NotificationSetting?> = MutableLiveData<NotificationSetting?>()
    @JvmField
    val serverType: MutableLiveData<String?> = MutableLiveData<String?>()
    /** The download worker's run: DownloadState.DOWNLOADING while it fetches, STOP halts it. */
    @JvmField
    val downloadStatus: MutableLiveData<Any?> = MutableLiveData<Any?>()
    /** Playback state of the main screen; logout stops it. */
    @JvmField
    val playerState: MutableLiveData<PlayerState?> = MutableLiveData<PlayerState?>()
    /** Links waiting for the main page to be ready (BaseWebActivity.onWebReady). */
    @JvmField
    val pendingSchemes: MutableLiveData<SchemeQueue?> = MutableLiveData<SchemeQueue?>()

    init {
        MutableLiveData<Any?>()
    }

    /**
     * A null type becomes NONE, and that same value fills both type and target.
     */
    fun showPopup(type: TabType?, keepPrevious: Boolean, vararg popupUrlList: String?) {
        val newId = requestId.incrementAndGet()
        val finalType = type ?: TabType.NONE
        val target = type ?: TabType.NONE
        // A transient target hands on its own source, which is dropped if it was a kill.
        val currentSource = popupState.value?.let { current ->
            if (current.target.isTransient) {
                if (current.source == TabType.KILL) TabType.NONE else current.source
            } else {
                current.target
            }
        } ?: TabType.NONE
        // Null and blank URLs are dropped, so ("a", null, " ") keeps only "a". An empty list is
        // still posted.
        val urls = popupUrlList.filterNotNull().filter { !it.isBlank() }
        // This assignment uses LiveData's setValue, so it must run on the main thread, and
        // observers receive the new state right away.
        popupState.value = (PopupState(id = newId, type = finalType, target = target, source = currentSource, safeUrlList = urls, keepPrevious = keepPrevious))
    }
}
