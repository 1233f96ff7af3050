package app.player.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appui.ViewHelper
import com.alrelix.android.ebs.R
import media.IndexedOffset

/**
 * The bookmark popup's adapter (BookmarkPopup's datas, copied into items by the popup): one row per
 * bookmark, its number and time. Both callbacks get the bookmark's number: the delete mark calls
 * onItemClick (the popup removes it), the row calls onItemAction (the popup seeks to it).
 */
class BookmarkListState : RecyclerView.Adapter<BookmarkListState.Holder>() {
    @JvmField var items = ArrayList<Any?>()
    var onItemClick: ((Int) -> Any?)? = null
    var onItemAction: ((Int) -> Any?)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.bookmark_number)
        val time: TextView = view.findViewById(R.id.bookmark_time)
        val delete: ImageView = view.findViewById(R.id.bookmark_delete)
    }

    fun notifyChanged() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark_list, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bookmark = items[position] as IndexedOffset
        holder.number.text = bookmark.index.toString()
        holder.time.text = ViewHelper.formatTime(false, bookmark.offset)
        holder.delete.setOnClickListener { onItemClick?.invoke(bookmark.index) }
        holder.itemView.setOnClickListener { onItemAction?.invoke(bookmark.index) }
    }
}
