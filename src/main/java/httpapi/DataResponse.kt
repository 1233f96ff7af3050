package httpapi

import api.ApiResult

/**
 * 결과코드와 함께 데이터 존재여부(dataExists)와 result_set을 가지는 원본 응답
 */
interface DataResponse : ApiResult {
    val dataExists: String?
    val result_set: Any?
}
