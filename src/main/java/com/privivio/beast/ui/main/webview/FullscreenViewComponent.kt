/*
 * Keeps the one full-screen custom view that a web chrome client hands over, along with its
 * container and dismiss callback. getFrameLayout wraps the view in a new match-parent container
 * and records the view and its callback. destroyFrameLayout undoes this and reports the view as
 * hidden. The isFullscreen flag guards the lateinit fields, so destroyFrameLayout touches them
 * only after getFrameLayout has set them.
 */
package com.privivio.beast.ui.main.webview

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient.CustomViewCallback
import android.widget.FrameLayout

import com.privivio.beast.R

class FullscreenViewComponent(private val context: Context) {
    // Properties
    private lateinit var fullscreenViewDismissCallback: CustomViewCallback
    private lateinit var fullscreenViewContainer: FrameLayout
    private lateinit var fullscreenView: View
    private var isFullscreen: Boolean = false

    // Functions
    fun destroyFrameLayout(): Boolean {
        // Returns false when nothing is shown, so callers can skip their own hide steps.
        if (isFullscreen) {
            fullscreenView.visibility = View.GONE
            fullscreenViewContainer.removeView(fullscreenView)
            fullscreenViewContainer.visibility = View.GONE
            // The web view is told the custom view is hidden only after it has been detached from
            // the container.
            fullscreenViewDismissCallback.onCustomViewHidden()

            isFullscreen = false

            return true
        }

        return false
    }

    fun getFrameLayout(view: View, dismissCallback: CustomViewCallback): FrameLayout? {
        // While a view is already shown, the new one is dismissed at once through its own callback
        // and null is returned. The current view and container stay as they are.
        return if (isFullscreen) {
            dismissCallback.onCustomViewHidden()
            null
        } else {
            // A fresh container is built for each view; placing it on screen is left to the
            // caller.
            fullscreenViewContainer = FrameLayout(context)
            fullscreenViewContainer.setBackgroundResource(R.color.skins_details_video_background_color)

            fullscreenViewContainer.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            fullscreenViewContainer.addView(view)
            fullscreenViewContainer.visibility = View.VISIBLE

            fullscreenView = view
            fullscreenViewDismissCallback = dismissCallback

            isFullscreen = true

            fullscreenViewContainer
        }
    }
}
