/*
 * Exposes methods marked @JavascriptInterface that page script in the web view can call.
 * handleContent chooses between a download and an in-app preview by media type. handleHeadRequest
 * sends a HEAD request through ApiService, and openInNewTab hands a link to the external browser
 * service. Incoming strings are parsed through UriService and MediaTypeService before use.
 */
package com.privivio.beast.ui.main.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import com.privivio.beast.modules.api.ApiService
import com.privivio.beast.modules.common.ExternalBrowserService
import com.privivio.beast.modules.common.MediaTypeService
import com.privivio.beast.modules.common.UriService
import com.privivio.beast.ui.main.MainActivityContract
import com.privivio.beast.ui.preview.BaseActivity
import com.privivio.beast.ui.preview.image.Activity

import kotlin.reflect.KClass

class WebAppInterface(
    private val context: Context,
    private val uriService: UriService,
    private val externalBrowserService: ExternalBrowserService,
    private val mediaTypeService: MediaTypeService,
    private val presenter: MainActivityContract.Presenter,
    private val apiService: ApiService
) {
    // Functions
    private fun preview(uri: Uri, activityClass: KClass<out BaseActivity<*>>) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when context is not an Activity.
        context.startActivity(
            Intent(context, activityClass.java)
                .setData(uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    @JavascriptInterface
    fun handleContent(downloadUri: String, viewUri: String, mediaType: String, forceDownload: Boolean) {
        // forceDownload wins over any media type; otherwise images are checked before videos, and
        // any other type is downloaded. For example, forceDownload false with a previewable image
        // type opens the image preview on viewUri, while every download path uses downloadUri.
        when {
            forceDownload -> presenter.downloadFile(uriService.parse(downloadUri))
            mediaTypeService.isPreviewableImage(mediaTypeService.parse(mediaType)) -> {
                // This Activity is the image preview one imported above; the video preview is
                // named by its full package.
                preview(uriService.parse(viewUri), Activity::class)
            }
            mediaTypeService.isPreviewableVideo(mediaTypeService.parse(mediaType)) -> {
                preview(uriService.parse(viewUri), com.privivio.beast.ui.preview.video.Activity::class)
            }
            else -> presenter.downloadFile(uriService.parse(downloadUri))
        }
    }

    @JavascriptInterface
    fun handleHeadRequest(uri: String) {
        // Sends the HEAD request; only its headers come back.
        apiService.getHeaders(uriService.parse(uri)).subscribe()
    }

    @JavascriptInterface
    fun openInNewTab(uri: String) {
        externalBrowserService.open(uriService.parse(uri))
    }
}
