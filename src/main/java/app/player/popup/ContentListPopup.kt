/*
 * Builds a full-screen popup listing content entries in a horizontal list and hands the tapped
 * entry to the callbacks function. The constructor inflates the layout, checks that its required
 * views exist and throws if any is missing. It then attaches the layout manager, divider
 * decoration and adapter to the list. A tap looks up items by the list index, casts the element to
 * MediaInfo, passes it on and closes the popup, so items must line up with the rows shown. Outside
 * touches also close it.
 */
package app.player.popup

import app.player.list.ContentListData

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import bindings.ContentListBinding

import com.alrelix.android.ebs.R
import media.MediaInfo

import app.gesture.VerticalDividerDecoration

import java.util.ArrayList

import app.main.flow.ItemClickListener

import app.gesture.addOnItemClick
import app.player.actions.PlayerType

class ContentListPopup(@JvmField val activity: Activity, // 현재 팝업을 띄울 액티비티
                       @JvmField val playType: PlayerType,
                       val contentType: Int,
                       callbacks: (MediaInfo) -> Unit
) : PopupWindow(-1, -1) {
    /**
     * Elements are typed Any but each tapped one is cast to MediaInfo; any other type throws
     * ClassCastException on tap.
     */
    @JvmField val items = ArrayList<Any>()
    val adapterLazy = lazy(ContentPopupFactory(this, 0)) // 팝업 리스트에 연결 될 adapter
    val binding: ContentListBinding
    /**
     * Each read forces the lazy on first use and repeats the cast.
     */
    val adapter get() = adapterLazy.value as ContentListData

    init {
        // Local lazy, forced once when the decoration is added to the list below.
        val decorationLazy = lazy(ContentPopupFactory(this, 1))

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.popup_content_list, null)
        // A null parent means the inflated root's layout params are ignored and the popup's
        // full-window size applies.
        contentView = root

        val contentView = contentView
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(id))

        val close = ViewBindings.findChildViewById<ImageView>(contentView, R.id.close)
            ?: throw missingView(R.id.close)
        val list = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.list)
            ?: throw missingView(R.id.list)
        // This lookup only confirms the view exists; its result is not kept.
        ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.list_layout)
            ?: throw missingView(R.id.list_layout)
        val subjectTitle = ViewBindings.findChildViewById<TextView>(contentView, R.id.subject_title)
            ?: throw missingView(R.id.subject_title)
        contentView as RelativeLayout

        binding = ContentListBinding(close, list, subjectTitle) // 레이아웃 바인딩객체 생성

        close.setOnClickListener(ItemClickListener(7, this)) // 닫기버튼 클릭 처리
        with(list) {
            // The list scrolls horizontally from the start edge.
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // The cast assumes the factory returns a VerticalDividerDecoration; any other type
            // throws here.
            addItemDecoration(decorationLazy.value as VerticalDividerDecoration)
            adapter = adapterLazy.value as ContentListData
        }

        // This runs only after the layout manager, decoration and adapter are attached to list.
        // An index outside items throws before the popup is dismissed.
        list.addOnItemClick { idx -> callbacks(items[idx] as MediaInfo); dismiss() }

        isOutsideTouchable = true // 팝업 외부 영역 터치 허용
        setBackgroundDrawable(ColorDrawable())
        // Outside touches dismiss and consume the event; all other events return false and pass
        // on.
        setTouchInterceptor { _, e -> if (e.action == MotionEvent.ACTION_OUTSIDE) { dismiss(); true } else false }
    }
}
