/*
 * Runs a no-argument action on the main dispatcher each time call is invoked. It needs neither
 * request nor holder, so it launches even when prepare was never called.
 */
package kr.co.selrifen.hybridbase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 인자가 없는 [HybridFunction]의 구현체를 제공한다.
 */
open class HybridFunctionViaEmpty<T: HybridRequest> : HybridFunction<T>() {
    /**
     * 실재 호출 및 콜백관련된 처리구문
     */
    private var action: () -> Unit = {}

    override fun call() {
        val action = this.action
        CoroutineScope(Dispatchers.Main).launch {
            action()
        }
    }

    override fun dispose() {
        super.dispose()
        action = {}
    }

    fun setAction(action: () -> Unit) {
        this.action = action
    }
}
