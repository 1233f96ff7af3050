package kr.co.selrifen.m

/**
 * 화면 테마 (ThemeChangeEvent의 theme)
 */
enum class ThemeType
