/*
 * Shows one file's download status as an icon, a quality label and a progress bar, inflated from a
 * layout into this LinearLayout. Both constructors call initViews, which inflates the container
 * and binds the child views. setView then reads a FileInfo's state, quality and progress and
 * writes them into those views, so it relies on initViews having assigned every lateinit field
 * first.
 */
package kr.co.selrifen.ui.download.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alrelix.android.ebs.R
import constant.DownloadQuality
import constant.DownloadState
import app.db.entity.FileInfo

class DownloadProgressView : LinearLayout {

    /**
     * These fields are assigned only in initViews, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statusIcon: ImageView
    lateinit var qualityText: TextView
    lateinit var progressBar: ProgressBar
    lateinit var containerView: View

    /**
     * Both constructors need a non-null AttributeSet, so the view is built from XML inflation
     * rather than from code with a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so inflate returns the layout's own root, which addView then adds
        // as this view's only child.
        containerView = inflater.inflate(R.layout.custom_download_progress, this, false)
        progressBar = containerView.findViewById(R.id.downloadProgressView) as ProgressBar
        qualityText = containerView.findViewById(R.id.downloadQualityView) as TextView
        statusIcon = containerView.findViewById(R.id.statusImageView) as ImageView
        containerView.findViewById(R.id.downloadProgressLayout) as FrameLayout

        addView(containerView)
    }
    fun setView(item: FileInfo?){
        // INVISIBLE rather than GONE keeps the row's space when there is no item, so list rows
        // keep the same height.
        containerView.setVisibility(if (item == null) View.INVISIBLE else View.VISIBLE)
        if (item != null) {

            when (item.state) {
                DownloadState.DOWNLOADING -> statusIcon.setBackgroundResource(R.drawable.list_btn_stop)
                // 중지
                DownloadState.FILE_NOT_FOUND -> statusIcon.setBackgroundResource(R.drawable.list_btn_error)
                // 에러
                DownloadState.SUCCESS -> statusIcon.setBackgroundResource(R.drawable.list_btn_comp)
                // 완료
                DownloadState.WAIT -> statusIcon.setBackgroundResource(R.drawable.list_btn_play)
                // 시작
                DownloadState.PAUSE -> statusIcon.setBackgroundResource(R.drawable.list_btn_pause)
                // 일시정지
                DownloadState.DELETE -> statusIcon.setBackgroundResource(R.drawable.list_btn_dis)
                // NONE changes nothing, so the icon keeps whatever background an earlier call gave
                // it.
                DownloadState.NONE -> {}

            }
            // Alpha carries over between calls, so every state other than DELETE must set it back
            // to fully opaque after a dimmed item.
            when (item.state) {
                DownloadState.DELETE -> containerView.alpha = 0.5F
                else -> if(containerView.alpha != 1.0F) containerView.alpha = 1.0F
            }
            // Any quality other than the three listed, null included if the type allows it, shows
            // the MP4_500 label.
            qualityText.text = when(item.quality){
                DownloadQuality.MP4_1000 -> context.getString(R.string.download_quality_mp4_1000)
                DownloadQuality.MP4_500 -> context.getString(R.string.download_quality_mp4_500)
                DownloadQuality.MP3 -> context.getString(R.string.download_quality_mp3)
                else -> context.getString(R.string.download_quality_mp4_500)
            }
            // ProgressBar.progress takes an Int, so the item's progress is converted with toInt.
            progressBar.progress = item.progress.toInt()
            progressBar.invalidate()
        }
    }

}
