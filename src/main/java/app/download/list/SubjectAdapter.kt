/*
 * Shows one row per subject, with its check, edit-mode state and, when present, the progress of
 * one of its files. setItems copies an incoming list and sets each subject's check from
 * selectedIds. It then fills the list directly when it is empty, or diffs against the shown rows.
 * setAllChecked changes the checks of all shown subjects and selectedIds together. moveItem
 * reorders rows one step at a time. Stable ids come from seqNo, so diffs and moves keep each
 * holder tied to its subject.
 */
package app.download.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.FileInfo
import app.db.entity.SubjectInfo
import app.download.dialog.DownloadSwitchClickListener
import app.download.ui.SubjectItemBinding
import app.gesture.TouchListener
import listener.DownloadListAdapterListener
import app.ui.topbar.TopBarClickHandler
import com.alrelix.android.ebs.R
import constant.DownloadState
import content.FileSubjectViewModel
import kr.co.selrifen.ui.download.DownloadSubjectActivity

/**
 * Rows of the download box's subject list. subjects are the rows shown; items are the file infos
 * whose running download a row shows as its progress.
 */
class SubjectAdapter(
    @JvmField val activity: DownloadSubjectActivity,
    @JvmField val viewModel: FileSubjectViewModel,
    @JvmField val callback: DownloadListAdapterListener
) : RecyclerView.Adapter<DocumentViewHolder>() {

    @JvmField
    val subjects = ArrayList<SubjectInfo>()

    @JvmField
    val items = ArrayList<FileInfo>()

    // seqNo of the checked subjects
    @JvmField
    val selectedIds = HashSet<Int>()

    /**
     * Read only in onBindViewHolder, so a change shows on rows only once they are rebound, for
     * example through notifyItemsChanged.
     */
    var editMode: Boolean = false

    init {
        setHasStableIds(true)
    }

    /**
     * A subject with no seqNo reports -1, the value RecyclerView uses as NO_ID.
     */
    override fun getItemId(position: Int) = subjects[position].seqNo?.toLong() ?: -1L

    override fun getItemCount() = subjects.size

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = DataBindingUtil.inflate<SubjectItemBinding>(
            LayoutInflater.from(group.context),
            R.layout.download_subject_listitem,
            group,
            false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val subject = subjects[position]
        // Every bind scans all of items. A subject with no matching files gets a null progress
        // info from both firstOrNull calls.
        val files = items.filter { it.subjectId == subject.seqNo }
        val binding = holder.binding as SubjectItemBinding
        binding.selected = editMode
        binding.setSubject(subject)
        // Show the subject's downloading file, else a paused one
        binding.setProgressInfo(files.firstOrNull { it.state == DownloadState.DOWNLOADING }
            ?: files.firstOrNull { it.state == DownloadState.PAUSE })
        // The old listener is removed before isChecked is set, so restoring a recycled row's check
        // does not fire the listener of the subject that row showed before.
        binding.checkToggle.setOnCheckedChangeListener(null)
        binding.checkToggle.isChecked = subject.selected
        binding.checkToggle.setOnCheckedChangeListener(CheckChangeListener(subject, this, 0))
        binding.contentLayout.setOnClickListener(DownloadSwitchClickListener(this, subject, 3))
        binding.titleText.setOnClickListener(TopBarClickHandler(binding, this, subject, 1))
        binding.dragContainer.setOnTouchListener(TouchListener(this, holder, 1))
        // The bound values are applied at once, inside onBindViewHolder, rather than at the next
        // frame, so the row is measured with its current content.
        binding.invalidateAll()
        binding.executePendingBindings()
    }

    /**
     * The first list fills the rows directly; later lists are diffed against the shown rows.
     */
    fun setItems(list: List<SubjectInfo>) {
        // The copy keeps later changes to the caller's list out of the shown rows. The selected
        // flags, however, are set on the shared SubjectInfo objects. A subject without seqNo is
        // checked when 0 is in selectedIds.
        val data = ArrayList(list)
        data.forEach { it.selected = selectedIds.contains(it.seqNo ?: 0) }
        // Only the first fill skips the diff. An empty list arriving while rows are shown goes
        // through the diff and removes every row.
        if (subjects.isEmpty()) {
            subjects.addAll(data)
            notifyDataSetChanged()
            return
        }
        // Order matters here: the diff is computed before subjects is replaced and dispatched
        // after. This way getItemCount already reports the new size when RecyclerView receives the
        // updates.
        val result = DiffUtil.calculateDiff(LessonDiffCallback(this, data, 0))
        subjects.clear()
        subjects.addAll(data)
        result.dispatchUpdatesTo(this)
    }

    /**
     * The flag and selectedIds are changed together, so the checks survive the next setItems.
     * Subjects with no seqNo all share the key 0.
     */
    fun setAllChecked(checked: Boolean) {
        for (subject in subjects) {
            subject.selected = checked
            if (checked) selectedIds.add(subject.seqNo ?: 0) else selectedIds.remove(subject.seqNo ?: 0)
        }
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row in place, keeping holders and stable ids, for example after editMode or
     * items change.
     */
    fun notifyItemsChanged() {
        notifyItemRangeChanged(0, subjects.size)
    }

    /**
     * For example, moving from 0 to 2 on [A, B, C] removes A, leaving [B, C], then inserts it at
     * 2, giving [B, C, A]. One move is then announced.
     */
    fun moveItem(from: Int, to: Int) {
        subjects.add(to, subjects.removeAt(from))
        notifyItemMoved(from, to)
    }
}
