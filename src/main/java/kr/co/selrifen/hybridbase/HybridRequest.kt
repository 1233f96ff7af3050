package kr.co.selrifen.hybridbase

/**
 * 요청문 기본 클래스
 */
open class HybridRequest : HybridParameterTest {
    /**
     * 사용 전 준비 확인으로, 항상 true를 반환한다.
     */
    open fun prepareTest(): Boolean {
        return true
    }

    /**
     * Subclasses override this to check their own fields, for example with checkAllNotBlank.
     */
    override fun testParameter(): Boolean {
        //기본적으로는 요청 설정 체크는 항상 참이다.
        return true
    }
}
