/*
 * Declares the request for the setUserInfo hybrid call, handed to HybridFunctionViaBoth as its
 * type argument. It is a Moshi-serializable holder of two login flags and several account strings,
 * and it adds no testParameter check.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.util.JsonNullableBooleanAsYn

class SetUserInfoFunction : HybridFunctionViaBoth<SetUserInfoFunction.Request>() {
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        /** 자동로그인 여부*/
        @JsonNullableBooleanAsYn var autoLoginYn:Boolean? = null
        /** 아이디 저장 여부*/
        @JsonNullableBooleanAsYn var saveIdYn:Boolean? = null
        /** 로그인 아이디*/
        var userId: String? = ""
        /** 자동로그인 Key*/
        var autoLoginKey: String? = ""
        /** 평문 string*/
        var plainId: String? = ""
        /** 통합회원 아이디*/
        var totalId: String? = ""
        /**  평문 password*/
        var password: String? = ""
        /** api-key*/
        var apiKey: String? = ""
    }

    companion object {
        /** name 정의*/
        const val NAME = "setUserInfo"
    }
}
