package model

/**
 * 서버 응답에 담긴 항목 모델의 표식
 */
interface Entity
