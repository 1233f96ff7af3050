/*
 * Shows the downloaded files of one subject, identified by the integer SUBJECT_ID_KEY extra, with
 * tabs for ordering and an edit mode for selection. doCreate builds a ContentViewModel for that
 * subject, selects the LESSON tab, and wires the title, check-all, delete and two layout click
 * targets. It then attaches the adapter and swipe helper and routes subjects, fileInfos and
 * lessons changes to DownloadVodObserver instances by index. onOrderClicked reorders through the
 * adapter's sortType, and setSelectAll keeps the adapter's editMode in step with the binding's
 * editing flag.
 */
package kr.co.selrifen.ui.download

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.FileInfo
import app.db.entity.RecordBase
import app.download.dialog.DownloadSwitchClickListener
import app.download.dialog.DownloadTabType
import app.download.dialog.DownloadVodClickListener
import app.download.dialog.DownloadVodObserver
import app.download.list.DownloadListAdapter
import app.download.ui.DownloadListBindingBase
import app.player.actions.BackPressHandler
import com.alrelix.android.ebs.R
import content.ContentViewModel
import content.ContentViewModelFactory
import listener.DownloadListAdapterListener
import swipe.SwipeCallback
import titlebar.DownloadViewModel
import titlebar.TitleBar
import java.util.Locale

class DownloadVodFileInfoActivity : BaseDownloadActivity() {

    companion object {
        const val REQUEST_NONE = 0

        @JvmStatic
        public fun onOrderClicked(activity: DownloadVodFileInfoActivity, view: View) {
            // The view's tag must be the exact name of a DownloadTabType constant. A null or
            // non-String tag, or an unknown name, throws.
            val tabType = DownloadTabType.valueOf(view.tag as String)
            activity.binding?.setViewModel(tabType)
            val adapter = activity.vodFileInfoAdapter
            adapter.sortType = tabType
            // The adapter's files are copied into a new list, so adapter.items no longer shares a
            // list with adapter.files.
            val files = arrayListOf<FileInfo>()
            files.addAll(adapter.files)
            adapter.items = files as MutableList<RecordBase>
            // In edit mode only items is replaced and setItems is skipped. Outside edit mode the
            // same copy is also passed through setItems.
            if (!adapter.editMode) {
                adapter.setItems(files)
            }
        }
    }

    @JvmField var binding: DownloadListBindingBase? = null
    var recyclerView: RecyclerView? = null
    private var subjectId = 0
    lateinit var contentViewModel: ContentViewModel
    private var titleBar: TitleBar? = null
    private var swipeHelper: ItemTouchHelper? = null
    private var backHandler: BackPressHandler? = null

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        val serializedId = intent.extras?.get("SUBJECT_ID_KEY") as Int?
        requireNotNull(serializedId) {
            String.format(
                Locale.KOREA,
                "SubjectId Not Found",
                DownloadVodFileInfoActivity::class.java.name
            )
        }
        subjectId = serializedId
        val viewModelFactory = ContentViewModelFactory(application, subjectId)
        contentViewModel = ViewModelProvider(viewModelStore, viewModelFactory, CreationExtras.Empty)[ContentViewModel::class.java]
        titleBar = TitleBar(
            appName = getString(R.string.download_title),
            activity = this
        ).apply {
            bind(this@DownloadVodFileInfoActivity, getLazyStore()[DownloadViewModel::class])
        }
        binding = DataBindingUtil.setContentView<DownloadListBindingBase>(
            this,
            R.layout.activity_download_vod_fileinfo
        )?.apply {
            // LESSON is the tab shown at start, before any order click.
            this.setViewModel(DownloadTabType.LESSON)
            titleText.setOnClickListener(DownloadVodClickListener(this@DownloadVodFileInfoActivity, 0))
            checkAllButton.setOnClickListener(DownloadSwitchClickListener(this@DownloadVodFileInfoActivity, this, 2))
            deleteButton.setOnClickListener(DownloadVodClickListener(this@DownloadVodFileInfoActivity, 1))
            emptyLayout.setOnClickListener(DownloadVodClickListener(this@DownloadVodFileInfoActivity, 2))
            subjectListLayout.setOnClickListener(DownloadVodClickListener(this@DownloadVodFileInfoActivity, 2))
            titleBar?.let { titleBar ->
                titleBar.attach(this@DownloadVodFileInfoActivity, this.topBarContainer)
            }
        }

        // adapterListener is initialized at construction, so it is already set when the adapter is
        // built here. The lateinit adapter is declared further down but must be assigned here
        // before any click or observer uses it.
        vodFileInfoAdapter = DownloadListAdapter(this, contentViewModel, adapterListener)
        this.recyclerView = binding?.subjectList?.apply {
            setAnimation(null)
            itemAnimator = null
            adapter = vodFileInfoAdapter
        }
        swipeHelper = ItemTouchHelper(SwipeCallback(null))
        // The recyclerView property is null when the binding is null. ItemTouchHelper then
        // detaches instead of failing.
        swipeHelper!!.attachToRecyclerView(recyclerView)

        contentViewModel.subjects.observe(this, DownloadVodObserver(this, 0))
        contentViewModel.fileInfos.observe(this, DownloadVodObserver(this, 1))
        contentViewModel.lessons.observe(this, DownloadVodObserver(this, 2))
        backHandler = BackPressHandler(this, 7)
        callbackRegistry?.addCallback(backHandler!!)
    }


    override fun doDestroy() {
        backHandler?.release()
        backHandler = null
        super.doDestroy()
    }

    lateinit var vodFileInfoAdapter: DownloadListAdapter
    @JvmField val adapterListener = DownloadListAdapterListener(15, this)

    // A null input toggles the current edit mode
    fun setSelectAll(input: Boolean?) {
        // A null input flips the editing flag, and the adapter's editMode is copied from it.
        // Leaving edit mode sets checked to false on every file, redraws, then passes the current
        // items back through setItems. Entering edit mode only redraws.
        binding?.run {
            setEditing(input ?: !editing)
            vodFileInfoAdapter.editMode = editing
            if (!vodFileInfoAdapter.editMode) {
                vodFileInfoAdapter.files.forEach { it.checked = false }
                vodFileInfoAdapter.notifyDataSetChanged()
                vodFileInfoAdapter.setItems(vodFileInfoAdapter.items as List<FileInfo>)
            } else {
                vodFileInfoAdapter.notifyDataSetChanged()
            }
        }
    }
}
