/*
 * Passes the prepared request to a callback on the main dispatcher. call skips silently when
 * prepare has not set a request, and dispose swaps the callback for a no-op.
 */
package kr.co.selrifen.hybridbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 반환이 없이 첫번째 인자값만 가지는 [HybridFunction]의 구현체를 제공한다.
 */
open class HybridFunctionViaRequest<T: HybridRequest> : HybridFunction<T>() {
    /**
     * 실재 호출 및 콜백관련된 처리구문
     */
    private var consumer: (HybridRequest) -> Unit = {}

    override fun call() {
        val consumer = this.consumer
        val request = this.request

        // Checking the local copy lets request be smart-cast to non-null.
        if (request != null) {
            CoroutineScope(Dispatchers.Main).launch {
                consumer(request)
            }
        }
    }

    override fun dispose() {
        super.dispose()
        consumer = {}
    }

    fun setConsumer(consumer: (HybridRequest) -> Unit) {
        this.consumer = consumer
    }
}
