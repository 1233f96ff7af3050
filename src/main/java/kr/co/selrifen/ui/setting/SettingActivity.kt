/*
 * Runs the app's settings screen. doCreate loads the stored values into working fields and merges
 * in any values left in the preferences file. It then pushes them into SettingViewModel states
 * that the layout binds to. The download path screen reports back through activityLauncher, and
 * saveSettings writes the fields and serverType back to viewModel before finishing.
 */
package kr.co.selrifen.ui.setting

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alrelix.android.ebs.R
import app.download.ui.ActivitySettingBinding
import androidx.activity.result.contract.ActivityResultContracts
import kr.co.selrifen.BaseWebActivity
import appui.setValueIfChanged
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
    @JvmField var settingViewModel: SettingViewModel? = null
    private var toolbarController: TitleBar? = null

    /**
     * These are working copies that the screen edits. They reach viewModel only when saveSettings
     * runs, and doCreate replaces NONE before anything reads them.
     */
    @JvmField var dataNetworkType: NetworkType = NetworkType.NONE
    @JvmField var backgroundPlayType: BackgroundPlayType = BackgroundPlayType.NONE
    @JvmField var notificationSetting: NotificationSetting = NotificationSetting.NONE
    @JvmField var downloadPath: String = ""
    private val serverType: String = "SERVER_TYPE_RELEASE"

    /**
     * registerForActivityResult must run before the activity is started. A field initializer meets
     * that rule. The download path screen hands the chosen path back as EXTRA_CURRENT_PATH.
     */
    @JvmField val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("EXTRA_CURRENT_PATH")?.let { path ->
                downloadPath = path
                // doCreate fills soundState with downloadPath, so this keeps the shown path in
                // step with the new choice. A result with no data or no path extra changes
                // nothing.
                settingViewModel?.soundState?.setValue(path)
            }
        } // activityLauncher

    override fun saveSettings() {
        viewModel?.dataNetworkSetting?.setValueIfChanged(dataNetworkType)
        viewModel?.backgroundPlaySetting?.setValueIfChanged(backgroundPlayType)
        viewModel?.downloadPath?.setValueIfChanged(downloadPath)
        viewModel?.notificationSetting?.setValueIfChanged(notificationSetting)
        viewModel?.serverType?.setValueIfChanged(serverType)
        finish()
    }

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)

        // If viewModel or its stored value is missing, each field falls back to a default, so none
        // of the enum fields still holds NONE after this block.
        dataNetworkType = viewModel?.dataNetworkSetting?.value ?: NetworkType.WIFI

        backgroundPlayType = viewModel?.backgroundPlaySetting?.value ?: BackgroundPlayType.OFF

        downloadPath = viewModel?.downloadPath?.value ?: NetworkSession.defaultDownloadPath

        notificationSetting = viewModel?.notificationSetting?.value ?: NotificationSetting.OFF

        // Values left in the preferences file are taken over once and then cleared
        val prefs = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        // The keys are read only when hasValue is present. A key that is absent, or that fromValue
        // turns into null, keeps the value loaded above. For example, a file holding hasValue and
        // downloadPath "/x" changes only downloadPath. notificationSetting is never read from this
        // file.
        if (prefs.getString("hasValue", null) != null) {
            dataNetworkType = prefs.getString("dataNetworkType", null)?.let {
                NetworkType.fromValue(it)
            } ?: dataNetworkType
            backgroundPlayType = prefs.getString("backgroundPlayType", null)?.let {
                BackgroundPlayType.fromValue(it)
            } ?: backgroundPlayType
            downloadPath = prefs.getString("downloadPath", null) ?: downloadPath
            prefs.edit().clear().apply()
        }

        // — Data init —

        val provider = getLazyStore()
        // The states alternate between SettingClickAction entries numbered 0 to 4 and the current
        // values. Each one is set before the binding below reads the view model.
        settingViewModel = provider[SettingViewModel::class].also { vm ->
            vm.loginState?.setValue(SettingClickAction(this, 0))
            vm.logoutState?.setValue(dataNetworkType)
            vm.autoUpdateState?.setValue(SettingClickAction(this, 1))
            vm.pushState?.setValue(backgroundPlayType)
            vm.downloadPathState?.setValue(SettingClickAction(this, 2))
            vm.notificationState?.setValue(notificationSetting)
            vm.vibrationState?.setValue(SettingClickAction(this, 3))
            vm.soundState?.setValue(downloadPath)
            vm.languageState?.setValue(SettingClickAction(this, 4))
            vm.fontState?.setValue(intentHelper.getVersionName())
            // This is true when the config is optional or forced. It is null when observeLifecycle
            // or its apiConfig is null.
            vm.themeState?.setValue(observeLifecycle()?.apiConfig?.let { config ->
                config.optional || config.forced
            })
            vm.versionState?.setValue(false)
        } // also

        // The title bar is built here but attached only after setContentView, because attach takes
        // binding's container, which exists only once the layout is inflated.
        toolbarController = TitleBar("설정", this).also {
            it.bind(this, provider[DownloadViewModel::class])
        }

        // — UI init —

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding?.setLifecycleOwner(this)
        binding?.setViewModel(settingViewModel)

        toolbarController?.attach(this, binding?.container)

        // This applies the bindings now instead of on the next frame, so the first drawn screen
        // already shows the values.
        binding?.executePendingBindings()
    } // doCreate

    override fun doDestroy() {
        super.doDestroy()

        // The lifecycle owner and view model are detached before binding is dropped, so the layout
        // stops referring to this activity and its states.
        binding?.setLifecycleOwner(null)
        binding?.setViewModel(null)
        binding = null

        settingViewModel = null
        toolbarController = null
    } // doDestroy

    companion object {
        /** Read by SettingClickAction's cases; has no effect. */
        const val INITIAL_FLAG = 0
    }
}
