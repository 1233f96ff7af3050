package kr.co.selrifen

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import app.bridge2.AppInitializer
import app.bridge2.PopupViewModel
import app.bridge2.SettingChangeHandler
import app.main.flow.FunctionObserverWrapper
import app.network.NetworkSession
import app.network.httpClientInit
import com.alrelix.android.ebs.R
import k2.AppFlags
import kr.co.selrifen.ui.main.MainActivity
import model.BackgroundPlayType
import network.NetworkType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import ug.HomeType
import java.lang.ref.WeakReference

/**
 * The application: starts Koin (AppInitializer case 0), mirrors the settings that
 * SettingChangeHandler writes back, and keeps the one MainActivity task (BaseActivity.onCreate).
 */
class EBSiApp : Application() {
    /** Task of the bound MainActivity; -1 while none is bound. */
    @JvmField
    var taskId: Int = -1

    @JvmField
    var activityRef: WeakReference<MainActivity?> = WeakReference(null)

    /** Lifecycle of the bound MainActivity; a DESTROYED one may be replaced by a new task. */
    @JvmField
    var launcherRef: WeakReference<Lifecycle?> = WeakReference(null)

    lateinit var simpleHomeType: HomeType

    /** Download path setting (SettingChangeHandler 0). */
    @JvmField
    var appUserId: String? = null

    /** Background play setting (SettingChangeHandler 1). */
    @JvmField
    var userData: BackgroundPlayType? = null

    /** Data network setting (SettingChangeHandler 2). */
    @JvmField
    var homeData: NetworkType? = null

    override fun onCreate() {
        super.onCreate()
        startKoin { AppInitializer(this@EBSiApp, 0).invoke(this) }
        val coreService = GlobalContext.get().get<NetworkSession>()
        // The core service starts here: its clients are built, then its lifecycle reaches STARTED
        // (MainActivity's start flow waits for that). httpClientInit renews the session's own job.
        MainScope().launch { coreService.httpClientInit() }
        appUserId = coreService.getDownloadPath()
        homeData = coreService.getDataNetworkSetting()
        userData = BackgroundPlayType.from(NetworkSession.getOrPutSetting(coreService, "KEY_SETTING_BACKGROUND_PLAY"))
        simpleHomeType = HomeType.from(coreService.getStoredValue(NetworkSession.wrapKey("KEY_MAIN_PAGE_SIMPLE", false)))
        AppFlags.newMainEnabled = simpleHomeType == HomeType.ON
        // The settings mirrors: a change of download path (0), background play (1) or data network
        // (2) in the shared view model is written back to the core service.
        val settings = GlobalContext.get().get<PopupViewModel>()
        settings.downloadPath.observeForever(FunctionObserverWrapper(SettingChangeHandler(this, coreService, 0), 0))
        settings.backgroundPlaySetting.observeForever(FunctionObserverWrapper(SettingChangeHandler(this, coreService, 1), 1))
        settings.dataNetworkSetting.observeForever(FunctionObserverWrapper(SettingChangeHandler(this, coreService, 2), 2))
        // The push channels: checkSystemAlarm/openSystemAlarm read the FCM one, NetworkHelper
        // names the default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            for (channelId in arrayOf(R.string.ebsi_fcm_notification_channel_id, R.string.default_notification_channel_id)) {
                manager?.createNotificationChannel(NotificationChannel(getString(channelId), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
            }
        }
    }

    fun bindActivity(activity: MainActivity) {
        taskId = activity.taskId
        activityRef = WeakReference(activity)
        launcherRef = WeakReference(activity.lifecycle)
    }

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0

        @JvmField
        val initMarker: Int = 0
    }
}
