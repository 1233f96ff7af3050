/*
 * Shows a full-screen end-of-content popup with a back button and a move button. The constructor
 * clips the window to the screen, inflates the layout, checks that both buttons exist and wires
 * their clicks. It also sets the back button's right margin from the argument. countDownTimer is
 * null after construction. dismiss cancels and clears whatever timer is held there, so a timer
 * stored in it stops whenever the popup closes, including on an outside touch.
 */
package app.player.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import android.view.MotionEvent
import androidx.viewbinding.ViewBindings

import app.callback.PopupTarget

import com.alrelix.android.ebs.R

import kr.co.selrifen.ui.player.PlayerActivity

import layouts.EndOfEventBinding

class EndOfEventPopup(
    val playerActivity: PlayerActivity,
    rightMargin: Int
) : PopupWindow(-1, -1) {
  @JvmField var callback: PopupTarget? = null
  var countDownTimer: NextPlayCountdown? = null
  val controls: EndOfEventBinding

  init {
    // Clipping keeps the popup inside the screen area.
    isClippingEnabled = true
    // setIsClippedToScreen (API 29) is only reached on API 29 and later.
    if (Build.VERSION.SDK_INT >= 29) {
      setIsClippedToScreen(true)
    }

    val rootView =
        (playerActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.popup_end_of_final_event,
            null
        )
    contentView = rootView

    val root = contentView
    fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    val back = ViewBindings.findChildViewById<ImageView>(root, R.id.back)
        ?: throw missingView(R.id.back)
    val btnMove = ViewBindings.findChildViewById<ImageButton>(root, R.id.btn_move)
        ?: throw missingView(R.id.btn_move)
    root as RelativeLayout
    controls = EndOfEventBinding(back, btnMove)

    // Both buttons share one listener type, told apart by the 0 and 1 arguments.
    back.setOnClickListener(PopupButtonClick(this@EndOfEventPopup,0))
    btnMove.setOnClickListener(PopupButtonClick(this@EndOfEventPopup,1))

    // Assigning the params back after changing the margin makes the view lay itself out again with
    // the new value.
    with(back.layoutParams as ViewGroup.MarginLayoutParams) {
      this.rightMargin = rightMargin
      back.layoutParams = this
    }

    isOutsideTouchable = true
    setBackgroundDrawable(ColorDrawable())
    // dismiss here is the override below, so an outside touch also cancels the countdown.
    setTouchInterceptor { _, e -> if (e.action == MotionEvent.ACTION_OUTSIDE) { dismiss(); true } else false }
  }

  /**
   * Setting the field to null after cancel means a second dismiss skips the cancel step.
   */
  override fun dismiss() {
    countDownTimer?.let {
      it.cancel()
      countDownTimer = null
    }

    super.dismiss()
  }

}
