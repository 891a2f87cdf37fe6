/*
 * Replaces Robolectric's WebView shadow so tests can see POST loads: postUrl records its URL
 * through loadUrl and then its body, while a plain loadUrl clears any body recorded earlier.
 */
package com.privivio.beast

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's WebView keeps the last URL it was told to load but has no postUrl; this one keeps
 * the last POST too, and counts a GET as clearing it.
 */
@Implements(WebView::class)
class PostingWebViewShadow : ShadowWebView() {
    var lastPostData: String? = null

    @Implementation
    fun postUrl(url: String, postData: ByteArray) {
        // Order matters: loadUrl resets lastPostData, so the body has to be stored after it.
        loadUrl(url)
        lastPostData = String(postData)
    }

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        lastPostData = null
    }
}
