/*
 * Backs the download RecyclerView in one of two modes fixed by the constructor. In listType 0 (MP3
 * activity), items mixes Lesson rows with the FileInfo rows of lessons whose downloaded flag is
 * set. In listType 1 (VOD activity), each row is an entry of files paired with its lesson.
 * refreshItems rebuilds the MP3 rows from lessons and files, and setItems replaces the VOD rows
 * with a diff. Binding marks successful files missing from storage as FILE_NOT_FOUND and attaches
 * the listeners that open, download and delete. sortType changes type with the mode, so
 * refreshItems works only in MP3 mode and setItems only in VOD mode.
 */
package app.download.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.download.dialog.DownloadTabType
import app.download.ui.DownloadItemBaseBinding
import app.download.ui.DownloadItemBaseBinding2
import app.download.ui.DownloadProgressBinding
import app.download2.DownloadFileManager
import app.main.flow.ItemClickListener
import listener.DownloadListAdapterListener
import com.alrelix.android.ebs.R
import content.ContentViewModel
import constant.DownloadState
import java.io.Serializable
import app.db.entity.FileInfo
import app.db.entity.LessonInfo2 as Lesson
import app.db.entity.RecordBase
import kr.co.selrifen.ui.download.BaseDownloadActivity
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity

class DownloadListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @JvmField val viewModel: ContentViewModel
    @JvmField val callback: DownloadListAdapterListener
    @JvmField var editMode: Boolean = false

    @JvmField val listType: Int
    /**
     * Binding uses it to check whether a SUCCESS file is still present in storage.
     */
    @JvmField val storageHelper: DownloadFileManager
    /**
     * Listeners cast this to DownloadMp3FileInfoActivity or DownloadVodFileInfoActivity, so it
     * must match the constructor that set it.
     */
    @JvmField val activity: BaseDownloadActivity

    // Sort order of a VOD list; the rows being built for an MP3 list
    @JvmField var sortType: Serializable
    /**
     * lessons and files are the source lists. In MP3 mode items is the flattened display list
     * built from them; in VOD mode items stays empty and rows come straight from files.
     */
    @JvmField val lessons: ArrayList<Lesson>
    @JvmField val files: ArrayList<FileInfo>
    @JvmField var items: MutableList<RecordBase>

    /**
     * VOD mode defers to the base class, so every VOD row has the same view type and
     * onCreateViewHolder does not look at it.
     */
    override fun getItemViewType(position: Int) = when (listType) {
        0 -> {
            val item: RecordBase = items[position]
            when (item) {
                is Lesson -> 0
                is FileInfo -> 1
                else -> 1
            }
        }
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (listType) {
        0 -> bindItem(holder, position)
        else -> {
            val item_fileholder = holder as VodFileViewHolder
            val file = files[position]
            var lesson: Lesson? = null
            // A file with no lessonId, or with a lessonId that matches no seqNo in lessons, is
            // bound with a null lesson.
            file.lessonId?.also {
                lesson = lessons.firstOrNull { candidate ->
                    candidate.seqNo == it
                }
            }
            // The entity itself is changed, so the FILE_NOT_FOUND state stays on the object after
            // the row scrolls away. Files in other states are not checked against storage.
            if (!storageHelper.fileExists(file) && file.state == DownloadState.SUCCESS) {
                file.state = DownloadState.FILE_NOT_FOUND
            }
            val binding = item_fileholder.binding as DownloadProgressBinding
            binding.downloadState = lesson
            binding.downloadItem = file
            binding.selectionMode = editMode
            binding.itemFrame.setOnClickListener(ItemClickListener(16, binding))
            binding.selectCheckBox.setOnCheckedChangeListener(
                CheckChangeListener(file, this, 1))
            // The constructor picks the action: kind 0 opens the file, the two-argument form on
            // the progress view controls the download, and kind 2 deletes it.
            binding.contentLayout.setOnClickListener(FileActionListener(this, file, 0))
            binding.progressView.setOnClickListener(FileActionListener(file, this))
            binding.deleteBtn.setOnClickListener(FileActionListener(this, file, 2))
            // If a row is still slid sideways while edit mode is on, the callback is asked to
            // refresh the adapter.
            if (editMode && item_fileholder.contentLayout.translationX != 0.0f) {
                callback.refreshAdapter()
            }
            // Applies the new binding variables now rather than on the next frame, so a recycled
            // view does not briefly show the previous row's data.
            binding.executePendingBindings()
        }
    }

    override fun getItemId(position: Int) = when (listType) {
        // Stable ids are enabled, so a row's id is its seqNo; every row without a seqNo gets -1.
        0 -> items[position].seqNo?.toLong() ?: -1L
        else -> files[position].seqNo?.toLong() ?: -1L
    }

    override fun getItemCount() = when (listType) {
        0 -> items.size
        else -> files.size
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (listType) {
        0 -> {
            val holder: ExpandableViewHolder = when {
                viewType == 0 -> {
                    val binding = DataBindingUtil.inflate<DownloadItemBaseBinding2>(
                        LayoutInflater.from(group.context),
                        R.layout.download_lesson_listitem,
                        group,
                        false)
                    LessonViewHolder(binding)
                }
                else -> {
                    val binding2 = DataBindingUtil.inflate<DownloadItemBaseBinding>(
                        LayoutInflater.from(group.context),
                        R.layout.download_fileinfo_mp3_listitem,
                        group,
                        false)
                    FileViewHolder(binding2)
                }
            }
            holder
        }
        else -> {
            val binding3 = DataBindingUtil.inflate<DownloadProgressBinding>(
                LayoutInflater.from(group.context),
                R.layout.download_fileinfo_vod_listitem,
                group,
                false)
            VodFileViewHolder(binding3)
        }
    }


    /**
     * Searches only items, so a lesson whose downloaded flag is false, and whose files are
     * therefore not listed, yields an empty list.
     */
    fun getFilesOf(lesson: Lesson): List<FileInfo> = items.filterIsInstance<FileInfo>()
        .filter { it.lessonId == lesson.seqNo }

    /**
     * first throws NoSuchElementException when no Lesson row in items has the file's lessonId.
     * bindFile relies on refreshItems adding a file only after its own lesson.
     */
    fun findLessonOf(file: FileInfo): Lesson = items.filterIsInstance<Lesson>()
        .first { it.seqNo == file.lessonId }

    constructor(activity: DownloadVodFileInfoActivity, viewModel: ContentViewModel, callback: DownloadListAdapterListener) : super() {
        listType = 1
        this.activity = activity
        this.viewModel = viewModel
        this.callback = callback
        setHasStableIds(true)
        storageHelper = activity.sharedState
        lessons = ArrayList()
        files = ArrayList()
        items = ArrayList()
        sortType = DownloadTabType.LESSON
    }

    constructor(activity: DownloadMp3FileInfoActivity, viewModel: ContentViewModel, callback: DownloadListAdapterListener) : super() {
        listType = 0
        this.activity = activity
        this.viewModel = viewModel
        this.callback = callback
        setHasStableIds(true)
        storageHelper = activity.sharedState
        lessons = ArrayList()
        files = ArrayList()
        items = ArrayList()
        sortType = ArrayList<RecordBase>()
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        fun bindLesson(holder: LessonViewHolder, position: Int) {
            val item_lesson = items[position] as Lesson
            // The lesson's files come from files rather than items, so a download in progress is
            // shown even when its file rows are not listed.
            val item_files = files.filter {
                item_lesson.seqNo == it.lessonId
            }
            // Show the lesson's downloading file, else a paused one
            val item_file: FileInfo? = item_files.firstOrNull {
                it.state == DownloadState.DOWNLOADING
            } ?: item_files.firstOrNull {
                it.state == DownloadState.PAUSE
            }
            val binding = holder.binding as DownloadItemBaseBinding2

            binding.item = item_lesson
            binding.fileInfo = item_file
            binding.selected = editMode

            binding.progressFrame.setOnClickListener(ItemClickListener(13, holder))

            binding.toggleButton.setOnClickListener(LessonActionListener(item_lesson, this, holder))

            binding.frameLayout.setOnClickListener(LessonActionListener(item_lesson, holder, this))

            binding.nameText.setOnClickListener(LessonActionListener(holder, this, item_lesson))
        }
        fun bindFile(holder: FileViewHolder, position: Int) {
            val item_file = items[position] as FileInfo

            if (!storageHelper.fileExists(item_file) && item_file.state == DownloadState.SUCCESS) {
                item_file.state = DownloadState.FILE_NOT_FOUND
            }
            val item_lesson = findLessonOf(item_file)
            val binding = holder.binding as DownloadItemBaseBinding

            binding.downloadState = item_lesson
            binding.downloadItem = item_file
            binding.selectionMode = editMode

            binding.itemLayout.setOnClickListener(ItemClickListener(14, holder))

            binding.checkBox.setOnClickListener(FileInfoActionListener(item_file, this, holder))

            // The (adapter, file) order builds the listener that opens the file. The (file,
            // adapter) order on the progress bar builds the one that starts, queues or pauses the
            // download.
            binding.contentLayout.setOnClickListener(DownloadClickListener(this, item_file))

            binding.progressBar.setOnClickListener(DownloadClickListener(item_file, this))

            binding.deleteBtn.setOnClickListener(FileInfoActionListener(holder, this, item_file))
        }

        // Both holder types are ExpandableViewHolder subtypes, which supply the contentLayout and
        // binding used after the type-specific step.
        val expandableHolder: ExpandableViewHolder = holder as ExpandableViewHolder
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> bindLesson(expandableHolder as LessonViewHolder, position)
            1 -> bindFile(expandableHolder as FileViewHolder, position)
        }

        if (editMode && expandableHolder.contentLayout.translationX != 0.0f) {
            callback.refreshAdapter()
        }

        expandableHolder.binding.executePendingBindings()
    }

    /**
     * Example: lessons L1 (seqNo 1, downloaded) and L2 (seqNo 2, not downloaded), with files F10
     * and F11 of lesson 1 and F20 of lesson 2, give items [L1, F10, F11, L2]. F20 stays out until
     * L2's downloaded flag is set.
     */
    fun refreshItems() {
        @Suppress("UNCHECKED_CAST")
        val displayItems = sortType as ArrayList<RecordBase>

        // With no lessons or no files the buffer stays empty, so items becomes empty.
        displayItems.clear()
        if (!lessons.isEmpty() && !files.isEmpty()) {
            for (lesson in lessons) {
                // Carry over the flags of the rows already shown
                val shownLesson = items.firstOrNull { item -> item.seqNo == lesson.seqNo && item is Lesson } as Lesson?
                if (shownLesson != null) {
                    lesson.downloaded = shownLesson.downloaded
                    lesson.played = shownLesson.played
                }
                displayItems.add(lesson)

                // On a Lesson, downloaded decides whether its files are listed and played is the
                // checked flag. A FileInfo has its own checked flag.
                if (lesson.downloaded) {
                    for (file in files) {
                        // Flags are copied only for the lesson's own files. A file
                        // already shown keeps its own flag, and a new one becomes checked when the
                        // lesson is.
                        if (file.lessonId != lesson.seqNo) continue
                        val shownFile = items.firstOrNull { item ->
                            item.seqNo == file.seqNo && item is FileInfo
                        } as FileInfo?
                        if (shownFile != null) {
                            file.checked = shownFile.checked
                        }
                        else if (lesson.played) {
                            // This branch runs only when played is true, so a new file under an
                            // unchecked lesson keeps its own checked value.
                            file.checked = lesson.played
                        }
                        displayItems.add(file)
                    }
                }
            }
        }

        // The old list is dropped only now, after every flag has been read from it. Clearing it
        // earlier would lose the shown rows' flags before they were copied.
        items.clear()
        items.addAll(displayItems)
        notifyDataSetChanged()
    }

    /**
     * Lesson.played and FileInfo.checked act as the check flags.
     */
    fun setAllChecked(v: Boolean) {
        // Only rows in items are touched. Files of lessons whose downloaded flag is false keep
        // their checked value until refreshItems copies a checked lesson's flag to them.
        for (item in items) {
            when {
                item is FileInfo -> item.checked = v
                item is Lesson -> item.played = v
            }
        }
        notifyDataSetChanged()
    }

    fun setItems(list: List<FileInfo>) {
        val data = list.toMutableList()
        // The cast throws in MP3 mode, where sortType holds a list.
        when (sortType as DownloadTabType) {
            DownloadTabType.LESSON -> {
                if (data.size > 1)
                    // Example: orderIndex values 3, 1, 2 put the files in the order 1, 2, 3. Any
                    // other tab orders them by downloadOrder instead.
                    data.sortWith(compareBy { it.orderIndex })
            }
            else -> {
                if (data.size > 1)
                    data.sortWith(compareBy { it.downloadOrder })
            }
        }

        val data_2 = data.toMutableList()

        // While files is empty, the new list is loaded without a diff or a change notification.
        // The activity's recyclerView, when present, gets a global layout listener; this cast also
        // requires the VOD activity.
        if (files.isEmpty()) {
            files.addAll(data_2)
            val recyclerVw_next = (activity as DownloadVodFileInfoActivity).recyclerView
            if (recyclerVw_next != null) {
                recyclerVw_next.viewTreeObserver?.addOnGlobalLayoutListener(LayoutListener(this, 1))
            }
            return
        }
        // The diff is computed while files still holds the previous rows. files is swapped before
        // dispatchUpdatesTo, so the adapter already reports the new rows when the notifications
        // are applied.
        val result = DiffUtil.calculateDiff(LessonDiffCallback(this, data_2, 1))
        files.clear()
        files.addAll(data_2)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Compares with ==, so equals decides the match. Returns the first matching position in items,
     * or -1, and never looks at files.
     */
    fun indexOfItem(item: RecordBase): Int {
        var v = 0
        for (n in items) {
            if (n == item) return v
            v++
        }
        return -1
    }

}
