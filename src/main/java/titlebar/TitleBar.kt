package titlebar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.download.ui.ButtonBarBinding
import com.alrelix.android.ebs.R

/**
 * The top title bar of a screen: bind gives its view model the title and the back action (the
 * cancel button goes back as the back key does, so a screen's own back handling runs), attach
 * puts the bar into the screen's container.
 */
class TitleBar(val appName: String, val activity: ComponentActivity) {
    private var viewModel: DownloadViewModel? = null

    fun bind(owner: LifecycleOwner, vm: DownloadViewModel) {
        vm.title.value = appName
        vm.cancelResource.value = { activity.onBackPressedDispatcher.onBackPressed() }
        viewModel = vm
    }

    fun attach(owner: LifecycleOwner, container: ViewGroup?) {
        container ?: return
        val view = LayoutInflater.from(activity).inflate(R.layout.include_top_title_bar, container, false)
        container.addView(view)
        ButtonBarBinding(view).apply {
            lifecycleOwner = owner
            setViewModel(this@TitleBar.viewModel)
            executePendingBindings()
        }
    }
}
