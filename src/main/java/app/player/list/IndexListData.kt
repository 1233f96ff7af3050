package app.player.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appui.ViewHelper
import com.alrelix.android.ebs.R
import media.IndexInfo2

/**
 * The index list popup's adapter (IndexListPopup's items, filled by the caller before it notifies
 * the change): one row per index mark, its time and title.
 */
class IndexListData(private val items: List<Any?>) : RecyclerView.Adapter<IndexListData.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.index_time)
        val title: TextView = view.findViewById(R.id.index_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_index_list, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mark = items[position] as IndexInfo2
        holder.time.text = ViewHelper.formatTime(false, mark.position)
        holder.title.text = mark.title
    }
}
