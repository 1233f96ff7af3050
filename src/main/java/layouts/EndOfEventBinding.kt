package layouts

import android.widget.ImageButton
import android.widget.ImageView

/** The views of popup_end_of_final_event that EndOfEventPopup binds. */
class EndOfEventBinding(val back: ImageView, val btnMove: ImageButton)
