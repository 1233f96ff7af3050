package kr.co.selrifen.util

import com.squareup.moshi.JsonQualifier

/**
 * Qualifier annotation for boolean fields (Y -> true, N -> false, Null -> true).
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonBooleanAsYn2
