/*
 * Queues a file download with the system DownloadManager. Only https URLs without spaces are
 * accepted. The request carries the site's cookies and the stored user agent, and saves into the
 * public Downloads folder under a cleaned-up name, with a notification shown while it runs and
 * after it completes.
 */
package app.bridge2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import app.network.NetworkSession
import appui.AppSettings
import java.net.URLDecoder

fun NetworkSession.downloadFile(url: String, contentDisposition: String?, mimeType: String?) {
    val uri = Uri.parse(url)
    val rootUrl = "https://" + uri.host
    val finalURL = url

    // A rejected URL returns silently, with nothing queued and no error.
    if (!finalURL.startsWith("https://") || finalURL.contains(" ")) {
        return
    }
    val cookies = CookieManager.getInstance().getCookie(rootUrl)
    val request = DownloadManager.Request(Uri.parse(finalURL))

    val rawFileName = URLUtil.guessFileName(finalURL, contentDisposition, mimeType)
    // Percent escapes are decoded, keeping the raw name if decoding throws, and slashes become
    // underscores so the name cannot add folders: a%2Fb.pdf turns into a_b.pdf.
    val fileName = rawFileName?.let {
        runCatching { URLDecoder.decode(it, "UTF-8") }.getOrDefault(it).replace('/', '_')
    } ?: "downloadfile.tmp"

    // The user agent is cached once per process and read from the preferences while it is blank.
    val context: Context = contextLazy.value as Context
    if (AppSettings.instance == null) {
        AppSettings.instance = AppSettings()
    }
    val preferences = this
    if (AppSettings.userAgent.isBlank()) {
        AppSettings.userAgent = preferences.getString("KEY_USER_AGENT", "")
    }

    request.apply {
        setMimeType(mimeType)
        addRequestHeader("cookie", cookies)
        addRequestHeader("User-Agent", AppSettings.userAgent)
        setDescription("Downloading file...")
        setTitle(fileName)
        allowScanningByMediaScanner()
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    }

    // Enqueueing hands the transfer to the system service; this function does not wait for it or
    // track it.
    val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    dm.enqueue(request)
}
