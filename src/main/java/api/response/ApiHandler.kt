package api.response

import kr.co.selrifen.httpapi.Binder
import kr.co.selrifen.httpapi.RawResponseConverter
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns what one API call gave into the app's response through the call's converter: a server
 * answer is judged by its result code (checkResult) and, when ok, its data copied (fillData), as
 * the uploaders do with their mappers; an HTTP error status or a failure gives a failed response
 * carrying the message.
 */
class ApiHandler(binder: Binder) {
    @Suppress("UNCHECKED_CAST")
    private val converter = binder as RawResponseConverter<ResponseBase, Any>

    fun onSuccess(body: Any, response: Response<*>): Any? {
        val checked = converter.checkResult(converter.newResponse(), body)
        return if (checked.isOk()) converter.fillData(checked, body) else checked
    }

    fun onHttpError(ex: HttpException): Any? = onError(ex)

    fun onError(ex: Exception): Any? = converter.newResponse().apply {
        failed = true
        message = ex.message
    }
}
