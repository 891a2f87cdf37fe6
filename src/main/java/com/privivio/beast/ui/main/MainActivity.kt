/*
 * Sets up the WebView and leaves decisions to MainActivityPresenter. onCreate inflates the layout,
 * injects, points the presenter at this view and configures the WebView for JavaScript, DOM
 * storage, geolocation and multiple windows. It then wires the injected client, chrome client and
 * JavaScript bridge to the WebView before presenter.onCreate and handleIntent run. Later intents,
 * back presses and configuration changes all go to the presenter. A location request waits here
 * until Android returns the permission result, is answered once and then cleared.
 */
package com.privivio.beast.ui.main

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.ActivityCompat
import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.domain.common.RequestCode
import com.privivio.beast.modules.api.ApiService
import com.privivio.beast.modules.common.UriService
import com.privivio.beast.modules.i18n.PhrasesService
import com.privivio.beast.modules.privacyPolicy.PrivacyPolicyService
import com.privivio.beast.ui.header.HeaderActivity
import com.privivio.beast.ui.main.webview.LocationRequest
import com.privivio.beast.ui.main.webview.WebAppInterface
import com.privivio.beast.ui.main.webview.WebChromeClient
import com.privivio.beast.ui.main.webview.WebViewClient
import com.privivio.beast.ui.main.webview.swipe.SwipeRefreshWebView
import javax.inject.Inject

/**
 * The launcher screen: the platform's pages in a WebView under the header.
 */
class MainActivity : HeaderActivity<MainActivityPresenter>(), MainActivityContract.View {
    @Inject
    lateinit var uriService: UriService
    @Inject
    lateinit var phrasesService: PhrasesService
    @Inject
    lateinit var privacyPolicyService: PrivacyPolicyService
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var webViewClient: WebViewClient
    @Inject
    lateinit var webAppInterface: WebAppInterface
    @Inject
    lateinit var webChromeClient: WebChromeClient

    /**
     * Only the latest pending request is kept; a second requestLocationPermission before the
     * result replaces the first.
     */
    private var locationRequest: LocationRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Injection comes after setContentView but before any use of presenter or the lateinit
        // clients, which would throw if read before being set.
        Application.applicationComponent.inject(this)
        // Set before any presenter call in this method, so those calls find their view already in
        // place.
        presenter.view = this

        val webView = findViewById<SwipeRefreshWebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setGeolocationEnabled(true)
        webView.settings.setSupportMultipleWindows(true)
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient
        // Page scripts reach webAppInterface through a global object named by
        // JAVASCRIPT_INTERFACE, that is window.Android.
        webView.addJavascriptInterface(webAppInterface, JAVASCRIPT_INTERFACE)
        // The client and the presenter get the same WebView, and the presenter also gets the
        // client, so all three act on one page.
        webViewClient.bindWebView(webView)
        presenter.bindWebView(webView)
        presenter.bindWebViewClient(webViewClient)

        // onCreate runs before handleIntent, so the presenter is set up before the launch intent
        // is acted on.
        presenter.onCreate()
        presenter.handleIntent(intent)

        // The policy screen opens only after the WebView setup above, so that setup happens
        // whether or not the policy has been accepted.
        if (!privacyPolicyService.isAccepted()) {
            showPrivacyPolicy()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one rather than the launch intent.
        setIntent(intent)
        presenter.handleIntent(intent)
    }

    override fun onBackPressed() {
        // super is not called, so the presenter alone decides whether to go back in the web
        // history or finish.
        presenter.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Android calls this only for changes the manifest says the activity handles itself; for
        // other changes the activity is recreated.
        presenter.onOrientationChange()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RequestCode.LOCATION.value) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as denied.
            locationRequest?.apply(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            // Cleared so a later result cannot answer the same request a second time.
            locationRequest = null
        }
    }

    /**
     * Android's download manager fetches the file with the session cookie and the app's user
     * agent, under the name the platform's scripts would give it.
     */
    override fun downloadFile(uri: Uri) {
        // The file name below is taken from the rewritten downloadUri, not from the original uri.
        val downloadUri = uriService.createDownloadableUri(uri)
        val request = DownloadManager.Request(downloadUri)
                .addRequestHeader("User-Agent", Application.buildUserAgentHeader(this))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        uriService.renameForDownload(uriService.getFilename(downloadUri)))
        // DownloadManager makes its own HTTP request, so the session must be passed as a header.
        // It is added only when a cookie string exists.
        systemService.getCookieString()?.let { request.addRequestHeader("Cookie", it) }
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    override fun requestLocationPermission(locationRequest: LocationRequest) {
        this.locationRequest = locationRequest
        // The request code lets onRequestPermissionsResult tell this answer apart from others.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RequestCode.LOCATION.value)
    }

    /**
     * Cancel runs an empty lambda, so only OK runs the action.
     */
    override fun showModalNotificationSettingsReview(action: () -> Unit) {
        showModalOkCancel(getString(R.string.notificationSettingsReviewTitle),
                getString(R.string.notificationSettingsReviewMessage),
                getString(R.string.ok), action, getString(R.string.cancel), {})
    }

    /**
     * Retry calls presenter.onRefresh, which leaves reloading to the presenter.
     */
    override fun showModalWebviewError() {
        showModalRetry(getString(R.string.webviewErrorTitle), getString(R.string.webviewErrorMessage),
                getString(R.string.navigation_tryAgain)) { presenter.onRefresh() }
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE = "Android"
    }
}
