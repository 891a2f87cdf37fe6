/*
 * Launches the app once with no assertions and reports the state it reaches. It first marks the
 * privacy policy as not accepted, so the run shows a first start. It then waits for either a page
 * load or a dialog, since the start checks end in one or the other. Only after a further two
 * seconds does it read the toolbar menu, the web view's last request, any dialog and any started
 * activity, and draw the window.
 */
package com.privivio.beast

import android.graphics.Bitmap
import android.graphics.Canvas
import android.preference.PreferenceManager
import android.support.v7.widget.Toolbar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: the app as Android starts it, against the platform stand-in. Prints
 * what the screen holds and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : PlatformTest() {

    @Test
    fun start() {
        // With this flag false the start also opens the privacy policy screen, and the run reports
        // it as the started activity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("privacyPolicy.isAccepted", false).commit()
        println("Platform stand-in at ${platform.baseUrl()}")
        val activity = launch()
        val web = webView(activity)
        // The start checks run asynchronously and end in either a page load or a dialog, so either
        // one ends this wait.
        waitUntil { web.lastLoadedUrl != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        val end = System.currentTimeMillis() + 2000
        // Lets work that follows the first load run for two more seconds before the screen is
        // read.
        waitUntil { System.currentTimeMillis() > end }

        val menu = activity.findViewById<Toolbar>(R.id.headerToolbar).menu
        // Lists only visible items, so the output shows what a user would see in the toolbar.
        println("Menu items shown: " + (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title })
        println("WebView: " + (if (web.lastPostData == null) "GET " else "POST ") + web.lastLoadedUrl)
        ShadowAlertDialog.getLatestAlertDialog()?.let { println("Dialog: ${shadowOf(it).title} - ${shadowOf(it).message}") }
        shadowOf(activity).nextStartedActivity?.let { println("Started: ${it.component?.className}") }

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Creates the folder first, because FileOutputStream fails when the folder is missing.
        File("target").mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect here.
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
