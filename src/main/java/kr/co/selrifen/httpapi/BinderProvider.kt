package kr.co.selrifen.httpapi

/**
 * API별 [Binder]를 제공한다.
 */
interface BinderProvider {
    fun binder(): Binder
}
