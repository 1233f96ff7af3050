package swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.download.list.SubjectAdapter

/**
 * Swipe left slides a row's content open (up to its content width) to uncover its delete button.
 * With a subject adapter, rows in edit mode are dragged by their handle to reorder the list.
 */
class SwipeCallback(private val adapter: SubjectAdapter?) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = viewHolder as? ExpandableItem ?: return 0
        // An expanded row (edit mode) only drags; a collapsed one only swipes.
        if (item.isExpanded) {
            return makeMovementFlags(if (adapter != null) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)
        }
        return makeMovementFlags(0, ItemTouchHelper.LEFT)
    }

    // Drags start from the row's handle (TouchListener), not from a long press.
    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter ?: return false
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val item = viewHolder as? ExpandableItem
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && item != null) {
            // The content stops once the delete button under it is uncovered.
            item.contentLayout.translationX = maxOf(dX, -item.contentWidth.toFloat())
            return
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
