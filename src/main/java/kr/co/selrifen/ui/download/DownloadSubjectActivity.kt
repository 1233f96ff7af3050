/*
 * Lists downloaded subjects with a filter tab (ALL, NORMAL, LISTEN), an edit mode for
 * multi-selection and swipe handling. doCreate snapshots a busy flag, builds a
 * FileSubjectViewModel, binds the title bar and layout, and routes several panels to
 * DownloadSubjectClickListener by index. It observes subjects, fileInfos and the optional
 * networkConfirmed through wrapped DownloadSubjectCallback instances. onFilterClicked,
 * filterByType and updateEmptyState work as a chain: the tab stored in binding.pageData decides
 * which subjects the adapter shows, and the adapter's resulting list decides which of two layouts
 * is visible. doDestroy resets shared Koin components only when the busy flag was captured at
 * creation.
 */
package kr.co.selrifen.ui.download

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import app.download.dialog.DownloadListMode
import app.download.dialog.DownloadSubjectCallback
import app.download.dialog.DownloadSubjectClickListener
import app.download.dialog.DownloadSwitchClickListener
import app.download.list.SubjectAdapter
import app.download.ui.ContentListBinding
import app.login.LoginViewModel
import app.main.flow.FunctionObserverWrapper
import app.network.NetworkSession
import app.player.actions.BackPressHandler
import appui.ToastHelper
import com.alrelix.android.ebs.R
import org.koin.android.ext.android.getKoin
import content.FileSubjectViewModel
import content.FileSubjectViewModelFactory
import listener.DownloadListAdapterListener
import swipe.SwipeCallback
import titlebar.DownloadViewModel
import titlebar.TitleBar

class DownloadSubjectActivity : BaseDownloadActivity(
    holdKeyguard = true,
    fullscreen = false,
    portraitRotation = false
) {

    companion object {
        const val REQUEST_NONE = 0
        @JvmStatic
        public fun onFilterClicked(activity: DownloadSubjectActivity, view: View) {
            // The view's tag must be the exact name of a DownloadListMode constant. A null or
            // non-String tag, or an unknown name, throws instead of falling back to a default.
            val listTab = DownloadListMode.valueOf(view.tag as String)
            // The loading flag is true exactly when hasPermission returns false.
            activity.binding?.loading = if (!activity.hasPermission()) true else false
            // The new tab must be stored before filterByType runs, because filterByType reads
            // pageData back from the binding.
            activity.binding?.setPageData(listTab)
            activity.setSelectionMode(false)
            activity.subjectAdapter.setAllChecked(false)
            activity.adapterListener.refreshAdapter()
            // Leaving edit mode and clearing checks before replacing the items means no stale
            // selection carries over to the filtered list.
            activity.subjectAdapter.setItems(activity.filterByType(activity.subjectViewModel.subjects.value))

            activity.updateEmptyState(activity.subjectAdapter.subjects)
        }
    }

    lateinit var subjectViewModel: FileSubjectViewModel
    private var recyclerView: RecyclerView? = null
    @JvmField var itemTouchHelper: ItemTouchHelper? = null
    @JvmField var binding: ContentListBinding? = null
    lateinit var subjectAdapter: SubjectAdapter
    private var titleBar: TitleBar? = null
    private var backHandler: BackPressHandler? = null
    private var hasExtraFlag = false

    /**
     * Returns an empty list when either the input or the current tab is null. ALL returns the same
     * list instance, while the other tabs return new filtered lists. For example, [VOD, MP3, VOD]
     * under LISTEN yields the single MP3 entry, and under NORMAL yields the two VOD entries.
     */
    fun filterByType(list: List<SubjectInfo>?): List<SubjectInfo> {
        if (list == null) return emptyList()
        val pageData = binding?.pageData
        if (pageData == null) return emptyList()
        return when (pageData) {
            DownloadListMode.ALL -> {
                list
            }
            DownloadListMode.NORMAL -> {
                list.filter { it.subjectType == SubjectType.VOD }
            }
            DownloadListMode.LISTEN -> {
                list.filter { it.subjectType == SubjectType.MP3 }
            }
        }
    }

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        val popup = viewModel
        // The flag is read once at creation, so later changes to isBusy do not affect what
        // doDestroy does.
        hasExtraFlag = popup?.isBusy?.value == true
        subjectViewModel = ViewModelProvider(viewModelStore, FileSubjectViewModelFactory(application), CreationExtras.Empty)[FileSubjectViewModel::class.java]
        titleBar = TitleBar(appName = "", activity = this).apply {
            bind(this@DownloadSubjectActivity, getLazyStore()[DownloadViewModel::class])
        }
        binding = DataBindingUtil.setContentView<ContentListBinding>(this, R.layout.activity_download_subject)?.apply {
            titleBar?.let { bar -> bar.attach(this@DownloadSubjectActivity, this.bottomPanel) }
            titleView.setOnClickListener(
                DownloadSubjectClickListener(this@DownloadSubjectActivity, 0)
            )
            headerLayout.setOnClickListener(
                DownloadSwitchClickListener(this@DownloadSubjectActivity, this, 1)
            )

            // The initial tab is ALL, so filterByType passes the full list through until a filter
            // is clicked.
            setLoading(!hasPermission())
            setPageData(DownloadListMode.ALL)
            leftPanel.setOnClickListener(
                DownloadSubjectClickListener(this@DownloadSubjectActivity, 1)
            )
            centerPanel.setOnClickListener(
                DownloadSubjectClickListener(this@DownloadSubjectActivity, 1)
            )
            rightPanel.setOnClickListener(
                DownloadSubjectClickListener(this@DownloadSubjectActivity, 1)
            )

            bodyLayout.setOnClickListener(
                DownloadSubjectClickListener(this@DownloadSubjectActivity, 2)
            )
        }

        subjectAdapter = SubjectAdapter(this, subjectViewModel, adapterListener)
        // Unlike the two file-info screens, which pass null, this callback receives the subject
        // adapter.
        val swipeCallback = SwipeCallback(subjectAdapter)
        val recyclerView = binding?.recyclerView?.apply {
            setAnimation(null)
            itemAnimator = null
            adapter = subjectAdapter
        }
        this.recyclerView = recyclerView
        itemTouchHelper = ItemTouchHelper(swipeCallback)
        // The stored property is used here, so the helper attaches to the same view that the
        // recyclerView field holds. A null view is treated by ItemTouchHelper as a detach.
        itemTouchHelper!!.attachToRecyclerView(this.recyclerView)

        // Each callback index selects its handler, and all three wrappers share the same second
        // argument. The networkConfirmed observer is registered only when viewModel is non-null.
        subjectViewModel.subjects.observe(this, FunctionObserverWrapper(DownloadSubjectCallback(this, 0), 2))
        subjectViewModel.fileInfos.observe(this, FunctionObserverWrapper(DownloadSubjectCallback(this, 1), 2))
        viewModel?.networkConfirmed?.observe(this, FunctionObserverWrapper(DownloadSubjectCallback(this, 2), 2))
        backHandler = BackPressHandler(this, 6)
        callbackRegistry?.addCallback(backHandler!!)
    }


    /**
     * This is initialized at construction, before doCreate, so the adapter built in doCreate
     * already receives a non-null listener.
     */
    @JvmField val adapterListener = DownloadListAdapterListener(14, this)

    /**
     * The title bar and back handler are cleared before the optional resets, and super.doDestroy
     * runs last.
     */
    override fun doDestroy() {
        titleBar = null
        backHandler?.release()
        backHandler = null
        // Resets the shared components when the popup flag was set on create
        if (hasExtraFlag) {
            (getKoin().get<Any>(LoginViewModel::class) as LoginViewModel).logout()
            (getKoin().get<Any>(NetworkSession::class) as NetworkSession).reset()
            (getKoin().get<Any>(ToastHelper::class) as ToastHelper).reset()
        }

        super.doDestroy()
    }

    /**
     * An empty or null list hides loadingLayout and shows footerLayout, and a non-empty list does
     * the reverse. The names are used as they stand; only visibility differs between the two
     * branches.
     */
    fun updateEmptyState(list: List<SubjectInfo>?) {
        if (list.isNullOrEmpty()) {
            binding?.loadingLayout?.visibility = View.GONE
            binding?.footerLayout?.visibility = View.VISIBLE
        } else {
            binding?.loadingLayout?.visibility = View.VISIBLE
            binding?.footerLayout?.visibility = View.GONE
        }
    }



    /**
     * Returns true if either element of the connection-state pair is true, and false only when
     * both are false.
     */
    fun hasPermission(): Boolean {
        val helper = intentHelper.getConnectionState()
        return helper.first || helper.second
    }

    // A null input toggles the current edit mode
    fun setSelectionMode(input: Boolean?) {
        // Leaving edit mode unchecks every item and empties selectedIds. In both directions the
        // adapter's editMode is synced to the binding and the whole list is redrawn. Unlike the
        // Mp3 screen, no item count or select-all flag is reset here.
        binding?.let { self ->
            self.setEditable(input ?: !self.editable)
            val isEditMode = self.editable
            val adapter = subjectAdapter
            if (!isEditMode) {
                adapter.setAllChecked(isEditMode)
                adapter.selectedIds.clear()
            }
            adapter.editMode = isEditMode
            adapter.notifyDataSetChanged()
        }
    }
}
