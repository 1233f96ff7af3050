package app.player.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.actions.PlayerType
import com.alrelix.android.ebs.R
import media.MediaInfo

/**
 * The content list popup's adapter (ContentListPopup's items, the play list, filled by the caller
 * before it notifies the change): one row per item, its title and date, as wide as the
 * play type's list item (MP3 or lesson).
 */
class ContentListData(private val playType: PlayerType, private val items: List<Any?>) :
    RecyclerView.Adapter<ContentListData.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.content_title)
        val date: TextView = view.findViewById(R.id.content_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_content_list, parent, false)
        val width = if (playType.isMp3Type) R.dimen.player_mp3_content_list_item_width else R.dimen.player_function_content_list_item_width
        view.layoutParams.width = parent.resources.getDimensionPixelSize(width)
        return Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as MediaInfo
        holder.title.text = item.mediaTitle
        holder.date.text = item.registrationDate
    }
}
