package api.response

import kr.co.selrifen.httpapi.Binder
import kr.co.selrifen.httpapi.RawResponseConverter
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns what one API call gave into the app's response through the call's converter: a server
 * answer is judged by its result code (updateWithStatus) and, when ok, copied (updateResponse), as
 * the uploaders do with their mappers; an HTTP error status or a failure gives a failed response
 * carrying the message.
 */
class ApiHandler(binder: Binder) {
    @Suppress("UNCHECKED_CAST")
    private val converter = binder as RawResponseConverter<ResponseBase, Any>

    fun onSuccess(body: Any, response: Response<*>): Any? {
        val checked = converter.updateWithStatus(converter.createResponse(), body)
        return if (checked.isOk()) converter.updateResponse(checked, body) else checked
    }

    fun onHttpError(ex: HttpException): Any? = onError(ex)

    fun onError(ex: Exception): Any? = converter.createResponse().apply {
        failed = true
        message = ex.message
    }
}
