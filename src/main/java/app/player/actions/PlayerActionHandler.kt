/*
 * Acts as a one-argument function whose behaviour is chosen by kind, fixed at construction; the
 * argument is ignored. The secondary constructor sets kind to 1, which hides the apply button and
 * shows a confirmation dialog. Kind 0 toggles an orientation lock, using the activity's
 * isVisibleOnScreen flag as the lock state. Any other kind opens a lesson list. TYPE_MP3 navigates
 * to a lesson-list page. Other types where isMp3Type() holds show Mp3ListPopup. All remaining
 * types show ContentListPopup. Both popups are filled from the controller's play list and scrolled
 * to the current item.
 */
package app.player.actions

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.ui.PlayerLayoutBinding
import app.player.popup.ContentListPopup
import app.player.popup.Mp3ListPopup
import com.alrelix.android.ebs.R
import app.player.popup.showOver
import kr.co.selrifen.ui.player.PlayerActivity

class PlayerActionHandler(
    private val activity: PlayerActivity,
    private val layoutBinding: PlayerLayoutBinding,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(layoutBinding: PlayerLayoutBinding, activity: PlayerActivity) :
            this(activity, layoutBinding, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                // Subject application finished
                layoutBinding.subjectApplyView.bindingView.applyButton.visibility = View.GONE
                activity.createDialog(
                    "수강 신청이 완료 되었습니다.",
                    PlayerViewCallback(activity, 8)
                )?.show()
            }
            0 -> {
                // Toggle the orientation lock and update the label
                layoutBinding.apply {
                    // isVisibleOnScreen serves as the lock state here: true means locked, and the
                    // label then offers unlocking.
                    activity.isVisibleOnScreen = !activity.isVisibleOnScreen
                    if (activity.isVisibleOnScreen) {
                        // Lock to the current orientation
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            // The SENSOR_ variants fix the axis but still allow the 180-degree
                            // flip, so portrait can turn into reverse portrait.
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        } else {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        }
                        orientationLabel.text = "방향고정해제"
                    } else {
                        // Unlock orientation
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                        orientationLabel.text = "방향고정"
                    }
                }
            }
            else -> {
                // Tested before isMp3Type(), so TYPE_MP3 never reaches the Mp3ListPopup branch.
                if (activity.playType == PlayerType.TYPE_MP3) {
                    layoutBinding.contentLayer.setBackgroundColor(Color.TRANSPARENT)
                    val state = activity.playerController?.currentItem
                    // Without a current item nothing opens, though the background has already been
                    // made transparent.
                    if (state != null) {
                        // The query carries the subject id, the apply id, the current lesson id
                        // and the quality, inserted without URL encoding.
                        val url = "https://www.lectures.example/newApp/lectureDetail/lessonList" +
                                "?sbjtId=${activity.subjectId}" +
                                "&sbjtapplyId=${activity.subjectApplyId}" +
                                "&lessonId=${state.lessonId}" +
                                "&playMedGbn=${activity.quality}"
                        activity.navigate(url, "", true)
                        // With subtitles enabled, the control layer is hidden as the page opens.
                        if (activity.isSubtitleEnabled()) {
                            layoutBinding.controlLayer.visibility = View.GONE
                        }
                    }
                } else if (activity.playType.isMp3Type()) {
                    // Any open popup is dismissed first; the new popup replaces it in currentPopup
                    // at the end.
                    activity.currentPopup?.dismiss()
                    // Without a play list the handler returns right after the dismiss, so no popup
                    // is left open.
                    val playList = activity.playerController?.playList ?: return
                    val type = activity.playType
                    val x = activity.getHorizontalOffset()
                    activity.getVerticalOffset()
                    val callback = MediaSelectHandler(activity, 1) as (media.MediaInfo) -> Unit
                    val popup = Mp3ListPopup(activity, type, x, callback)
                    val currentItem = activity.playerController?.currentItem!!
                    // Fill the list and scroll the current item to the center
                    val items = popup.items
                    items.clear()
                    items.addAll(playList)
                    popup.adapter.notifyDataSetChanged()
                    val currentSelect = playList.indexOf(currentItem)
                    val act = popup.activity
                    val measureText = act.resources.getDimension(R.dimen.player_mp3_content_list_item_width).toInt()
                    val layoutManager = popup.contentListPopupBinding.list.layoutManager as LinearLayoutManager
                    // The offset centres the current item: half the window width, minus
                    // popupWidth, minus half an item width. For example, width 1080, popupWidth 40
                    // and item width 200 give 540 - 40 - 100 = 400 px.
                    layoutManager.scrollToPositionWithOffset(
                        currentSelect,
                        (act.window.decorView.width / 2) - popup.popupWidth - (measureText / 2)
                    )
                    popup.showOver(act, PlayerViewCallback(activity, 12))
                    activity.currentPopup = popup
                } else {
                    // Of the three list branches, only this one checks the activity's lifecycle
                    // before building a popup.
                    if (activity.isFinishing || activity.isDestroyed || activity.isReleased) return
                    activity.currentPopup?.dismiss()
                    val playList1 = activity.playerController?.playList ?: return
                    val type1 = activity.playType
                    val x1 = activity.getHorizontalOffset()
                    activity.getVerticalOffset()
                    val callback = MediaSelectHandler(activity, 0) as (media.MediaInfo) -> Unit
                    val contentPopup = ContentListPopup(activity, type1, x1, callback)
                    val subjectTitle = activity.subjectTitle
                    val currentItem = activity.playerController?.currentItem!!
                    // Fill the list, set the title and scroll the current item to the center
                    val items = contentPopup.items
                    items.clear()
                    items.addAll(playList1)
                    val bindingView = contentPopup.binding
                    (bindingView.titleView as TextView).text = subjectTitle
                    contentPopup.adapter.notifyDataSetChanged()
                    val playList2 = playList1.indexOf(currentItem)
                    val act = contentPopup.activity
                    val measureText1 = act.resources.getDimension(R.dimen.player_function_content_list_item_width).toInt()
                    val layoutManager = (bindingView.list as RecyclerView).layoutManager as LinearLayoutManager
                    // This is the same centring as the MP3 popup, with contentType subtracted in
                    // place of popupWidth. For example, width 1440, contentType 60 and item width
                    // 300 give 720 - 60 - 150 = 510 px.
                    layoutManager.scrollToPositionWithOffset(
                        playList2,
                        (act.window.decorView.width / 2) - contentPopup.contentType - (measureText1 / 2)
                    )
                    if (activity.isSubtitleEnabled()) {
                        activity.layoutBinding.controlLayer.visibility = View.GONE
                    }
                    contentPopup.showOver(act, PlayerViewCallback(activity, 14))
                    activity.currentPopup = contentPopup
                }
            }
        }
    }
}
