package kr.co.selrifen.hybridbase

/**
 * 기본 이벤트용 인터페이스
 */
interface HybridEvent
