/*
 * Builds a full-screen popup that shows bookmark positions in a horizontal list. The constructor
 * sorts and numbers the given positions into datas, inflates the layout, looks up its four
 * required views and throws if any is absent. It then sizes margins from the constructor arguments
 * and wires the close and append buttons and the adapter's item click and item action handlers.
 * Touches outside the popup dismiss it. pendingSelection and callback keep their initial values
 * during construction.
 */
package app.player.popup

import app.player.list.BookmarkListState

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import media.IndexedOffset

import com.alrelix.android.ebs.R


import app.gesture.VerticalDividerDecoration

import java.util.ArrayList

import kr.co.selrifen.ui.player.PlayerActivity

import app.player.actions.PlayerNavigator


class BookmarkPopup(
    @JvmField val activity: PlayerActivity,
    rightMargin: Int,
    bottomMargin: Int,
    list: List<Long>
    ) : PopupWindow(-1,-1) {

    @JvmField var pendingSelection: Boolean = false
    @JvmField var callback: PlayerNavigator? = null
    /**
     * For input [300, 100, 300] this holds (1, 100), (2, 300), (3, 300): duplicates stay and each
     * gets its own number.
     */
    @JvmField val datas = ArrayList<IndexedOffset>()
    /**
     * Each lazy runs its factory on the first value access; both are read in init, so the adapter
     * and decoration exist before the constructor returns.
     */
    @JvmField val adapterLazy = lazy(PopupDataFactory(this, 0))
    val decorationLazy = lazy(PopupDataFactory(this, 1))
    @JvmField val binding: PopupBookmarkBinding

    init {
        // 정렬된 순서대로 1부터 번호를 매긴다
        datas.addAll(
            list.sorted()
                .mapIndexed { index, value -> IndexedOffset(index + 1, value) }
        )

        // With a null parent the inflated root's own layout params are not applied, so the popup's
        // full-window size governs.
        val rootView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.popup_bookmark, null)
        contentView = rootView

        val root = contentView
        // The exception names the missing view's resource, so a layout without one of the views
        // makes construction fail with that name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val append = ViewBindings.findChildViewById<LinearLayout>(root, R.id.append)
            ?: throw missingView(R.id.append)
        val close = ViewBindings.findChildViewById<ImageView>(root, R.id.close)
            ?: throw missingView(R.id.close)
        val bookmarkList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.list)
            ?: throw missingView(R.id.list)
        val listLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.list_layout)
            ?: throw missingView(R.id.list_layout)
        // The cast only checks the root type; a root that is not a RelativeLayout throws
        // ClassCastException here.
        root as RelativeLayout
        binding = PopupBookmarkBinding(append, close, bookmarkList, listLayout)

        // One rightMargin value serves as the close button's right margin, the append button's
        // left margin and the list's horizontal padding, so both sides stay symmetric.
        close.setOnClickListener(PopupClickListener(this, 0))
        (close.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = rightMargin
        (append.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = rightMargin
        listLayout.setPadding(rightMargin, 0, rightMargin, bottomMargin)
        append.setOnClickListener(PopupClickListener(this, 1))
        with(bookmarkList) {
            // With no item animator, list changes show without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(decorationLazy.value as VerticalDividerDecoration)
            // The cast assumes the factory's result is a BookmarkListState; a different type
            // throws here.
            val value = adapterLazy.value as BookmarkListState
            value.onItemClick = ItemActionHandler(this@BookmarkPopup, 0)
            value.onItemAction = ItemActionHandler(this@BookmarkPopup, 1)
            adapter = value
        }

        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        // Outside touches dismiss and consume the event; every other event returns false so normal
        // dispatch goes on.
        setTouchInterceptor { _, e -> if (e.action == MotionEvent.ACTION_OUTSIDE) { dismiss(); true } else false }
    }

}
