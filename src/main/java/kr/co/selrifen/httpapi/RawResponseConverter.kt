package kr.co.selrifen.httpapi

import api.response.ResponseBase

/**
 * 원본 응답 [Raw]를 앱 응답 [R]로 옮긴다. (api.response의 RawMapper/RecordHandler 구현과 같은 멤버 이름)
 */
interface RawResponseConverter<R : ResponseBase, Raw> : Binder {
    /**
     * 값이 채워지기 전의 빈 응답
     */
    fun newResponse(): R

    /**
     * 원본의 값을 응답에 옮긴다.
     */
    fun fillData(response: R, raw: Raw): R = response

    /**
     * 값을 옮기고 결과코드로 응답 상태를 정한다.
     */
    fun checkResult(response: R, raw: Raw): R = fillData(response, raw)
}
