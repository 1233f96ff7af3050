/*
 * Shows an error screen whose page type comes from the launching intent and whose maintenance text
 * comes from the NetworkSession's sessionInfo. doCreate gets an ErrorViewModel from the lazy
 * store, sets its target error type and captions, and attaches the action handlers. Only after
 * that does it inflate activity_error, so the first binding already sees a filled model.
 * finishWithResult passes an ErrorAction code back to the caller. doDestroy detaches the binding
 * and drops every reference it holds.
 */
package kr.co.selrifen.ui.error

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.network.NetworkSession
import com.alrelix.android.ebs.R
import org.koin.android.ext.android.getKoin
import common.StatusBarStyle
import common.statusBarController
import app.download.ui.ErrorLayoutBinding
import model.ErrorAction
import errorpage.ErrorPageType
import errorscreen.ErrorActionHandler
import app.error.ErrorViewModel
import java.lang.ref.WeakReference
import kr.co.selrifen.BaseActivity

/**
 * 에러 화면. [ErrorTabletActivity] 가 상속한다.
 */
@SuppressLint("CustomSplashScreen")
open class ErrorActivity() : BaseActivity(true, true, true) {

    private var binding: ErrorLayoutBinding? = null
    private var errorViewModel: ErrorViewModel? = null

    /**
     * doCreate reads this only through get(). If the session is gone by then, all four caption
     * strings stay empty. doDestroy clears the reference.
     */
    private val weakViewModel = WeakReference(getKoin().get<NetworkSession>())

    fun finishWithResult(res: ErrorAction) {
        // The caller reads the action's code under "EXTRA_ERROR_ACTION". The result is RESULT_OK
        // whichever action was chosen.
        val intent = Intent().apply { putExtra("EXTRA_ERROR_ACTION", res.code) }
        setResult(RESULT_OK, intent)
        finish() // 결과를 설정하고 화면을 종료한다.
    }

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)

        statusBarController?.setStyle(StatusBarStyle(1))

        val vmLazyContainer = getLazyStore()
        errorViewModel = vmLazyContainer.get(ErrorViewModel::class)

        // If the intent has no page type, the connection-error page is used.
        val pageType = intent.getStringExtra("EXTRA_ERROR_PAGE_TYPE") ?: "CONNECTION_ERROR"

        errorViewModel?.let { vm ->
            vm.targetError = ErrorPageType.fromName(pageType, ErrorPageType.CONNECTION_ERROR)
            // These stay empty unless sessionInfo is present, and the view model receives them as
            // they are.
            var caption = ""
            var subCaption = ""
            var rscTitle = ""
            var rscBody = ""

            (weakViewModel.get() as NetworkSession?)?.let { vm ->
                val maintenance = vm.sessionInfo
                if (maintenance != null) {
                    // A blank title falls back to the fixed maintenance caption.
                    maintenance.title.takeIf { !it.isBlank() }?.run {
                        caption = trim()
                    } ?: run {
                        caption = "서비스 점검 안내".trim()
                    }
                    // The marker contains no tag characters, so it survives HTML stripping. For
                    // example, "A<br/>B" becomes ["A","B"], giving title "A" and body "B".
                    // "A<br>B<br>C" has three parts, so it becomes the sub caption "A\nB\nC", and
                    // text without any <br> becomes the sub caption unchanged.
                    if (maintenance.message.isNotBlank()) {
                        // <br> 태그를 구분자로 바꾼 뒤 HTML 을 제거하고 구분자로 나눈다
                        maintenance.message.replace(Regex("<[bB][rR]\\s*[/]?>"), "_ebs-ebsi_sptek-ebsi_ebs-")
                            .let { post ->
                                val remove = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    HtmlCompat.fromHtml(post, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                                } else {
                                    Html.fromHtml(post).toString()
                                }
                                remove.split("_ebs-ebsi_sptek-ebsi_ebs-").run {
                                    if (this.size == 2) {
                                        rscTitle = this.get(0)
                                        rscBody = this.get(1)
                                    } else {
                                        subCaption = joinToString("\n")
                                    }
                                }
                            }
                    }
                }
            }

            vm.message = caption
            vm.subTitle = subCaption
            vm.description = rscTitle
            vm.descriptionDetails = rscBody
            // cancelAction and systemCheckPrimaryAction share one handler instance, and
            // confirmAction and serviceFailPrimaryAction share another. The integer argument tells
            // the four handlers apart.
            vm.cancelAction = ErrorActionHandler(this, 0).also { vm.systemCheckPrimaryAction = it }
            vm.confirmAction = ErrorActionHandler(this, 1).also { vm.serviceFailPrimaryAction = it }
            vm.systemCheckSecondaryAction = ErrorActionHandler(this, 2)
            vm.serviceFailSecondaryAction = ErrorActionHandler(this, 3)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_error)
        binding?.lifecycleOwner = this
        binding?.setViewModel(errorViewModel)
    }

    override fun doDestroy() {
        super.doDestroy()

        // The binding drops its lifecycle owner and model before it is released, so no observer
        // outlives the activity.
        binding?.lifecycleOwner = null
        binding?.setViewModel(null)
        binding = null
        errorViewModel = null

        weakViewModel.clear()
    }
}
