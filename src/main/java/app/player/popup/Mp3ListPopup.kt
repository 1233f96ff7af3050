/*
 * Inflates popup_content_list and checks that the close button, list, list layout and subject
 * title exist. Close dismisses the popup through ItemClickListener kind 9. The list scrolls
 * horizontally with a divider, and picking a row hands that row's MediaInfo to callbacks and then
 * closes the popup. Touches outside also dismiss it. The adapter and the divider come lazily from
 * ContentDataFactory kinds 0 and 1.
 */
package app.player.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.gesture.VerticalDividerDecoration
import app.gesture.addOnItemClick
import app.main.flow.ItemClickListener
import app.player.actions.PlayerType
import app.player.list.Mp3ListData
import bindings.ContentListBinding
import com.alrelix.android.ebs.R
import media.MediaInfo

/**
 * The MP3 play list, on the content list layout; like ContentListPopup it covers the window.
 * popupWidth is the horizontal offset the caller centres the current item with.
 */
class Mp3ListPopup(
    @JvmField val activity: Activity,
    val playType: PlayerType,
    val popupWidth: Int,
    callbacks: (MediaInfo) -> Unit
) : PopupWindow(-1, -1) {
    /**
     * Row clicks index into this list; an entry that is not a MediaInfo makes a click throw
     * ClassCastException.
     */
    @JvmField val items = ArrayList<Any>()
    val adapterLazy = lazy(ContentDataFactory(this, 0))
    /**
     * The lazy value is cast, so the kind-0 factory must produce an Mp3ListData.
     */
    val adapter get() = adapterLazy.value as Mp3ListData
    val contentListPopupBinding: ContentListBinding

    init {
        val decorationLazy = lazy(ContentDataFactory(this, 1))

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.popup_content_list, null)
        val root = contentView
        // A required view missing from the layout throws a NullPointerException naming its
        // resource. The binding is only built when all four views are found.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val close = ViewBindings.findChildViewById<ImageView>(root, R.id.close) ?: throw missingView(R.id.close)
        val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.list) ?: throw missingView(R.id.list)
        // list_layout is only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.list_layout) ?: throw missingView(R.id.list_layout)
        val subjectTitle = ViewBindings.findChildViewById<TextView>(root, R.id.subject_title)
            ?: throw missingView(R.id.subject_title)
        root as RelativeLayout
        contentListPopupBinding = ContentListBinding(close, list, subjectTitle)

        close.setOnClickListener(ItemClickListener(9, this))
        list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        list.addItemDecoration(decorationLazy.value as VerticalDividerDecoration)
        list.adapter = adapter
        // An index outside items throws before the popup is dismissed.
        list.addOnItemClick { idx -> callbacks(items[idx] as MediaInfo); dismiss() }

        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        // With isOutsideTouchable set, outside touches arrive as ACTION_OUTSIDE, which is turned
        // into a dismiss and consumed. Other events return false and are handled as usual.
        setTouchInterceptor { _, e -> if (e.action == MotionEvent.ACTION_OUTSIDE) { dismiss(); true } else false }
    }
}
