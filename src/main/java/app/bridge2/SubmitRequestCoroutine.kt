package app.bridge2

import bg.h_2
import kr.co.selrifen.BaseActivity

class SubmitRequestCoroutine(
    private val activity: BaseActivity,
    private val session: h_2,
    private val items: List<PermissionGroup>,
    private val tag: String,
    private val label: String,
) {
    /**
     * Forwards session, groups, tag and label unchanged to the activity's permission request.
     */
    suspend fun run() {
        activity.requestPermissions(session, items, tag, label)
    }
}
