/*
 * An abstract delegate that ties a ViewModel and a data-binding layout to a LifecycleOwner's
 * events. setupViewModel stores the VM, calls onAttach, registers an observer that forwards start,
 * resume, pause, stop and destroy to the open hooks, then runs the optional block. attachView
 * registers a second observer that reinflates the layout on each ON_START and tears the view down
 * on ON_DESTROY. Both observers clear viewModel and remove themselves on ON_DESTROY.
 */
package kr.co.selrifen.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import kr.co.selrifen.BaseActivity
import kr.co.selrifen.BaseWebActivity
import org.koin.core.component.KoinComponent
import r8.DelegateHelper
import constant.DownloadState

/**
 * Lifecycle owner(Activity/Fragment)에 연결되어 ViewModel 생명주기를 관리하고
 * binding inflate/정리를 담당하는 기본 delegate.
 *
 * @param T 호스트 Activity(or Fragment's requireActivity) 타입
 */
abstract class BaseDelegate<VM : ViewModel, VB : ViewDataBinding, T : Activity>(
    @LayoutRes private val layoutId: Int,
    activity: T? = null,
    owner: LifecycleOwner? = null,
    vm: VM? = null,
    block: ((VM) -> Unit)? = null
) : KoinComponent {

    /**
     * Resolved from Koin at construction, so a DelegateHelper must be registered before any
     * subclass is created.
     */
    protected val helper: DelegateHelper = getKoin().get()

    // setupViewModel 시 전달되고, 파괴 시 null 로 정리됨
    var viewModel: VM? = null
        private set

    /**
     * The activity is held weakly, so activity, baseActivity and webActivity return null once it
     * is collected; the last two are also null when the host is not that subclass.
     */
    private val activityRef = WeakReference(activity)
    protected val activity: T?
        get() = activityRef.get()

    protected val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    protected val webActivity: BaseWebActivity?
        get() = activity as? BaseWebActivity

    private var state: DownloadState = DownloadState.NONE

    init {
        // This runs inside the base constructor, so overrides of onAttach and the block run before
        // subclass properties are initialized.
        if (vm != null && owner != null)
            setupViewModel(owner, vm, block)
    }

    // ---- View 바인딩 ----
    private var container: ViewGroup? = null
    var binding: VB? = null
        private set

    @CallSuper
    open fun onBindingReady(owner: LifecycleOwner) {}

    private fun inflateBinding(owner: LifecycleOwner) {
        // Nothing is inflated until attachView has supplied a container.
        val group = container ?: return
        // Clearing first keeps a single bound view in the container even though inflation repeats
        // on every ON_START.
        group.removeAllViews()
        binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(group.context), layoutId, group, true)
            .apply {
                lifecycleOwner = owner
            }
        onBindingReady(owner)
    }

    // ---- Lifecycle hooks (overridable) ----
    /** VM 설정 직후 1회 호출 */
    open fun onAttach(owner: LifecycleOwner) {}

    /** 화면 바인딩용 뷰가 파괴될 때 호출(뷰 관련 리소스 정리용) */
    open fun onViewDestroy(owner: LifecycleOwner) {}

    open fun onStart(owner: LifecycleOwner) {}
    open fun onStop(owner: LifecycleOwner) {}
    open fun onResume(owner: LifecycleOwner) {}
    open fun onPause(owner: LifecycleOwner) {}

    /** VM 파괴(최종 정리) */
    open fun onDestroy(owner: LifecycleOwner) {}

    // ---- Public wiring ----
    /**
     * containerView - null일 수 있음. FrameLayout/ConstraintLayout 등
     * 실제 binding.inflate()로 붙을 container를 지정합니다.
     */
    fun attachView(owner: LifecycleOwner, containerView: ViewGroup?) {
        container = containerView
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> inflateBinding(source)
                    // onViewDestroy runs while binding is still non-null, so subclasses can read
                    // it before it is dropped.
                    Lifecycle.Event.ON_DESTROY -> {
                        binding?.apply { lifecycleOwner = null }
                        onViewDestroy(owner)
                        binding = null
                        container?.removeAllViews()
                        container = null

                        viewModel = null
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
    }

    /** ViewModel과 LifecycleOwner를 연결 */
    fun setupViewModel(owner: LifecycleOwner, vm: VM, block: ((VM) -> Unit)? = null) {
        viewModel = vm
        onAttach(owner)
        // If the owner is already started, the lifecycle registry replays the missed events to a
        // new observer, so onStart and onResume may fire right here.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> onStart(source)
                    Lifecycle.Event.ON_RESUME -> onResume(source)

                    Lifecycle.Event.ON_PAUSE -> onPause(source)
                    Lifecycle.Event.ON_STOP -> onStop(source)
                    Lifecycle.Event.ON_DESTROY -> {
                        onDestroy(source)

                        viewModel = null

                        source.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })

        // The block runs last, after onAttach and after any replayed start and resume hooks.
        block?.invoke(vm)
    }
}
