package kr.co.selrifen.util

import com.squareup.moshi.JsonQualifier

/**
 * Qualifier annotation for boolean fields serialized as "Y"/"N".
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class JsonBooleanAsYn
