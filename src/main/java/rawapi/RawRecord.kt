package rawapi

/**
 * 원본 응답(result_set)에 담긴 레코드
 */
interface RawRecord
