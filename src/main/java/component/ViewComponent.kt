package component

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.main.flow.AppLifecycleObserver
import kr.co.selrifen.BaseActivity
import kr.co.selrifen.BaseWebActivity
import java.lang.ref.WeakReference

/**
 * A piece of screen with its own layout and view model (the main top bar): attached to a frame, it
 * inflates layoutId there when its owner starts and binds its view model, and unbinds when the
 * owner is destroyed (AppLifecycleObserver).
 */
abstract class ViewComponent(@JvmField val layoutId: Int, activity: AppCompatActivity) {
    @JvmField
    val activityRef: WeakReference<AppCompatActivity> = WeakReference(activity)

    @JvmField
    var frameLayout: FrameLayout? = null

    @JvmField
    var owner: LifecycleOwner? = null

    /** The inflated layout's binding, while the owner is started. */
    @JvmField
    var binding: ViewDataBinding? = null

    @JvmField
    var viewModel: ViewModel? = null

    fun attach(frame: FrameLayout?, owner: LifecycleOwner) {
        frameLayout = frame
        this.owner = owner
        owner.lifecycle.addObserver(AppLifecycleObserver(this, owner, 4))
    }

    /** Binds only once a view model is set. */
    fun bindViewModelIfEnabled(owner: LifecycleOwner) {
        if (viewModel != null) {
            bindViewModel(owner)
        }
    }

    open fun bindViewModel(owner: LifecycleOwner) {
    }

    open fun unbindViewModel(owner: LifecycleOwner?) {
    }

    fun baseActivity(): BaseActivity? = activityRef.get() as? BaseActivity

    fun webActivity(): BaseWebActivity? = activityRef.get() as? BaseWebActivity

    /** Rebinds the layout after the view model's values changed. */
    fun updateView() {
        binding?.invalidateAll()
    }
}
