/*
 * Declares the "openMoviePlayer" hybrid function and the request that drives it, whose fields are
 * filled from JSON by OpenMoviePlayerFunction_RequestJsonAdapter.
 */
package kr.co.selrifen.hybridfunction

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

import com.squareup.moshi.JsonClass

import movie.MovieType

class OpenMoviePlayerFunction : HybridFunctionViaRequest<OpenMoviePlayerFunction.Request>() {

    companion object {
        const val NAME = "openMoviePlayer"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var type = MovieType.NONE
        var title = ""
        var url = ""
        var startTime: Int? = null
        var subjectId: String? = null
        var lessonId: String? = null
        var subjectApplyId: String? = null
        var previewCatCd: String? = null
        var subtitleUrl: String? = null

        /**
         * NORMAL passes as is, OTHER needs a nonblank subjectId and PREVIEW needs a startTime.
         * NONE, the default when type is missing, fails, and so does any other type.
         */
        override fun testParameter(): Boolean {
            return when (type) {
                MovieType.NORMAL -> true
                MovieType.OTHER -> !subjectId.isNullOrBlank()
                MovieType.PREVIEW -> startTime != null
                else -> false
            }
        }
    }
}
