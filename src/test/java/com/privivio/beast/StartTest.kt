package com.privivio.beast

import android.view.View
import android.widget.ProgressBar
import android.support.v7.widget.Toolbar
import com.privivio.beast.ui.main.MainActivity
import com.privivio.beast.ui.main.webview.swipe.SwipeRefreshWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : PlatformTest() {

    @Test
    fun launcherShowsTheHeaderScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        assertNotNull(activity.presenter)
        val toolbar = activity.findViewById<Toolbar>(R.id.headerToolbar)
        assertNotNull(toolbar.menu.findItem(R.id.menuHome))
        assertNotNull(activity.findViewById<ProgressBar>(R.id.progressBar))
        assertTrue(activity.findViewById<SwipeRefreshWebView>(R.id.webView).visibility == View.VISIBLE)
    }
}
