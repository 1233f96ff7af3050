package listener

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.db.entity.FileInfo
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import app.download.dialog.Mp3AddToPlayerContinuation
import app.download.dialog.VodPlayContinuation
import appui.NetworkHelper
import kotlinx.coroutines.launch
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity
import kr.co.selrifen.ui.download.DownloadSubjectActivity
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity
import swipe.ExpandableItem

/**
 * The download screens' list listener (the adapters' callback). Tag 13 belongs to the mp3 file
 * list, tag 14 to the subject list, and any other tag to the vod file list; target is that screen.
 */
class DownloadListAdapterListener(@JvmField val tag: Int, @JvmField val target: Any) {

    /** Slides every swiped-open row of the screen's list shut. */
    fun refreshAdapter() {
        val list: RecyclerView? = when (tag) {
            13 -> (target as DownloadMp3FileInfoActivity).binding?.fileList
            14 -> (target as DownloadSubjectActivity).binding?.recyclerView
            else -> (target as DownloadVodFileInfoActivity).binding?.subjectList
        }
        list ?: return
        for (i in 0 until list.childCount) {
            (list.getChildViewHolder(list.getChildAt(i)) as? ExpandableItem)?.contentLayout?.translationX = 0f
        }
    }

    /**
     * Counts the flagged rows and turns select-all on only when every row is flagged. An empty
     * list gives 0 == 0, so select-all comes out true.
     */
    fun updateSelectionCount() {
        if (tag == 13) {
            val activity = target as DownloadMp3FileInfoActivity
            val items = activity.mp3FileInfoAdapter.items
            // Only FileInfo (checked) and LessonInfo2 (played) can count as selected.
            val size = items.count { (it is FileInfo && it.checked) || (it is LessonInfo2 && it.played) }
            activity.binding?.apply {
                setItemCount(size)
                setSelectAll(items.size == size)
            }
            return
        }
        val activity = target as DownloadVodFileInfoActivity
        val files = activity.vodFileInfoAdapter.files
        val size = files.count { it.checked }
        activity.binding?.apply {
            setItemCount(size)
            setAllChecked(files.size == size)
        }
    }

    /** The subject list recounts its selected subjects; the file lists recount their rows. */
    fun onSelectAllClicked(view: View) {
        if (tag != 14) {
            updateSelectionCount()
            return
        }
        val activity = target as DownloadSubjectActivity
        val subjects = activity.subjectAdapter.subjects
        val size = subjects.count { it.selected }
        activity.binding?.apply {
            setItemCount(size)
            setAllChecked(subjects.size == size)
        }
    }

    /**
     * An mp3 file goes to the audio player and a vod file is played, each under the dim; a subject
     * opens its file list unless the list is in edit mode or the screen is not started.
     */
    fun onItemSelected(item: Any) {
        when (tag) {
            13 -> {
                val activity = target as DownloadMp3FileInfoActivity
                activity.setDimVisible(true)
                activity.coroutineScope.launch(block = Mp3AddToPlayerContinuation(activity, item as FileInfo))
            }
            14 -> {
                val subject = item as SubjectInfo
                val activity = target as DownloadSubjectActivity
                val binding = activity.binding ?: return
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || binding.editable) return
                // When the popup is showing, its busy flag is cleared before leaving this screen.
                val popup = activity.viewModel
                if (popup?.isBusy?.value == true) {
                    popup.isBusy.value = false
                }
                val activityClass = when (subject.subjectType) {
                    SubjectType.VOD -> DownloadVodFileInfoActivity::class.java
                    SubjectType.MP3 -> DownloadMp3FileInfoActivity::class.java
                    else -> return
                }
                val intent = Intent(activity, activityClass)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtra("SUBJECT_ID_KEY", subject.seqNo)
                NetworkHelper.tryStartActivity(activity, intent)
                refreshAdapter()
            }
            else -> {
                val activity = target as DownloadVodFileInfoActivity
                activity.setDimVisible(true)
                activity.coroutineScope.launch(block = VodPlayContinuation(activity, item as FileInfo))
            }
        }
    }
}
