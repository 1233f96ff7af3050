package app.gesture

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports taps on the list's items to [onClick] with the item's position (-1 when it has none).
 */
fun RecyclerView.addOnItemClick(onClick: (Int) -> Unit) =
    addOnItemTouchListener(RecyclerTouchListener(context, this, ItemClickAdapter(onClick)))
