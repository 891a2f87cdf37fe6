/*
 * Splits the web screen into a View that owns the WebView and a Presenter that decides what loads.
 * The View reports page, resource and error events upward, and the Presenter drives it back
 * through loadUrl and execJS.
 */
package com.privivio.beast.ui.main.webview

import android.net.Uri
import android.webkit.WebView
import com.privivio.beast.ui.components.AppSettingsListener

interface WebViewContract {
    interface View {
        fun bindWebView(webView: WebView)
        fun execJS(javascript: String)
        fun loadUrl(uri: Uri, postData: String?)
        fun setFileAttached(fileAttached: Boolean)
        /**
         * The View treats 100 as complete; any other value restarts its timeout.
         */
        fun setProgress(progress: Int)
    }

    interface Presenter : AppSettingsListener {
        fun handleFailedResourceLoading(webView: WebView, url: String)
        fun onWebviewError()
        fun pageFinished(url: String)
        fun setWebViewProgress(progress:Int)
        fun shouldLoadResource(url: String):Boolean
        fun urlRequested(uri: Uri, postData: String? = null)
    }
}
