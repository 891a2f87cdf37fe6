/*
 * Handles web chrome events for the main screen: new-window requests, geolocation prompts,
 * progress, full-screen custom views and file choosing. Each is forwarded to the main presenter,
 * the web view presenter or a helper service. The class also listens for MediaPlayer completion
 * and errors, and both end a full-screen view. Full-screen state lives in FullscreenViewComponent,
 * so the presenter is told only when that component actually shows or drops a view.
 */
package com.privivio.beast.ui.main.webview

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.privivio.beast.domain.common.RequestCode
import com.privivio.beast.modules.common.ExternalBrowserService
import com.privivio.beast.modules.common.UriService
import com.privivio.beast.modules.file.FileChooserService
import com.privivio.beast.ui.main.MainActivityContract

class WebChromeClient(
    private val fileChooserService: FileChooserService,
    private val uriService: UriService,
    private val mainActivityPresenter: MainActivityContract.Presenter,
    private val webViewPresenter: WebViewContract.Presenter,
    private val fullscreenViewComponent: FullscreenViewComponent,
    private val externalBrowserService: ExternalBrowserService,
    private val context: Context
): android.webkit.WebChromeClient(), MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    // Functions
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        mediaPlayer.stop()
        onHideCustomView()
    }

    override fun onCreateWindow(originalWebView: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMessage: Message): Boolean {
        // The new window gets a throwaway WebView whose client intercepts the URL it starts to
        // load. Returning true tells the WebView that a window was supplied.
        val targetWebView = WebView(context)
        targetWebView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                handle(url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                handle(url)
            }

            // The choice between opening externally and loading in place depends on the original
            // view's current URL, not the new one. The throwaway view is destroyed after each
            // handled URL.
            private fun handle(url: String) {
                if (uriService.shouldAllowNewWindowFrom(uriService.parse(originalWebView.url))) {
                    externalBrowserService.open(uriService.parse(url))
                } else {
                    originalWebView.loadUrl(url)
                }

                targetWebView.destroy()
            }
        }

        (resultMessage.obj as WebView.WebViewTransport).setWebView(targetWebView)

        // The transport has to be filled before the message is sent; sending it hands
        // targetWebView back to the WebView that asked for it.
        resultMessage.sendToTarget()

        return true
    }

    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        onHideCustomView()

        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(originString: String, callback: GeolocationPermissions.Callback) {
        uriService.parse(originString).let { uri ->
            LocationRequest(uri, callback).let {
                // An origin that UriService does not report as same-origin is denied at once.
                // Otherwise the presenter receives the request to answer later.
                if (!uriService.isSameOrigin(uri)) {
                    it.apply(false)
                } else {
                    mainActivityPresenter.requestLocationPermission(it)
                }
            }
        }
    }

    override fun onHideCustomView() {
        if (fullscreenViewComponent.destroyFrameLayout()) {
            mainActivityPresenter.hideFullScreenView()
        }
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        webViewPresenter.setWebViewProgress(progress)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A null result means another view was already full screen and the new one was dismissed,
        // so the presenter is not told.
        fullscreenViewComponent.getFrameLayout(view, callback)?.let {
            mainActivityPresenter.showFullScreenView(it)
        }
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParameters: FileChooserParams): Boolean {
        mainActivityPresenter.requestWritePermissions()
        // Write permissions are requested before the chooser intent starts, and the result returns
        // under RequestCode.FILE_CHOOSER. Returning true tells the WebView that filePathCallback
        // will be answered.
        mainActivityPresenter.startActivity(fileChooserService.getImageCaptureAndFileChooserIntent(filePathCallback), RequestCode.FILE_CHOOSER)

        return true
    }
}
