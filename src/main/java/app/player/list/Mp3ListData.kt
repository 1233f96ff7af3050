package app.player.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrelix.android.ebs.R
import media.MediaInfo

/**
 * The MP3 list popup's adapter (Mp3ListPopup's items): one row per file, its title and date, as
 * wide as an MP3 list item.
 */
class Mp3ListData(private val items: List<Any?>) : RecyclerView.Adapter<ContentListData.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentListData.Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_content_list, parent, false)
        view.layoutParams.width = parent.resources.getDimensionPixelSize(R.dimen.player_mp3_content_list_item_width)
        return ContentListData.Holder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ContentListData.Holder, position: Int) {
        val item = items[position] as MediaInfo
        holder.title.text = item.mediaTitle
        holder.date.text = item.registrationDate
    }
}
