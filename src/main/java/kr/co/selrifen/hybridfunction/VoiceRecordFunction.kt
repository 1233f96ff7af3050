/*
 * Declares the voiceRecord hybrid call with an empty Request that adds no fields or checks to
 * HybridRequest, paired with HybridFunctionViaEmpty.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaEmpty
import kr.co.selrifen.hybridbase.HybridRequest

class VoiceRecordFunction : HybridFunctionViaEmpty<VoiceRecordFunction.Request>() {
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest()

    companion object {
        /** name 정의*/
        const val NAME = "voiceRecord"
    }
}
