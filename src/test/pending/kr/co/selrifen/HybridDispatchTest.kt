package kr.co.selrifen

import android.os.Looper
import android.webkit.WebView
import kr.co.selrifen.hybridbase.HybridFunctionFactory
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.hybridfunction.DownloadFunction
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.hybridfunction.OpenPlayerFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Parked until hybridbase builds (it waits for JallaRelHolder): a page's JSON through
 * EBSiHybridInterface.callRaw, the app's Moshi (createJsonConfig) and the function's Request adapter.
 */
@RunWith(RobolectricTestRunner::class)
class HybridDispatchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val bridge = EBSiHybridInterface(app, WebView(app))
    private var got: HybridRequest? = null

    private fun call(name: String, json: String): HybridRequest? {
        got = null
        bridge.callRaw(name, json)
        shadowOf(Looper.getMainLooper()).idle()
        return got
    }

    @Test
    fun downloadAndOpenPlayerRequestsReachTheirFunctions() {
        bridge.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(DownloadFunction.NAME,
            DownloadFunction::class.java, DownloadFunction.Request::class.java) { setConsumer { got = it } })
        bridge.registerHybridFunctionFactory(HybridFunctionFactory.defaultFactory(OpenPlayerFunction.NAME,
            OpenPlayerFunction::class.java, OpenPlayerFunction.Request::class.java) { setConsumer { got = it } })
        val dl = call("download", """{"subjectId":"S1","lessonIdList":["L1","L2"],"quality":"HD","subjectApplyId":"A1"}""")
            as DownloadFunction.Request
        assertEquals(listOf("S1", listOf("L1", "L2"), "HD", "A1"), listOf(dl.subjectId, dl.lessonIdList, dl.quality, dl.subjectApplyId))
        val op = call("openPlayer", """{"title":"T","subjectId":"S1","lessonId":"L1","quality":"HD","downloadYn":"Y","continueYn":"N"}""")
            as OpenPlayerFunction.Request
        assertEquals(listOf<Any?>("T", true, false, null), listOf(op.title, op.downloadYn, op.continueYn, op.subjectApplyId))
        // A missing required field fails the request's test: the function is not called.
        assertNull(call("download", """{"subjectId":"S1","lessonIdList":[],"quality":"HD","subjectApplyId":"A1"}"""))
        // A Y/N flag that is neither is a parse error: the function is not called.
        assertNull(call("openPlayer", """{"title":"T","subjectId":"S1","lessonId":"L1","quality":"HD","downloadYn":"X"}"""))
    }
}
