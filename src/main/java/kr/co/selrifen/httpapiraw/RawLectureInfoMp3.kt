/*
 * Wraps an optional LectureInfoMp3 result_set as a DataResponse, with a nullable resultCd and
 * dataExists defaulting to "Y".
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonClass

import httpapi.DataResponse

@JsonClass(generateAdapter = true)
data class RawLectureInfoMp3(
    override val resultCd: String?,
    override val dataExists: String = "Y",
    override val result_set: LectureInfoMp3? = null,
) : DataResponse
