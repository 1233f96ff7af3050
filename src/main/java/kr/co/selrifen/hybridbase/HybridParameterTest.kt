package kr.co.selrifen.hybridbase

/**
 * 추가적인 파라미터 테스트를 수행하는 인터페이스
 */
interface HybridParameterTest {
    /**
     * 요청 파라미터의 기본적인 테스트를 수행하자
     */
    fun testParameter(): Boolean
}
