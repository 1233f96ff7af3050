package kr.co.selrifen.ui.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTimeBar
import app.player.popup.RepeatState

/**
 * The control bar's seek bar with an A-B repeat range: repeatStartPosition/repeatEndPosition are
 * the marks as set (-1 = none), repeatStart/repeatEnd the range in order, and repeatMode follows
 * from the marks (none: REPEAT_OFF, start only: REPEAT_NEED_END_POSITION, both: REPEAT_ON). The
 * range is drawn over the bar.
 */
@UnstableApi
class RepeatTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DefaultTimeBar(context, attrs) {
    var repeatStartPosition = -1L
    var repeatEndPosition = -1L
    private var durationMs = 0L
    private val rangePaint = Paint().apply { color = Color.argb(0x80, 0xff, 0xc1, 0x07) }

    val repeatStart: Long
        get() = if (repeatEndPosition >= 0) minOf(repeatStartPosition, repeatEndPosition) else repeatStartPosition

    val repeatEnd: Long
        get() = if (repeatEndPosition >= 0) maxOf(repeatStartPosition, repeatEndPosition) else -1L

    val repeatMode: RepeatState
        get() = when {
            repeatStartPosition < 0 -> RepeatState.REPEAT_OFF
            repeatEndPosition < 0 -> RepeatState.REPEAT_NEED_END_POSITION
            else -> RepeatState.REPEAT_ON
        }

    override fun setDuration(duration: Long) {
        durationMs = duration
        super.setDuration(duration)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (repeatStartPosition < 0 || durationMs <= 0) return
        val left = paddingLeft.toFloat()
        val span = (width - paddingLeft - paddingRight).toFloat()
        val from = left + span * repeatStart / durationMs
        // With only the start mark set, a thin mark is drawn at it.
        val to = if (repeatEndPosition >= 0) left + span * repeatEnd / durationMs else from + 4f
        canvas.drawRect(from, height * 0.3f, to, height * 0.7f, rangePaint)
    }
}
