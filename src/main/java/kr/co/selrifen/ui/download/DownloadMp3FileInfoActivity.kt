/*
 * Shows the downloaded files of one subject, identified by the integer SUBJECT_ID_KEY extra, in a
 * list that can switch into an edit mode for selecting entries. doCreate builds a ContentViewModel
 * for that subject, binds the title bar and layout, wires three click targets, and attaches the
 * adapter and a swipe helper to the list. Changes to subjects, fileInfos and lessons go to
 * DownloadMp3Observer instances, which are told apart by index. setSelectAll keeps the adapter's
 * editMode in step with the binding, and loadFileInfo runs a continuation-taking function on the
 * activity's coroutine scope.
 */
package kr.co.selrifen.ui.download

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ItemTouchHelper
import app.download.dialog.DownloadMp3ClickListener
import app.download.dialog.DownloadMp3Observer
import app.download.dialog.DownloadSwitchClickListener
import app.download.dialog.Mp3DeleteContinuation
import app.download.list.DownloadListAdapter
import app.download.ui.FileInfoBaseBinding
import app.player.actions.BackPressHandler
import com.alrelix.android.ebs.R
import content.ContentViewModel
import content.ContentViewModelFactory
import kotlinx.coroutines.launch
import listener.DownloadListAdapterListener
import swipe.SwipeCallback
import titlebar.DownloadViewModel
import titlebar.TitleBar
import java.util.Locale
import kotlin.coroutines.Continuation

class DownloadMp3FileInfoActivity : BaseDownloadActivity() {

    companion object {
        const val REQUEST_NONE = 0
    }

    private var subjectId = 0
    lateinit var contentViewModel: ContentViewModel
    private var titleBar: TitleBar? = null
    @JvmField var binding: FileInfoBaseBinding? = null
    lateinit var mp3FileInfoAdapter: DownloadListAdapter
    private var swipeHelper: ItemTouchHelper? = null
    private var backHandler: BackPressHandler? = null

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        // The extra is read untyped and then cast. A missing bundle or key gives null, so
        // requireNotNull throws IllegalArgumentException, while a value that is not an Int throws
        // ClassCastException.
        val serializedId = intent.extras?.get("SUBJECT_ID_KEY") as Int?
        requireNotNull(serializedId) {
            String.format(
                Locale.KOREA,
                "SubjectId Not Found",
                DownloadMp3FileInfoActivity::class.java.name
            )
        }
        subjectId = serializedId
        // The subject id goes to the factory, so the ViewModel is built for this one subject and
        // kept in this activity's viewModelStore across configuration changes.
        val viewModelFactory = ContentViewModelFactory(application, subjectId)
        contentViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            CreationExtras.Empty
        )[ContentViewModel::class.java]

        titleBar = TitleBar(
            appName = getString(R.string.download_title),
            activity = this
        ).apply {
            bind(this@DownloadMp3FileInfoActivity, getLazyStore()[DownloadViewModel::class])
        }
        binding = DataBindingUtil.setContentView<FileInfoBaseBinding>(
            this,
            R.layout.activity_download_mp3_fileinfo
        )?.apply {
            emptyText.setOnClickListener(DownloadMp3ClickListener(this@DownloadMp3FileInfoActivity, 0))
            leftLayout.setOnClickListener(DownloadSwitchClickListener(this@DownloadMp3FileInfoActivity, this, 0))
            rightLayout.setOnClickListener(DownloadMp3ClickListener(this@DownloadMp3FileInfoActivity, 1))
            titleBar?.attach(this@DownloadMp3FileInfoActivity, this.dimView)
        }
        // adapterListener is a property initializer, so it already holds its value here even
        // though it is declared further down: initializers run at construction, before doCreate.
        mp3FileInfoAdapter = DownloadListAdapter(this, contentViewModel, adapterListener)
        val recyclerView = binding?.fileList?.apply {
            setAnimation(null)
            itemAnimator = null
            adapter = mp3FileInfoAdapter
        }
        // If the binding is null, recyclerView is null, and ItemTouchHelper treats a null target
        // as a detach instead of failing.
        swipeHelper = ItemTouchHelper(SwipeCallback(null))
        swipeHelper!!.attachToRecyclerView(recyclerView)
        contentViewModel.subjects.observe(this, DownloadMp3Observer(this, 0))
        contentViewModel.fileInfos.observe(this, DownloadMp3Observer(this, 1))
        contentViewModel.lessons.observe(this, DownloadMp3Observer(this, 2))
        // The handler is released and cleared in doDestroy before super.doDestroy. If
        // callbackRegistry is null, the handler is created but never registered.
        backHandler = BackPressHandler(this, 5)
        callbackRegistry?.addCallback(backHandler!!)
    }


    override fun doDestroy() {
        backHandler?.release()
        backHandler = null
        super.doDestroy()
    }

    @JvmField val adapterListener = DownloadListAdapterListener(13, this)

    // A null input toggles the current edit mode
    fun setSelectAll(input: Boolean?) {
        // With a null input the mode flips: for example, editMode true becomes false, which
        // unchecks every item and refreshes the list. Entering edit mode only redraws. In both
        // cases the binding's select-all flag and item count reset to false and 0.
        binding?.run {
            setEditMode(input ?: !editMode)
            setSelectAll(false)
            setItemCount(0)
            mp3FileInfoAdapter.editMode = editMode
            if (!editMode) {
                mp3FileInfoAdapter.setAllChecked(false)
                mp3FileInfoAdapter.refreshItems()
            } else {
                mp3FileInfoAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The function takes a raw Continuation<Unit>, so code written in continuation-passing form
     * can run as a coroutine. Mp3DeleteContinuation adapts it into the launch block on the
     * activity's scope.
     */
    fun loadFileInfo(function: (Continuation<Unit>) -> Any?) {
        coroutineScope.launch(
            block = Mp3DeleteContinuation(this, function)
        )
    }
}
