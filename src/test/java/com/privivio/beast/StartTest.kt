package com.privivio.beast

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.CookieManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.privivio.beast.modules.common.ColorHelper
import com.privivio.beast.ui.main.webview.swipe.SwipeRefreshWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.privivio.beast.ui.privacyPolicy.Activity as PrivacyPolicyActivity

@RunWith(RobolectricTestRunner::class)
class StartTest : PlatformTest() {

    /**
     * Gives null while no alert dialog has been shown, so tests use it as the sign that nothing
     * has been shown yet.
     */
    private fun latestDialogTitle() =
            ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title.toString() }

    @Test
    fun launcherShowsTheHeaderScreen() {
        val activity = launch()

        assertNotNull(activity.presenter)
        val toolbar = activity.findViewById<Toolbar>(R.id.headerToolbar)
        assertNotNull(toolbar.menu.findItem(R.id.menuHome))
        assertNotNull(activity.findViewById<ProgressBar>(R.id.progressBar))
        assertEquals(View.VISIBLE, activity.findViewById<SwipeRefreshWebView>(R.id.webView).visibility)
    }

    @Test
    fun startChecksTheAppAndLoadsTheLoginPageInThePlatformSkin() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // The stored URL names localhost rather than 127.0.0.1. The later check that preferred_url
        // equals baseUrl() therefore proves the app overwrote it with the URL the platform
        // reports.
        preferences.edit().putString("preferred_url", platform.baseUrl().replace("127.0.0.1", "localhost"))
                .putBoolean("privacyPolicy.isAccepted", false).commit()

        val activity = launch()
        val web = webView(activity)
        waitUntil { web.lastLoadedUrl != null && platform.received().any { it.path == "/api/branding/skins/default" } }
        // The header is recoloured only after the skin request returns, so the test waits for the
        // colour instead of reading it once.
        waitUntil { (activity.findViewById<LinearLayout>(R.id.headerContainerView).background as ColorDrawable).color == 0xFF2E7D32.toInt() }

        assertEquals(platform.baseUrl(), preferences.getString("preferred_url", null))
        // The app sets a screen-size cookie on the platform's URL before it loads the page.
        assertTrue(CookieManager.getInstance().getCookie(platform.baseUrl()).contains("ScreenRes=400x400"))
        val page = Uri.parse(web.lastLoadedUrl)
        // Clearing the query compares the page address apart from the parameters the app appends,
        // which are checked one by one below.
        assertEquals(platform.baseUrl() + "login/next", page.buildUpon().clearQuery().build().toString())
        assertEquals("true", page.getQueryParameter("mobileDisplay"))
        assertEquals("true", page.getQueryParameter("mobileApp"))
        assertEquals("1.0.0", page.getQueryParameter("appVersion"))
        assertNull(web.lastPostData)
        // The status bar takes ColorHelper.tint of the header colour, not the header colour
        // itself.
        assertEquals(ColorHelper.tint(0xFF2E7D32.toInt()), activity.window.statusBarColor)
        assertNull(latestDialogTitle())
        // Because the policy was stored as not accepted, the start also opens the privacy policy
        // activity.
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedCredentialsLogInWithAPost() {
        // The password holds & and =, so the expected body shows it form-encoded: "a&b=c" becomes
        // a%26b%3Dc. Without encoding it would split into extra fields.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("username", "alex").putString("password", "a&b=c").commit()

        val web = webView(launch())
        waitUntil { web.lastPostData != null }

        assertTrue(web.lastLoadedUrl.startsWith(platform.baseUrl() + "login/next?"))
        assertEquals("username=alex&password=a%26b%3Dc&submitFrm=true", web.lastPostData)
    }

    @Test
    fun missingAndroidReleaseDisablesTheAppAndItsRetryChecksAgain() {
        // Without an android entry in the app settings, the start checks treat the app as disabled
        // and load no page.
        platform.state().with("appSettings").remove("android")

        val activity = launch()
        // Both checks at start, on create and on resume, find the app disabled.
        waitUntil { ShadowDialog.getShownDialogs().size == 2 }
        assertEquals(app.getString(R.string.appDisabledTitle), latestDialogTitle())
        assertNull(webView(activity).lastLoadedUrl)

        // The positive button is the retry. It runs the check once more and shows a third dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowDialog.getShownDialogs().size == 3 }
        // Three settings requests: two from the start checks, on create and on resume, plus one
        // from the retry.
        assertEquals(3, platform.received().count { it.path == "/api/app/settings" })
        assertEquals(app.getString(R.string.appDisabledTitle), latestDialogTitle())
    }

    @Test
    fun olderAppVersionOffersTheUpdate() {
        // A release version above the app's own 1.0.0 makes the start offer an update.
        platform.state().with("appSettings").with("android").put("version", "99.0")

        val activity = launch()
        waitUntil { latestDialogTitle() != null }
        assertEquals(app.getString(R.string.updateTitle), latestDialogTitle())

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The update opens its link in another app through ACTION_VIEW, and the test waits until
        // that intent is queued.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://downloads.example.com/world-manager.apk", intent.dataString)
    }

    @Test
    fun unreachablePlatformOffersToReconnectAndRetriesTheCheck() {
        // With the server stopped, every request fails, which leads to the reconnect dialog.
        platform.close()

        launch()
        waitUntil { latestDialogTitle() != null }
        val first = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.reconnectTitle), latestDialogTitle())

        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The retry shows a dialog with the same title, so only a different dialog object proves
        // that the check ran again.
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() !== first }
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(app.getString(R.string.reconnectTitle), latestDialogTitle())
    }
}
