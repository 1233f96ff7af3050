package app.bridge2

import app.jallarel.web.JallaRelHolder
import appui.createJsonConfig
import kr.co.selrifen.httpapiraw.EndOfLessEventData
import kr.co.selrifen.hybridbase.HybridRawEvent
import timber.log.Timber

/**
 * Run once per registered web view: sends the end-of-lesson data, as JSON, in a
 * "playerappbnrclicked" raw event to the web view's hybrid interface (none attached: not sent).
 */
class EndOfLessonEventFire(private val data: EndOfLessEventData) : (JallaRelHolder) -> Unit {
    override fun invoke(holder: JallaRelHolder) {
        val event = HybridRawEvent("playerappbnrclicked",
            createJsonConfig().adapter(EndOfLessEventData::class.java).toJson(data))
        holder.hybridInterface?.fireRawEvent(event)
        Timber.d(null as String?, *arrayOfNulls<Any>(0))
    }
}
