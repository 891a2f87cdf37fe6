/*
 * Extends the app-wide view/presenter contract for preview screens: the presenter reads the
 * launching intent and gives the view a URI to show.
 */
package com.privivio.beast.ui.preview

import android.content.Intent
import android.net.Uri

interface BaseActivityContract : com.privivio.beast.ui.BaseActivityContract {

    interface View : com.privivio.beast.ui.BaseActivityContract.View {
        fun preview(uri: Uri)
    }

    interface Presenter : com.privivio.beast.ui.BaseActivityContract.Presenter {
        fun handleIntent(intent: Intent)
    }

}
