/*
 * Declares the "playLesson" hybrid function. Its request holds a nullable lessonId and passes
 * testParameter only when that id is neither null nor blank.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class PlayLessonFunction : HybridFunctionViaBoth<PlayLessonFunction.Request>() {
    companion object {
        const val NAME = "playLesson"
    }
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var lessonId: String? = ""
        override fun testParameter(): Boolean {
            return lessonId.isNullOrBlank().not()
        }
    }
}
