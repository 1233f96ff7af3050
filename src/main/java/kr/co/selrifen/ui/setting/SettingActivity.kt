package kr.co.selrifen.ui.setting

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alrelix.android.ebs.R
import app.download.ui.ActivitySettingBinding
import i.b_2
import kr.co.selrifen.BaseWebActivity
import livedata.setValueIfChanged
import app.network.NetworkSession
import model.BackgroundPlayType
import network.NetworkType
import options.NotificationSetting
import settings.SettingClickAction
import settings.SettingViewModel
import titlebar.DownloadViewModel
import titlebar.TitleBar

class SettingActivity : BaseWebActivity(true) {

    private var binding: ActivitySettingBinding? = null
    private var viewModel: SettingViewModel? = null
    private var toolbarController: TitleBar? = null

    private var dataNetworkType: NetworkType = NetworkType.NONE
    private var backgroundPlayType: BackgroundPlayType = BackgroundPlayType.NONE
    private var notificationSetting: NotificationSetting = NotificationSetting.NONE
    private var downloadPath: String = ""
    private val serverType: String = "SERVER_TYPE_RELEASE"

    /**
     * registerForActivityResult must run before the activity is started. A field initializer meets
     * that rule. The result is ignored.
     */
    private val activityLauncher =
        registerForActivityResult(b_2(1)) {
        } // activityLauncher

    /**
     * Every held value is written back, then the screen closes. setValueIfChanged is used so
     * unchanged entries are not set again. serverType is a constant, so it is always written as
     * the same value.
     */
    override fun saveSettings() {
        settingsStore()?.networkType?.let { setValueIfChanged(it, dataNetworkType) }
        settingsStore()?.backgroundPlayType?.let { setValueIfChanged(it, backgroundPlayType) }
        settingsStore()?.downloadPath?.let { setValueIfChanged(it, downloadPath) }
        settingsStore()?.notificationSetting?.let { setValueIfChanged(it, notificationSetting) }
        settingsStore()?.serverType?.let { setValueIfChanged(it, serverType) }
        finish()
    }

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)

        // Stored values are read first, with fixed defaults when the store is absent. Any legacy
        // preferences below override them.
        dataNetworkType = settingsStore()?.networkType?.d() ?: NetworkType.WIFI

        backgroundPlayType = settingsStore()?.backgroundPlayType?.d() ?: BackgroundPlayType.OFF

        downloadPath = settingsStore()?.downloadPath?.d() ?: NetworkSession.defaultDownloadPath

        notificationSetting = settingsStore()?.notificationSetting?.d() ?: NotificationSetting.OFF

        // Values left in the preferences file are taken over once and then cleared
        val prefs = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        // Migration runs only when the "hasValue" marker exists. notificationSetting is never
        // migrated. A value that is missing or unparsable keeps the stored one.
        if (prefs.getString("hasValue", null) != null) {
            dataNetworkType = prefs.getString("dataNetworkType", null)?.let {
                NetworkType.fromValue(it)
            } ?: dataNetworkType
            backgroundPlayType = prefs.getString("backgroundPlayType", null)?.let {
                BackgroundPlayType.fromValue(it)
            } ?: backgroundPlayType
            downloadPath = prefs.getString("downloadPath", null) ?: downloadPath
            // Clearing the file removes the marker, so the takeover happens only once.
            prefs.edit().clear().apply()
        }

        // — Data init —

        val provider = viewModelProvider()
        // Click actions take indices 0 to 4, alternating with the current values.
        viewModel = provider[SettingViewModel::class].also { vm ->
            vm.loginState?.l(SettingClickAction(this, 0))
            vm.logoutState?.l(dataNetworkType)
            vm.autoUpdateState?.l(SettingClickAction(this, 1))
            vm.pushState?.l(backgroundPlayType)
            vm.downloadPathState?.l(SettingClickAction(this, 2))
            vm.notificationState?.l(notificationSetting)
            vm.vibrationState?.l(SettingClickAction(this, 3))
            vm.soundState?.l(downloadPath)
            vm.languageState?.l(SettingClickAction(this, 4))
            vm.fontState?.l(intentHelper.displayValue())
            // This is true when the config is optional or forced. It is null when there is no
            // lifecycle or config.
            vm.themeState?.l(observeLifecycle()?.handlerConfig?.let { config ->
                config.optional || config.forced
            })
            vm.versionState?.l(false)
        } // also

        toolbarController = TitleBar("설정", this).also {
            it.bind(this, provider[DownloadViewModel::class])
        }

        // — UI init —

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // Without a lifecycle owner, LiveData-bound views would not update.
        binding?.setLifecycleOwner(this)
        binding?.setViewModel(viewModel)

        // attach needs binding?.container, so it must follow setContentView.
        toolbarController?.attach(this, binding?.container)

        binding?.executePendingBindings()
    } // doCreate

    override fun doDestroy() {
        super.doDestroy()

        // Detach the binding from this activity and the view model before dropping the references.
        binding?.setLifecycleOwner(null)
        binding?.setViewModel(null)
        binding = null

        viewModel = null
        toolbarController = null
    } // doDestroy
}
