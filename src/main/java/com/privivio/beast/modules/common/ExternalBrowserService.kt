/*
 * NEW_TASK is added because the held Context need not be an Activity, and Android requires that
 * flag when starting an activity from any other Context.
 */
package com.privivio.beast.modules.common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a URI outside the app, in whatever browser the user has.
 */
class ExternalBrowserService(private val context: Context) {
    fun open(uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
