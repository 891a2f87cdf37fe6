/*
 * Extends the header contract for the main web screen. The presenter adds binding of the web view
 * and its client, intent handling, back and orientation events, file downloads and
 * location-permission requests. The view gains downloads, permission prompts and two modal
 * dialogs.
 */
package com.privivio.beast.ui.main

import android.content.Intent
import android.net.Uri

import com.privivio.beast.ui.header.HeaderActivityContract
import com.privivio.beast.ui.main.webview.LocationRequest
import com.privivio.beast.ui.main.webview.WebViewContract
import com.privivio.beast.ui.main.webview.swipe.SwipeRefreshWebView

interface MainActivityContract {
    interface View : HeaderActivityContract.View {
        fun downloadFile(uri: Uri)
        fun requestLocationPermission(locationRequest: LocationRequest)
        fun showModalNotificationSettingsReview(action: () -> Unit)
        fun showModalWebviewError()
    }

    interface Presenter : HeaderActivityContract.Presenter {
        fun bindWebView(webView: SwipeRefreshWebView)
        fun bindWebViewClient(webViewClient: WebViewContract.View)
        fun downloadFile(uri: Uri)
        fun handleIntent(intent: Intent)
        fun onBackPressed()
        fun onOrientationChange()
        /**
         * Marked override, so onRefresh already comes from a parent presenter interface and is
         * only redeclared here.
         */
        override fun onRefresh()
        fun requestLocationPermission(locationRequest: LocationRequest)
    }
}
