package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of popup_content_list that ContentListPopup binds. */
class ContentListBinding(val close: ImageView, val list: RecyclerView, val titleView: TextView)
