package kr.co.selrifen.httpapi

/**
 * 원본(raw) 응답을 앱 응답으로 옮기는 변환기의 공통 타입
 */
interface Binder
