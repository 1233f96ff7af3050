package kr.co.selrifen.hybridbase

import app.jallarel.web.JallaRelHolder
import java.lang.ref.WeakReference

/**
 * 브릿지와 연계되는 구현을 위한 기본
 */
open class HybridFunction<T: HybridRequest> {
    /**
     * 연계되는 함수명
     */
    lateinit var name: String

    /**
     * 요청 객체
     */
    var request: T? = null

    /**
     * 요청용 클래스정보를 보유한다.
     */
    lateinit var requestClass: Class<out T>

    /**
     * 참조할 JallaRel 정보
     */
    private var webViewInfoRef: WeakReference<JallaRelHolder> = WeakReference(null)
    /**
     * Null once the holder has been collected or after dispose; the weak reference keeps this
     * function from holding the holder alive.
     */
    val webViewInfo
        get() = webViewInfoRef.get()

    /**
     * [JallaRelHolder] 참조를 해제한다.
     */
    open fun dispose() {
        webViewInfoRef.clear()
    }

    /**
     * 요청과 WebView 정보를 설정한다.
     */
    fun prepare(request: T, webViewInfo: JallaRelHolder?) {
        this.request = request
        // A null holder becomes an empty reference, so webViewInfo then reads null.
        this.webViewInfoRef = WeakReference(webViewInfo)
    }

    /**
     * 사용자가 구현할 실재 함수 구현부분
     */
    open fun call() {}
}
