/*
 * Reads the target page from the launching intent's data URI and opens it as a popup web view
 * inside the popup layout. It finishes early if the URI is missing or its nextUrl query parameter
 * is missing or blank.
 */
package kr.co.selrifen.ui.popup

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alrelix.android.ebs.R
import app.download.ui.ActivityPopupWebViewBinding
import kr.co.selrifen.BaseWebActivity

open class PopupWebViewActivity : BaseWebActivity(ownContent = false) {

    /**
     * Final, so the tablet subclass runs this same flow. super.doCreate runs first, so the base
     * setup is done before the URI is checked.
     */
    final override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)

        // 🔗 intent 안전 체크
        val uri = intent?.data ?: run {
            // Returning right after finish() keeps the layout from being inflated for an activity
            // that is already closing.
            finish()
            return
        }

        // 🛡️ nextUrl 검증 (null / blank 방어)
        val nextUrl = uri.getQueryParameter("nextUrl")
            ?.takeIf { it.isNotBlank() }
            ?: run {
                finish()
                return
            }

        // 🧠 parent 안전 처리 (null / blank → fallback)
        val parent = uri.getQueryParameter("parent")
            ?.takeIf { it.isNotBlank() }
            ?: "NO_PARENT"

        // 🎨 DataBinding 레이아웃
        val binding = DataBindingUtil.inflate<ActivityPopupWebViewBinding>(
            layoutInflater,
            R.layout.activity_popup_web_view,
            null,
            false
        )
        setContentView(binding.root)

        // 🌐 WebView 오픈
        openPopup(
            url = nextUrl,
            parent = parent
        )
    }
}

class PopupWebViewTabletActivity : PopupWebViewActivity()
