package api

/**
 * 서버 응답의 결과코드를 가지는 원본 응답
 */
interface ApiResult {
    val resultCd: String?
}
