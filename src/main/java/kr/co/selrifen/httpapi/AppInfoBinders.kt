package kr.co.selrifen.httpapi

import api.response.DefaultResponse
import kr.co.selrifen.httpapiraw.RawDeleteAppInfo

/**
 * deleteAppInfo: only the result code is read; any code other than "0" blocks the response.
 */
object DeleteAppInfoBinder : BinderProvider {
    override fun binder(): Binder = object : RawResponseConverter<DefaultResponse, RawDeleteAppInfo> {
        override fun newResponse() = DefaultResponse()

        override fun checkResult(response: DefaultResponse, raw: RawDeleteAppInfo) = response.apply {
            if (raw.resultCd != "0") {
                blocked = true
            }
        }
    }
}
