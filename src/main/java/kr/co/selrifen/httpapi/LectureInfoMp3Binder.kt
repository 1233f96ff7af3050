/*
 * Turns a raw lecture-MP3 reply into a LectureInfoMp3Response through the mergeable converter that
 * binder() returns. The converter builds empty responses and records and sets raw.result_set as
 * the response data. checkResult runs the inherited check first. It then flags the response
 * blocked for any result code other than "0" and stores that code. LectureInfoMp3State is a
 * process-wide singleton that holds a subject id and an MP3 list, both empty until assigned.
 */
package kr.co.selrifen.httpapi

import api.response.BaseRecordResponse
import api.response.ResultRecord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kr.co.selrifen.httpapiraw.LectureInfoMp3
import kr.co.selrifen.httpapiraw.RawLectureInfoMp3

object LectureInfoMp3Binder : BinderProvider {
    override fun binder(): Binder = LectureInfoMp3Converter

    private object LectureInfoMp3Converter :
        MergeableConverter<LectureInfoMp3Response, RawLectureInfoMp3, LectureInfoMp3, LectureInfoMp3> {
        override fun newResponse(): LectureInfoMp3Response = LectureInfoMp3Response()

        override fun createRecord(): LectureInfoMp3 = LectureInfoMp3()

        override fun checkResult(response: LectureInfoMp3Response, raw: RawLectureInfoMp3): LectureInfoMp3Response {
            // This runs before the lines below, so the result code assigned there overrides any
            // value the inherited check sets.
            super.checkResult(response, raw)
            return response.apply {
                if (raw.resultCd != "0") {
                    blocked = true
                }
                resultCode = raw.resultCd
            }
        }

        // The newly received record replaces the stored one.
        override fun fillRecord(record: LectureInfoMp3, raw: LectureInfoMp3): LectureInfoMp3 = raw

        // The response carries the server's record as its data.
        override fun fillData(response: LectureInfoMp3Response, raw: RawLectureInfoMp3): LectureInfoMp3Response =
            response.apply { data = raw.result_set }
    }

    @JsonClass(generateAdapter = true)
    data class LectureInfoMp3Request(
        @Json(name = "sbjtId") val sbjtId: String,
        @Json(name = "mp3List") val mp3List: List<String>,
    )

    class LectureInfoMp3Response : BaseRecordResponse(), ResultRecord {
        var resultCode: String? = null
        var data: LectureInfoMp3? = null
    }

    object LectureInfoMp3State {
        var subjectId: String = ""
        /**
         * The declared type is a read-only List, so changes are made by assigning a new list.
         */
        var mp3List: List<String> = mutableListOf()
    }
}
