package com.privivio.beast.ui.main.webview.swipe

import android.view.MotionEvent
import android.view.View
import com.privivio.beast.ui.main.webview.WebViewContract

/**
 * WebView Javascript Swipe for Android
 *
 *
 * On every touch, tells the page's javascript Swipe object whether the header panel is shown
 */

class SwipeEnabledTouchListener(private val view: WebViewContract.View) : View.OnTouchListener {

    companion object {
        /**
         * Runs through execJS, so a missing Swipe object is only logged to the console.
         */
        private const val UPDATE_SWIPE_JS = "Swipe.setHeaderPanelShown(document.body.classList.contains(\"header-panel-shown\"))"
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view.execJS(UPDATE_SWIPE_JS)
        // Returns false so the WebView still handles the touch itself.
        return false
    }
}
