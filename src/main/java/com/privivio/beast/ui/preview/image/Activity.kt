/*
 * Shows an image preview. On creation it inflates the layout, gets its presenter injected,
 * registers itself as the presenter's view and then hands over its intent. The intent comes back
 * as preview(uri), and Glide loads that URI into the image view.
 */
package com.privivio.beast.ui.preview.image

import android.net.Uri
import android.os.Bundle
import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.ui.GlideApp
import com.privivio.beast.ui.preview.BaseActivity
import kotlinx.android.synthetic.main.activity_preview_image.*

class Activity : BaseActivity<ActivityPresenter>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_preview_image)
        Application.applicationComponent.inject(this)
        this.presenter.view = this
        this.presenter.handleIntent(this.intent)
    }

    override fun preview(uri: Uri) {
        GlideApp.with(this)
                .load(uri)
                .into(this.previewImage)
    }

}
