package kr.co.selrifen.ui.downloadpathsetting

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.databinding.DataBindingUtil
import app.network.NetworkSession
import com.alrelix.android.ebs.R
import databinding.ActivityDownloadPathSettingBinding
import downloadpath.DownloadPathViewModel
import kr.co.selrifen.BaseActivity
import titlebar.DownloadViewModel
import titlebar.TitleBar

/**
 * 다운로드 경로 변경 Activity
 * 사용자가 다운로드 파일의 저장 경로를 선택할 수 있도록 해주는 설정 화면
 *
 * 주요 기능:
 * - 내부/외부 저장소 선택 (SD카드 있는 경우)
 */
class DownloadPathSettingActivity() : BaseActivity(true, true, true) {

    private var pageTracker: TitleBar? = null
    private var pathViewModel: DownloadPathViewModel? = null
    private var binding: ActivityDownloadPathSettingBinding? = null

    private var currentPath = ""
    private var defaultPath = ""
    private var externalPath = ""
    private var hasCustomPath = false // 외부 저장소가 있는지 여부

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)

        // 사용 가능한 외부 저장소 경로 확인 (내부저장소가 아닌 SD카드 등)
        val paths = getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)
        // Takes the first download directory whose path differs from the default one. No such
        // directory gives an empty path. A null entry also gives an empty path.
        externalPath = paths?.find { !it?.absolutePath.equals(NetworkSession.defaultDownloadPath) }?.absolutePath ?: ""
        hasCustomPath = externalPath.isNotBlank()

        // 기본 다운로드 경로 설정
        defaultPath = NetworkSession.defaultDownloadPath
        currentPath = intent?.getStringExtra("EXTRA_CURRENT_PATH") ?: defaultPath
        // Sets RESULT_OK with the incoming path straight away. If the screen is closed or backed
        // out without confirming, the caller gets its original path back, not a cancel.
        returnPath(currentPath)

        // 화면 방향변경전까지 저장되어야 뷰모델
        val vmLazyContainer = getLazyStore()
        val vm = vmLazyContainer.get(DownloadPathViewModel::class)
        vm.defaultPath.value = defaultPath
        vm.externalPath.value = externalPath

        // 현재 저장된 경로가 있으면 선택/아니면 기본경로 선택
        // 모든 Android 버전에서 동일하게 처리
        if (currentPath.equals(defaultPath)) {
            vm.selectedPath = vm.defaultPath
        }
        // Checked after the default path, so a match here wins. A path matching neither leaves the
        // view model's selection untouched.
        if (currentPath.equals(externalPath)) {
            vm.selectedPath = vm.externalPath
        }
        vm.hasCustomPath.value = hasCustomPath
        pathViewModel = vm

        pageTracker = TitleBar("다운로드 경로설정", this)
        pageTracker?.bind(
            this,
            vmLazyContainer.get(DownloadViewModel::class)
        )

        // 뷰 연결
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_path_setting)
        binding?.vm = pathViewModel
        binding?.lifecycleOwner = this

        binding?.btnConfirm?.setOnClickListener { doConfirmPath() } // 확인 버튼
        binding?.btnClose?.setOnClickListener { finish() } // 닫기 버튼

        binding?.executePendingBindings()

        pageTracker?.attach(this, binding?.titleContainer)
    }

    override fun doDestroy() {
        super.doDestroy()
        binding?.lifecycleOwner = null
        binding?.vm = null
        binding = null
        pathViewModel = null
        pageTracker = null
    }

    /**
     * 경로 정보를 Activity 결과로 반환
     * @param selectedPath 선택된 다운로드 경로
     */
    fun returnPath(selectedPath: String?) {
        // A null path changes nothing and keeps the result already set, which is the incoming path
        // from doCreate.
        selectedPath ?: return

        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("EXTRA_CURRENT_PATH", selectedPath)
            }
        )
    }

    /**
     * 경로 선택 확정
     */
    private fun doConfirmPath() {
        // With no selection this finishes with the result set in doCreate.
        returnPath(pathViewModel?.selectedPath?.value)
        finish()
    }
}
