/*
 * Checks JSON handling with a Moshi built from every AppAdapters entry, with
 * KotlinJsonAdapterFactory added last. Generated adapters are used wherever they exist, and
 * reflection is the fallback. The tests read a nested server response and renamed fields, write
 * and read events whose booleans are Y/N strings, and read a null through the Yn2 qualifier. They
 * also pass a non-zero result code through a response converter. All of this runs on the plain
 * JVM, with no Android runner.
 */
package kr.co.selrifen

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import appui.AppAdapters
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kr.co.selrifen.httpapi.PlayHistoryBinder
import kr.co.selrifen.httpapi.RawResponseConverter
import kr.co.selrifen.httpapiraw.RawLectureInfo
import kr.co.selrifen.httpapiraw.RawPlayHistory
import kr.co.selrifen.hybridcustomevent.CheckSystemAlarmEvent
import kr.co.selrifen.util.JsonBooleanAsYn2
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The app's generated Moshi adapters, found by Moshi through @JsonClass, with the Y/N qualifier adapters. */
class JsonLayerTest {
    // The Moshi as appui.createJsonConfig builds it (that file is still out with BaseActivity).
    private val moshi = AppAdapters.entries.fold(Moshi.Builder()) { b, f -> b.add(f) }.addLast(KotlinJsonAdapterFactory()).build()

    /**
     * The nested adapters map the server's field names onto the model's own.
     */
    @Test
    fun serverLectureInfoIsReadThroughTheNestedAdapters() {
        // The extra key is not in the model and is skipped without an error.
        val raw = moshi.adapter(RawLectureInfo::class.java).fromJson(
            """{"resultCd":"0","result_set":{"sbjtId":"S1","sbjtName":"Math","extra":1,
               "lessonList":[{"lessonId":"L1","lessonName":"One","playMedGbn":"HD","studyTime":"90"}]}}"""
        )!!
        assertEquals("0", raw.resultCd)
        // dataExists is absent from the JSON and still reads as "Y".
        assertEquals("Y", raw.dataExists)
        // sbjtId/sbjtName become id/title, and lessonId/lessonName/playMedGbn become
        // id/title/quality.
        val lesson = raw.result_set!!.lessonList.single()
        assertEquals(listOf("S1", "Math", "L1", "One", "HD", "90"),
            listOf(raw.result_set!!.id, raw.result_set!!.title, lesson.id, lesson.title, lesson.quality, lesson.studyTime))
    }

    @Test
    fun eventIsWrittenWithYnBoolean() {
        // true is written as the string "Y".
        val json = moshi.adapter(CheckSystemAlarmEvent::class.java).toJson(CheckSystemAlarmEvent(true, "t"))
        assertEquals("""{"enableYn":"Y","tag":"t"}""", json)
        // "N" reads back as false, and the absent tag reads as null.
        assertEquals(CheckSystemAlarmEvent(false, null),
            moshi.adapter(CheckSystemAlarmEvent::class.java).fromJson("""{"enableYn":"N"}"""))
    }

    @Test
    fun nullYn2FlagReadsAsTrueAndTheReaderMovesOn() {
        // The adapter is requested for the primitive Boolean with the JsonBooleanAsYn2 qualifier.
        val yn2 = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, JsonBooleanAsYn2::class.java)
        val reader = JsonReader.of(Buffer().writeUtf8("""[null,"N"]""")).apply { beginArray() }
        // null reads as true, and the reader moves past the null, so the next value, "N", reads as
        // false.
        assertEquals(listOf(true, false), listOf(yn2.fromJson(reader), yn2.fromJson(reader)))
    }

    /**
     * enableYn has no default, so a JSON object without it is rejected with JsonDataException.
     */
    @Test(expected = JsonDataException::class)
    fun eventWithoutRequiredFlagIsRejected() {
        moshi.adapter(CheckSystemAlarmEvent::class.java).fromJson("""{"tag":"t"}""")
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun resultCodeOtherThanZeroBlocksTheResponse() {
        // binder() is cast to the converter type for PlayHistoryResponse and RawPlayHistory.
        val converter = PlayHistoryBinder.binder()
            as RawResponseConverter<PlayHistoryBinder.PlayHistoryResponse, RawPlayHistory>
        // checkResult copies the raw result code "10" into a new response.
        val response = converter.checkResult(converter.newResponse(), RawPlayHistory("10"))
        assertEquals("10", response.resultCode)
        // A result code other than "0" makes isOk() false.
        assertFalse(response.isOk())
    }
}
