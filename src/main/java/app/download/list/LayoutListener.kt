package app.download.list

import android.view.ViewTreeObserver
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity

/**
 * Hooked on the VOD list's next layout: kind 0 after new lessons (the rows' lesson labels are
 * rebound), kind 1 after the first files (the rows are shown). It runs once and unhooks itself.
 */
class LayoutListener(private val adapter: DownloadListAdapter, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        (adapter.activity as DownloadVodFileInfoActivity).recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        if (kind == 0) adapter.notifyItemRangeChanged(0, adapter.itemCount) else adapter.notifyDataSetChanged()
    }
}
