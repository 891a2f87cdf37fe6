/*
 * Plays a video preview. After injection, the presenter routes the launch intent back to preview.
 * preview adds the stored cookie as a request header, attaches media controls and starts playback.
 */
package com.privivio.beast.ui.preview.video

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.MediaController
import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.ui.preview.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_preview_video.*

class Activity : BaseActivity<ActivityPresenter>() {

    @Inject
    lateinit var systemService : SystemService

    private fun buildMediaController(): MediaController {
        val mediaController = object : MediaController(this) {
            // A back key press while the controls have focus finishes this activity, and the event
            // is still passed on to the default handling.
            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    (this.context as Activity).finish()
                }
                return super.dispatchKeyEvent(event)
            }
        }
        mediaController.setAnchorView(this.previewVideo)
        return mediaController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_preview_video)
        Application.applicationComponent.inject(this)
        this.presenter.view = this
        this.presenter.handleIntent(this.intent)
    }

    override fun preview(uri: Uri) {
        val headerMap = HashMap<String, String>()
        // A Cookie header is added only when a cookie string exists; otherwise the video is
        // requested with no extra headers.
        this.systemService.getCookieString()?.apply {
            headerMap.put("Cookie", this)
        }
        this.previewVideo.setVideoURI(uri,headerMap)
        // A fresh controller anchored to the video view is built on each preview call.
        this.previewVideo.setMediaController(buildMediaController())
        this.previewVideo.start()

    }

}
