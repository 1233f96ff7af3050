package kr.co.selrifen.httpapi

import api.response.ResponseBase

/**
 * 원본 응답 [Raw]를 앱 응답 [R]로 옮긴다.
 */
interface RawResponseConverter<R : ResponseBase, Raw> : Binder {
    /**
     * 값이 채워지기 전의 빈 응답
     */
    fun createResponse(): R

    /**
     * 원본의 값을 응답에 옮긴다.
     */
    fun updateResponse(response: R, raw: Raw): R = response

    /**
     * 값을 옮기고 결과코드로 응답 상태를 정한다.
     */
    fun updateWithStatus(response: R, raw: Raw): R = updateResponse(response, raw)
}
