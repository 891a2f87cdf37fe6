/*
 * Serves as both the WebView's client callbacks and the View side of the contract, passing page,
 * resource and navigation events to the presenter. bindWebView must run first, because every other
 * method uses the lateinit webView. Each progress update restarts a two-minute timer on the
 * handler. When it fires, onError loads the blank page and sets clearView, which lets the next
 * requested URL through shouldOverrideUrlLoading even if it is blocked. Link navigations are
 * always handed to presenter.urlRequested instead of being loaded by the WebView itself.
 */
package com.privivio.beast.ui.main.webview

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.privivio.beast.Application
import com.privivio.beast.modules.common.UriService
import com.privivio.beast.ui.main.webview.swipe.SwipeEnabledTouchListener
import org.apache.http.util.EncodingUtils

/**
 * WebViewClient methods + other callbacks and actions
 */
class WebViewClient(private val uriService: UriService,
                    private val presenter: WebViewContract.Presenter) : android.webkit.WebViewClient(), WebViewContract.View {

    /**
     * Handler() binds to the looper of the thread that builds this client and holds the one
     * pending timeout; setProgress clears it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler()

    /**
     * While true, setProgress does not arm the timeout; it is reset to false on every page finish.
     */
    private var isFileAttached: Boolean = false
    /**
     * Set only by onError and cleared by the next shouldOverrideUrlLoading, so exactly one request
     * after a timeout skips the block check.
     */
    private var clearView: Boolean = false
    private lateinit var webView: WebView

    companion object {
        private val CLASS_NAME = WebViewClient::class.java.simpleName
    }

    /**
     * clearView is set before the blank page loads, so the URL requested next is let through even
     * if uriService blocks it.
     */
    private fun onError() {
        clearView = true
        webView.loadUrl(UriService.BLANK_PAGE_URI)
        presenter.onWebviewError()
    }

    override fun bindWebView(webView: WebView) {
        this.webView = webView

        // Any View method called before this throws, since webView is lateinit.
        Application.acceptThirdPartyCookies(webView)
        webView.setOnTouchListener(SwipeEnabledTouchListener(this))
    }

    override fun execJS(javascript: String) {
        // Wraps the snippet so a thrown exception only reaches the console, e.g. foo() becomes
        // javascript:try{foo();}catch(e){console.error(e.message);}. The snippet is inserted
        // verbatim.
        val js = String.format("javascript:try{%s;}catch(e){console.error(e.message);}", javascript)
        webView.loadUrl(js, null)

    }

    override fun loadUrl(uri: Uri, postData: String?) {
        // Null means GET; any non-null body, even an empty one, is posted as its UTF-8 bytes.
        if (postData == null) {
            Log.d(CLASS_NAME, "HTTP GET $uri")
            webView.loadUrl(uri.toString())
        } else {
            Log.d(CLASS_NAME, "HTTP POST $uri")
            webView.postUrl(uri.toString(), EncodingUtils.getBytes(postData, "UTF-8"))
        }
    }

    /*
     * WebViewClient methods
     */


    override fun onLoadResource(view: WebView, url: String) {
        Log.d(CLASS_NAME, "Load Resource: $url")

        // Resources the presenter rejects go back to it and never reach the default handler.
        if (presenter.shouldLoadResource(url)) {
            super.onLoadResource(view, url)
        } else {
            presenter.handleFailedResourceLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Clearing the flag here means an attached file suppresses the timeout only until the
        // current page finishes.
        setFileAttached(false)
        Log.d(CLASS_NAME, "PAGE FINISHED: $url")
        presenter.pageFinished(url)
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        Log.d(CLASS_NAME, "PAGE STARTED: $url")
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(webView: WebView, errorCode: Int, errorDescription: String, failingUrl: String) {
        // Gives one log line such as "Error: -2 <description> <url>".
        val errorMessage = String.format("Error: %d %s %s", errorCode, errorDescription, failingUrl)
        Log.e(CLASS_NAME, errorMessage)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(webView: WebView, webResourceRequest: WebResourceRequest, webResourceError: WebResourceError) {
        // API 23+ overload that reduces the request and error to the older arguments, so both
        // paths log alike.
        onReceivedError(webView, webResourceError.errorCode, webResourceError.description.toString(), webResourceRequest.url.toString())
    }

    override fun setFileAttached(fileAttached: Boolean) {
        this.isFileAttached = fileAttached
    }

    override fun setProgress(progress: Int) {
        // show the error page if loading doesn't complete within two minutes
        handler.removeCallbacksAndMessages(null)

        // Example: progress 40 at 0s and 80 at 30s leaves one deadline at 150s; reaching 100
        // cancels it without arming a new one.
        if (progress != 100 && !isFileAttached) {
            handler.postDelayed(this@WebViewClient::onError, 120000L)
        }
    }

    /**
     * Delegates to the string overload so every API level follows the same block rule.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            shouldOverrideUrlLoading(view, request.url.toString())

    // Devices below API 24 call only this overload. Blocked URIs are ignored unless the view was
    // just cleared; returning true always stops the WebView from loading the URL itself.
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!uriService.isBlocked(Uri.parse(url)) || clearView) {
            clearView = false
            presenter.urlRequested(uriService.parse(url), null)
        }
        return true
    }

}
