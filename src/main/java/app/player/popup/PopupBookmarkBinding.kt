package app.player.popup

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * View binding of popup_bookmark as BookmarkPopup looks its views up: the append and close
 * buttons, the bookmark list and the layout around it.
 */
class PopupBookmarkBinding(
    @JvmField val append: LinearLayout,
    @JvmField val close: ImageView,
    @JvmField val listView: RecyclerView,
    @JvmField val listLayout: LinearLayout,
)
