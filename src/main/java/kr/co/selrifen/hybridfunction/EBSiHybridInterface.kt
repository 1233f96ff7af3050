/*
 * Exposes a JavaScript bridge object to a WebView. Most methods pass a fixed function name and the
 * page's raw string to the inherited callRaw. Three kinds of method work on their own instead.
 * getAppData and setAppData read and write the default SharedPreferences, and getAppData answers
 * by calling back into the page. The two login requests open a URL in a Custom Tab. Only methods
 * marked @JavascriptInterface can be called from page script, so the unmarked forwarders such as
 * networkFail, encrypt or showDialog are reachable only from Kotlin.
 */
package kr.co.selrifen.hybridfunction

import eventbus.EventBus

import androidx.browser.customtabs.CustomTabsIntent

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.alrelix.android.ebs.R

import kr.co.selrifen.hybridbase.HybridInterface

import androidx.browser.customtabs.CustomTabColorSchemeParams

class EBSiHybridInterface(private val context: Context, private val webView: WebView) : HybridInterface() {

    /**
     * Builds a Custom Tab intent in the app's primary colours and starts it from the stored
     * context.
     */
    private fun sendCustomTab(url: Uri) {
        val builder = CustomTabsIntent.Builder()
        val colorScheme = CustomTabColorSchemeParams.Builder()
        // ORing with 0xFF000000 forces full opacity; for example, a resource colour of 0x00336699
        // becomes 0xFF336699.
        colorScheme.setToolbarColor(0xFF000000.toInt() or context.getColor(R.color.colorPrimary))
        colorScheme.setSecondaryToolbarColor(context.getColor(R.color.colorPrimaryDark))
        val cots = builder.setDefaultColorSchemeParams(colorScheme.build()).build()
        val intent = cots.intent
        // setFlags replaces any flags the builder set with NO_HISTORY, and addFlags then adds
        // NEW_TASK, which startActivity needs when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.data = url
        context.startActivity(intent, cots.startAnimationBundle)
    }

    @JavascriptInterface
    fun changeBottomTab(raw: String) {
        callRaw("changeBottomTab", raw)
    }

    @JavascriptInterface
    fun cameraCall(raw: String) {
        callRaw("cameraCall", raw)
    }

    @JavascriptInterface
    fun hasCamera(raw: String= "{}") {
        callRaw("hasCamera", raw)
    }

    @JavascriptInterface
    fun getAppData(key: String? = "", callbackFun: String? = "") {
        // A missing key yields "". The reply is posted to the WebView's thread because bridge
        // methods run off it. The named callback gets the escaped key and value, so a key "id"
        // holding a'b produces cb('id', 'a\'b').
        val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val value = defaultPrefs.getString(key, "")
        webView.post {
            webView.loadUrl("javascript:$callbackFun('${escapeJsString(key)}', '${escapeJsString(value)}')")
        }
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    private fun escapeJsString(text: String?): String? =
        text?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")?.replace("\r", "\\r")

    @JavascriptInterface
    fun setAppData(key: String? = "", value: String? = "") {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getAppData that follows sees the new value. A null value removes the key.
        val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit().apply {
            this.putString(key, value)
            this.apply()
        }
    }

    @JavascriptInterface
    fun closeKeyboard(raw: String= "{}") {
        callRaw("closeKeyboard", raw)
    }

    /**
     * Not annotated, so page script cannot call it.
     */
    fun networkFail(raw: String= "{}") {
        callRaw("networkFail", raw)
    }

    fun sessionExpired(raw: String= "{}") {
        callRaw("sessionExpired", raw)
    }

    @JavascriptInterface
    fun voiceRecord(raw: String= "{}") {
        callRaw("voiceRecord", raw)
    }

    @JavascriptInterface
    fun voiceUpload(raw: String= "{}") {
        callRaw("voiceUpload", raw)
    }

    @JavascriptInterface
    fun playLesson(raw: String= "{}") {
        callRaw("playLesson", raw)
    }

    @JavascriptInterface
    fun logoutComplete(raw: String= "{}") {
        callRaw("logoutComplete", raw)
    }

    @JavascriptInterface
    fun setBackKeyEnable(raw: String= "{}") {
        callRaw("setBackKeyEnable", raw)
    }

    @JavascriptInterface
    fun checkDataNetwork(raw: String= "{}") {
        callRaw("checkDataNetwork", raw)
    }

    fun checkTheme(raw: String= "{}") {
        callRaw("checkTheme", raw)
    }

    @JavascriptInterface
    fun checkSavedId(raw: String= "{}") {
        callRaw("checkSavedId", raw)
    }

    @JavascriptInterface
    fun setEventDay(raw: String= "{}") {
        // The name passed is "SetEventDay" with a capital S, not the method's own spelling.
        callRaw("SetEventDay", raw)
    }

    fun interWinBack(raw: String= "{}") {
        callRaw("interWinBack", raw)
    }

    @JavascriptInterface
    fun interWinClose(raw: String= "{}") {
        // Close listeners on EventBus are notified before the request is forwarded to callRaw.
        EventBus.getInstance().notifyEvent("ON_WEBVIEW_EVENT", "WEBVIEW_CLOSE")
        callRaw("interWinClose", raw)
    }

    @JavascriptInterface
    fun interWinRefresh(raw: String= "{}") {
        callRaw("interWinRefresh", raw)
    }

    /**
     * Not annotated; only Kotlin code can call it.
     */
    fun backEvalScript(raw: String) {
        callRaw("backEvalScript", raw)
    }

    @JavascriptInterface
    fun setMyNewCnt(raw: String= "{}") {
        callRaw("setMyNewCnt", raw)
    }

    @JavascriptInterface
    fun downloadFile(raw: String= "{}") {
        callRaw("downloadFile", raw)
    }

    @JavascriptInterface
    fun checkSystemAlarm(raw: String= "{}") {
        callRaw("checkSystemAlarm", raw)
    }

    @JavascriptInterface
    fun openSystemAlarm(raw: String= "{}") {
        callRaw("openSystemAlarm", raw)
    }

    @JavascriptInterface
    fun setUserInfo(raw: String= "{}") {
        callRaw("setUserInfo", raw)
    }

    fun encrypt(raw: String= "{}") {
        callRaw("encrypt", raw)
    }

    fun dimControl(raw: String) {
        callRaw("dimControl", raw)
    }

    @JavascriptInterface
    fun download(raw: String) {
        callRaw("download", raw)
    }

    @JavascriptInterface
    fun downloadMp3(raw: String) {
        callRaw("downloadMp3", raw)
    }

    @JavascriptInterface
    fun downloadMp3Status(raw: String) {
        callRaw("downloadMp3Status", raw)
    }

    @JavascriptInterface
    fun downloadStatus(raw: String) {
        callRaw("downloadStatus", raw)
    }

    @JavascriptInterface
    fun evalToParent(raw: String) {
        callRaw("evalToParent", raw)
    }

    @JavascriptInterface
    fun fileUpload(raw: String) {
        callRaw("fileUpload", raw)
    }

    fun interWinBackClose(raw: String) {
        callRaw("interWinBackClose", raw)
    }

    @JavascriptInterface
    fun interWinOpen(raw: String) {
        callRaw("interWinOpen", raw)
    }

    @JavascriptInterface
    fun loginComplete(raw: String) {
        callRaw("loginComplete", raw)
    }

    @JavascriptInterface
    fun openMoviePlayer(raw: String) {
        callRaw("openMoviePlayer", raw)
    }

    @JavascriptInterface
    fun openMp3Player(raw: String) {
        callRaw("openMp3Player", raw)
    }

    @JavascriptInterface
    fun openPlayer(raw: String) {
        callRaw("openPlayer", raw)
    }

    @JavascriptInterface
    fun outerWinOpen(raw: String) {
        callRaw("outerWinOpen", raw)
    }

    @JavascriptInterface
    fun requestFacebookLogin(sURL: String) {
        // The URL comes straight from page script and opens outside the WebView in a Custom Tab;
        // requestGoogleLogin takes the same path.
        val uri = Uri.parse(sURL)
        sendCustomTab(uri)
    }

    @JavascriptInterface
    fun requestGoogleLogin(sURL: String) {
        val uri = Uri.parse(sURL)
        sendCustomTab(uri)
    }

    @JavascriptInterface
    fun sendCustomEvent(raw: String) {
        callRaw("sendCustomEvent", raw)
    }

    @JavascriptInterface
    fun shareMessage(raw: String) {
        callRaw("shareMessage", raw)
    }

    /**
     * Like dimControl and interWinBackClose, this method has no annotation and is not exposed to
     * page script.
     */
    fun showDialog(raw: String) {
        callRaw("showDialog", raw)
    }

    @JavascriptInterface
    fun showToastMessage(raw: String) {
        callRaw("showToastMessage", raw)
    }

}
