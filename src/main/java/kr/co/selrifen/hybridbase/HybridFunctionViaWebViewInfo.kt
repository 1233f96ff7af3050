/*
 * Hands the JallaRelHolder given to prepare to a callback on the main dispatcher. The holder is
 * weakly held, so call does nothing once it has been collected or cleared by dispose.
 */
package kr.co.selrifen.hybridbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.jallarel.web.JallaRelHolder

/**
 * [JallaRelHolder]만 사용하는 [HybridFunction]의 구현체를 제공한다.
 */
open class HybridFunctionViaWebViewInfo<T: HybridRequest> : HybridFunction<T>() {
    private var consumer: (JallaRelHolder) -> Unit = {}

    override fun call() {
        val consumer = this.consumer
        // Reading the weak reference once into a local allows the null check and keeps the holder
        // reachable for the launched coroutine.
        val webViewInfo = this.webViewInfo
        if (webViewInfo != null) {
            CoroutineScope(Dispatchers.Main).launch {
                consumer(webViewInfo)
            }
        }
    }

    override fun dispose() {
        super.dispose()
        consumer = {}
    }

    fun setConsumer(consumer: (JallaRelHolder) -> Unit) {
        this.consumer = consumer
    }
}
