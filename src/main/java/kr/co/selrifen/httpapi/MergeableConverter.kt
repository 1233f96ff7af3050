package kr.co.selrifen.httpapi

import api.response.ResponseBase

/**
 * 응답과 함께 레코드 [A]를 만들고, 새로 받은 레코드 [B]와 합치는 변환기
 */
interface MergeableConverter<R : ResponseBase, Raw, A, B> : RawResponseConverter<R, Raw> {
    fun createRecord(): A

    fun fillRecord(record: A, raw: B): A
}
