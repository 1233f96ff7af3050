/*
 * Runs a callback that needs both the JallaRelHolder and the request, on the main dispatcher. call
 * does nothing unless prepare has supplied a request and the weakly held holder is still alive.
 */
package kr.co.selrifen.hybridbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.jallarel.web.JallaRelHolder

/**
 * [JallaRelHolder]와 요청을 함께 사용하는 [HybridFunction]의 구현체를 제공한다.
 */
open class HybridFunctionViaBoth<T: HybridRequest> : HybridFunction<T>() {
    /**
     * 실재 호출 및 콜백관련된 처리구문
     */
    private var biConsumer: (JallaRelHolder, HybridRequest) -> Unit = { _, _ -> }

    override fun call() {
        // Fields are copied to locals first, so the launched coroutine uses these values even if
        // dispose resets them before it runs.
        val biConsumer = this.biConsumer
        val webViewInfo = this.webViewInfo
        val request = this.request

        if (webViewInfo != null && request != null) {
            CoroutineScope(Dispatchers.Main).launch {
                biConsumer(webViewInfo, request)
            }
        }
    }

    override fun dispose() {
        super.dispose()
        this.biConsumer = { _, _ -> }
    }

    fun setBiConsumer(biConsumer: (JallaRelHolder, HybridRequest) -> Unit) {
        this.biConsumer = biConsumer
    }
}
