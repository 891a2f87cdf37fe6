/*
 * Pairs a geolocation origin with its WebView callback so the answer can be given later; apply
 * sends the origin string and the decision with retain set to false, so the choice is not
 * remembered.
 */
package com.privivio.beast.ui.main.webview

import android.net.Uri
import android.webkit.GeolocationPermissions

class LocationRequest(private val origin: Uri, private val callback: GeolocationPermissions.Callback) {
    fun apply(response: Boolean) {
        callback.invoke(origin.toString(), response, false)
    }
}
