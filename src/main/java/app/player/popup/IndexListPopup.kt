/*
 * Shows a full-screen popup listing index entries horizontally and forwards a tapped entry to
 * selectHandler. After inflating the layout and checking its required views, the constructor
 * attaches the layout manager, divider decoration and adapter. A tap reads the entry's position
 * from items at the tapped index. When a repeat range is set through selectedStart and
 * selectedEnd, positions outside it are refused with a toast. Otherwise the handler runs and the
 * popup closes. Outside touches also dismiss it.
 */
package app.player.popup

import app.player.list.IndexListData

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.alrelix.android.ebs.R
import android.widget.Toast

import app.gesture.VerticalDividerDecoration

import java.util.ArrayList

import app.main.flow.ItemClickListener

import app.player.actions.IndexSelectHandler
import app.gesture.addOnItemClick
import media.IndexInfo2

class IndexListPopup(
    @JvmField val activity: Activity,
    selectHandler: IndexSelectHandler
) : PopupWindow(-1, -1) {
    /**
     * Tapped elements are cast to IndexInfo2, so any other type throws on tap; the list index must
     * match the shown row.
     */
    @JvmField val items = ArrayList<Any>()
    val adapterLazy = lazy(PlaylistFactory(this, 0))
    /**
     * Example: with start 1000 and end 5000, a tap on position 5000 passes while 6000 shows the
     * toast; with start left at -1 every position passes.
     */
    var selectedStart: Long = -1L
    var selectedEnd: Long = -1L

    init {
        val decorationLazy = lazy(PlaylistFactory(this, 1))

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null parent means the inflated root's layout params are ignored, so the popup's
        // full-window size applies.
        val root = inflater.inflate(R.layout.popup_index_list, null)
        contentView = root

        val contentView = this.contentView
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

        val close = ViewBindings.findChildViewById<ImageView>(contentView, R.id.close)
            ?: throw missingView(R.id.close)
        val list = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.list)
            ?: throw missingView(R.id.list)
        // This lookup only confirms the view exists; the result is discarded.
        ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.list_layout)
            ?: throw missingView(R.id.list_layout)
        contentView as RelativeLayout

        close.setOnClickListener(ItemClickListener(8, this))

        val lm = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        list.layoutManager = lm
        // The casts assume the factory results have these types; any other type throws
        // ClassCastException here.
        list.addItemDecoration(decorationLazy.value as VerticalDividerDecoration)
        list.adapter = adapterLazy.value as IndexListData

        list.addOnItemClick { idx ->
            val selected = (items[idx] as IndexInfo2).position
            // A negative selectedStart means no repeat range is set, so any index is accepted. The
            // bounds are inclusive; outside them the toast shows and the popup stays open.
            if (selectedStart >= 0L && (selected < selectedStart || selectedEnd < selected)) {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "구간반복 구간에서만 탐색이 가능합니다.", 0).show()
            } else {
                // The handler receives the list index and the entry's position; the popup closes after it returns.
                selectHandler.invoke(idx, selected)
                dismiss()
            }
        }

        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        // Outside touches dismiss and consume the event; other events return false and dispatch
        // normally.
        setTouchInterceptor { _, e -> if (e.action == MotionEvent.ACTION_OUTSIDE) { dismiss(); true } else false }
    }
}
