/*
 * After a one-second delay, reads end-of-lesson event data from the intent and, if present, fires
 * it through HybridInterface.
 */
package app.bridge2

import android.content.Intent
import kotlinx.coroutines.delay
import kr.co.selrifen.httpapiraw.EndOfLessEventData
import kr.co.selrifen.hybridbase.HybridInterface

class EndOfEventDataCoroutine(
    private val intent: Intent,
) {
    suspend fun run() {
        delay(1000)
        // A missing or null extra skips the event entirely.
        intent.getParcelableExtra<EndOfLessEventData>("KEY_EXTRA_END_OF_EVENT_DATA")?.let {
            HybridInterface.runWithWebViewInfo(EndOfLessonEventFire(it))
        }
    }
}
