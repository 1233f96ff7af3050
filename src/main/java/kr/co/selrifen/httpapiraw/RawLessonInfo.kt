/*
 * DataResponse for lesson info, with a nullable resultCd, dataExists defaulting to "Y" and an
 * optional LessonInfo result_set.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import httpapi.DataResponse

@JsonClass(generateAdapter = true)
data class RawLessonInfo(
    override val resultCd: String?,
    override val dataExists: String = "Y",
    override val result_set: LessonInfo? = null,
) : DataResponse
