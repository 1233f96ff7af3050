package app.download

import kr.co.selrifen.BaseWebActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

/**
 * Answer of the HEAD request the page's downloadFile sends (HybridHandler): the file's disposition
 * and type come from the response headers, and the activity starts the download of the url with
 * them (BaseWebActivity.startDownload). A failed request downloads nothing.
 */
class DownloadCallback(
    private val activity: BaseWebActivity,
    private val url: String,
    /** Given as false by the one caller. */
    private val flag: Boolean,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Timber.e(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            activity.startDownload(url, it.header("Content-Disposition") ?: "", it.header("Content-Type") ?: "")
        }
    }
}
