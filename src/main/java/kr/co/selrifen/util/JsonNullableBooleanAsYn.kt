package kr.co.selrifen.util

import com.squareup.moshi.JsonQualifier

/**
 * Qualifier annotation for nullable YN fields (Y -> true, N -> false, Null -> null).
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonNullableBooleanAsYn
