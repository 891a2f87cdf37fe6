/*
 * Shared presenter for preview screens: handleIntent passes the intent's data URI straight to the
 * view, and refreshing does nothing.
 */
package com.privivio.beast.ui.preview

import android.content.Intent
import android.util.Log
import com.privivio.beast.modules.system.SystemService

abstract class BaseActivityPresenter<T : BaseActivityContract.View>(systemService: SystemService) : com.privivio.beast.ui.BaseActivityPresenter<T>(systemService), BaseActivityContract.Presenter {

    override fun onRefresh() {
        /* do nothing */
    }

    override fun handleIntent(intent: Intent) {
        try {
            // A null data URI fails Kotlin's non-null parameter check on preview with a
            // RuntimeException, which is logged below instead of crashing the screen.
            this.view.preview(intent.data)
        } catch (exception: RuntimeException) {
            Log.e(this.javaClass.name, "Invalid intent", exception)
        }
    }

}
