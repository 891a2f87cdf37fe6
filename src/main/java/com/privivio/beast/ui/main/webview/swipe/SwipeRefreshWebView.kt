/*
 * A WebView that can find the most recent history entry that is not the blank error page.
 */
package com.privivio.beast.ui.main.webview.swipe

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.privivio.beast.modules.common.UriService

/**
 * WebView that can report the last non-blank URL in its history
 */

class SwipeRefreshWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    fun getLastValidUrl(): String? {
        // Works on a snapshot of the history, so navigation during the loop does not change it.
        val history = copyBackForwardList()
        // Forward entries are never checked: history [A, B, blank] at index 2 returns B, and null
        // if all entries are blank.
        for (i in history.currentIndex downTo 0) {
            val item = history.getItemAtIndex(i)
            val url = item.url
            if (url != UriService.BLANK_PAGE_URI) {
                return url
            }
        }
        return null
    }
}
