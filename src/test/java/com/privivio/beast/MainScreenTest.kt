/*
 * Drives MainActivity under Robolectric against the test platform from PlatformTest. The tests
 * check what login, logout, impersonation and header settings do to the header, the WebView and
 * the stored preferences. Most tests start from loggedIn, which launches the activity, reports the
 * dashboard page as finished and waits until the header takes the user's skin colour. Platform
 * state is edited before launch to shape the responses, and platform.received records requests so
 * they can be checked afterwards. Asynchronous effects are awaited with waitUntil rather than
 * asserted at once.
 */
package com.privivio.beast

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.privivio.beast.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import com.privivio.beast.ui.notification.list.Activity as NotificationListActivity
import com.privivio.beast.ui.notification.settings.Activity as NotificationSettingsActivity
import com.privivio.beast.ui.privacyPolicy.Activity as PrivacyPolicyActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : PlatformTest() {
    /**
     * Compared with the header background to tell that the user skin has been applied.
     */
    private val userHeaderColor = 0xFF6A1B9A.toInt()

    /**
     * The cast assumes the header background is a plain ColorDrawable; any other drawable type
     * would throw ClassCastException.
     */
    private fun headerColor(activity: MainActivity) =
            (activity.findViewById<LinearLayout>(R.id.headerContainerView).background as ColorDrawable).color

    private fun menuItem(activity: MainActivity, id: Int): MenuItem =
            activity.findViewById<Toolbar>(R.id.headerToolbar).menu.findItem(id)

    /**
     * Calls the client's page-finished handling directly for base URL plus path, so no page is
     * actually loaded. The path is appended as given, so it has no leading slash.
     */
    private fun finishPage(activity: MainActivity, path: String) =
            activity.webViewClient.onPageFinished(activity.findViewById<WebView>(R.id.webView), platform.baseUrl() + path)

    private fun loggedIn(): MainActivity {
        val activity = launchLoaded()
        finishPage(activity, "dashboard")
        // Waiting on the colour rather than for a fixed time keeps the test independent of how
        // long the profile and skin requests take.
        waitUntil { headerColor(activity) == userHeaderColor }
        return activity
    }

    private fun select(activity: MainActivity, id: Int) =
            activity.onOptionsItemSelected(menuItem(activity, id))

    /**
     * Null until any AlertDialog has been shown. Otherwise it returns the latest dialog's title,
     * which may come from an earlier step.
     */
    private fun dialogTitle() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title.toString() }

    @Test
    fun loginDetectionRegistersTheDeviceAndOffersTheUnsetNotificationSettings() {
        // commit rather than apply puts the token in place before launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "device-1").commit()

        val activity = loggedIn()
        // Both conditions are awaited together because device registration and the review dialog
        // both arrive asynchronously.
        waitUntil { platform.state().get("devices").any { it.asText() == "device-1" } && dialogTitle() != null }

        assertEquals(app.getString(R.string.notificationSettingsReviewTitle), dialogTitle())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peekNextStartedActivity leaves the started intent in place for the assert below, which
        // then consumes it with nextStartedActivity.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NotificationSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginAppliesTheUserLayout() {
        val activity = loggedIn()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.hamburgerInMenu).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.avatar).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.impersonationBar).visibility)
        assertTrue(menuItem(activity, R.id.menuHome).isVisible && menuItem(activity, R.id.menuHome).isEnabled)
        // With the platform's default settings, Help is visible but disabled.
        assertTrue(menuItem(activity, R.id.menuHelp).isVisible && !menuItem(activity, R.id.menuHelp).isEnabled)
        assertTrue(menuItem(activity, R.id.menuAccount).isVisible)
        assertTrue(menuItem(activity, R.id.menuLogout).isVisible)
        // In mobile mode only Desktop is offered; the two items are never visible together.
        assertTrue(menuItem(activity, R.id.menuDesktop).isVisible && !menuItem(activity, R.id.menuMobile).isVisible)
        // The notification settings item and the genImage.php request can come after the colour
        // change, so they are awaited rather than asserted.
        waitUntil { menuItem(activity, R.id.menuNotificationSettings).isVisible }
        waitUntil { platform.received().any { it.path == "/admin/genImage.php" } }
    }

    @Test
    fun impersonationShowsTheBarAndHidesNotificationSettings() {
        // Setting session.impersonated before launch makes the profile response report
        // impersonation.
        platform.state().with("profile").with("session").put("impersonated", true)

        val activity = loggedIn()
        val bar = activity.findViewById<TextView>(R.id.impersonationBar)
        // Awaited because the item's visibility is updated asynchronously after login.
        waitUntil { !menuItem(activity, R.id.menuNotificationSettings).isVisible }

        assertEquals(View.VISIBLE, bar.visibility)
        // The bar text combines the account's fullName and its group name from the platform's
        // profile.
        assertEquals("Acting as Alex Smith (Store Managers)", bar.text.toString())
    }

    @Test
    fun hiddenAndInactiveHeaderItemsFollowTheUserSettings() {
        val header = platform.state().with("userSettings").with("header")
        header.with("home").put("isVisible", false)
        header.with("search").put("isActive", false)
        header.with("profile").put("isVisible", false)
        // The account item stays visible and enabled here even though profile is set hidden.
        header.with("userImpersonation").put("isActive", true)

        val activity = loggedIn()

        assertFalse(menuItem(activity, R.id.menuHome).isVisible)
        assertTrue(menuItem(activity, R.id.menuSearch).isVisible && !menuItem(activity, R.id.menuSearch).isEnabled)
        assertTrue(menuItem(activity, R.id.menuAccount).isVisible && menuItem(activity, R.id.menuAccount).isEnabled)
    }

    @Test
    fun loggedOutScreenHidesTheUserItems() {
        val activity = launchLoaded()
        activity.resetMenu()

        for (id in listOf(R.id.menuHome, R.id.menuSearch, R.id.menuNotificationList, R.id.menuHelp,
                        R.id.menuDesktop, R.id.menuMobile, R.id.menuLogout, R.id.menuAccount)) {
            assertFalse(menuItem(activity, id).isVisible)
        }
        // INVISIBLE, not GONE, so the avatar keeps its place in the header.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.avatar).visibility)
    }

    @Test
    fun logoutPageLogsOutAndLogsBackInWithStoredCredentials() {
        val activity = loggedIn()
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("username", "alex").putString("password", "secret").commit()
        // A session cookie is set so the test can show the logout page clears it.
        CookieManager.getInstance().setCookie(platform.baseUrl(), "session=1")

        finishPage(activity, "login?logout=true")

        assertNull(CookieManager.getInstance().getCookie(platform.baseUrl()))
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.webView)).wasClearHistoryCalled())
        assertFalse(menuItem(activity, R.id.menuLogout).isVisible)
        // The stored credentials are posted form-encoded with submitFrm=true, and no dialog is
        // shown.
        assertEquals("username=alex&password=secret&submitFrm=true", webView(activity).lastPostData)
    }

    @Test
    fun loggedOutPageAsksForTheCredentialsAndLogsIn() {
        val activity = launchLoaded()

        finishPage(activity, "login")
        // The login dialog is read at once, with no wait, because finishPage shows it
        // synchronously.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.loginSettingsTitle), dialogTitle())
        dialog.findViewById<EditText>(R.id.username).setText("alex")
        dialog.findViewById<EditText>(R.id.password).setText("pw")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The post happens asynchronously after the click, hence the wait.
        waitUntil { webView(activity).lastPostData != null }

        assertEquals("username=alex&password=pw&submitFrm=true", webView(activity).lastPostData)
    }

    @Test
    fun loginSettingsOnlyStoreTheCredentialsWhenLoggedIn() {
        val activity = loggedIn()
        // The last URL is remembered to show that saving while logged in neither reloads the page
        // nor posts.
        val loaded = webView(activity).lastLoadedUrl

        select(activity, R.id.menuLoginSettings)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // While logged in, the dialog's positive button reads Save.
        assertEquals(app.getString(R.string.save), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.findViewById<EditText>(R.id.username).setText("sam")
        dialog.findViewById<EditText>(R.id.password).setText("pw2")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { !dialog.isShowing }

        assertEquals("sam", PreferenceManager.getDefaultSharedPreferences(app).getString("username", null))
        assertEquals(loaded, webView(activity).lastLoadedUrl)
        assertNull(webView(activity).lastPostData)
    }

    @Test
    fun headerMenuItemsLoadTheirPagesAndRunTheirScripts() {
        // Help is made active so selecting its menu item loads the help page.
        platform.state().with("userSettings").with("header").with("help").put("isActive", true)
        val activity = loggedIn()
        val web = webView(activity)

        select(activity, R.id.menuHome)
        assertEquals("/dashboard", Uri.parse(web.lastLoadedUrl).path)
        select(activity, R.id.menuHelp)
        assertEquals("/help", Uri.parse(web.lastLoadedUrl).path)
        select(activity, R.id.menuSearch)
        // Panel scripts are loaded as javascript: URLs wrapped in try/catch, so a missing Header
        // object only logs to the console.
        assertEquals("javascript:try{Header.toggleSearchPanel();}catch(e){console.error(e.message);}", web.lastLoadedUrl)
        select(activity, R.id.menuAccount)
        assertTrue(web.lastLoadedUrl.contains("Header.toggleProfilePanel()"))
        // The toolbox is toggled through the hamburger view's click handler, not through a menu
        // item.
        activity.clickToolbox(activity.findViewById(R.id.hamburgerInMenu))
        assertTrue(web.lastLoadedUrl.contains("Header.toggleToolboxPanel()"))
    }

    @Test
    fun reloadAndDesktopModeReloadTheLastValidPage() {
        val activity = loggedIn()
        val web = webView(activity)
        // Selecting Home first sets a known page for reload to return to.
        select(activity, R.id.menuHome)

        select(activity, R.id.menuReload)
        assertEquals("/dashboard", Uri.parse(web.lastLoadedUrl).path)
        select(activity, R.id.menuDesktop)
        // Desktop mode reloads with mobileDisplay=false and then offers Mobile, which reloads with
        // true.
        assertEquals("false", Uri.parse(web.lastLoadedUrl).getQueryParameter("mobileDisplay"))
        assertTrue(menuItem(activity, R.id.menuMobile).isVisible)
        select(activity, R.id.menuMobile)
        assertEquals("true", Uri.parse(web.lastLoadedUrl).getQueryParameter("mobileDisplay"))
    }

    @Test
    fun headerMenuOpensTheOtherScreensAndTheAbout() {
        val activity = loggedIn()
        val started = shadowOf(activity)
        // Activities started earlier, including any from login, are cleared so only the three
        // below are read.
        started.clearNextStartedActivities()

        select(activity, R.id.menuNotificationList)
        select(activity, R.id.menuNotificationSettings)
        select(activity, R.id.menuPrivacyPolicy)
        // Robolectric hands the started activities back last first.
        assertEquals(PrivacyPolicyActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertEquals(NotificationSettingsActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertEquals(NotificationListActivity::class.java.name, started.nextStartedActivity.component!!.className)

        select(activity, R.id.menuAbout)
        // The about title ends with the app's version name after a space.
        assertEquals(app.getString(R.string.aboutTitle) + " 1.0.0", dialogTitle())
    }

    @Test
    fun logoutForgetsTheDeviceAndTheCredentials() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("token", "device-1").putString("username", "alex").putString("password", "pw").commit()
        val activity = loggedIn()
        // Registration must finish first, or logout could run before there is a device to forget.
        waitUntil { platform.state().get("devices").size() == 1 }
        CookieManager.getInstance().setCookie(platform.baseUrl(), "session=1")

        select(activity, R.id.menuLogout)
        // The device list becoming empty shows that logout unregistered the token.
        waitUntil { platform.state().get("devices").size() == 0 }

        // The username is overwritten with an empty string rather than removed, so getString with
        // a null default returns "".
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("username", null))
        assertEquals("/logout", Uri.parse(webView(activity).lastLoadedUrl).path)
        assertEquals("true", Uri.parse(webView(activity).lastLoadedUrl).getQueryParameter("logout"))
        assertNull(CookieManager.getInstance().getCookie(platform.baseUrl()))
        assertFalse(menuItem(activity, R.id.menuLogout).isVisible)
    }

    @Test
    fun backGoesBackInTheWebOnlyWhileLoggedIn() {
        val loggedOut = launchLoaded()
        // setCanGoBack(true) makes history available, so finishing shows that the logged-out
        // screen ignores it.
        webView(loggedOut).setCanGoBack(true)
        loggedOut.onBackPressed()
        assertTrue(loggedOut.isFinishing)

        val activity = loggedIn()
        webView(activity).setCanGoBack(true)
        activity.onBackPressed()
        // goBackInvocations counts goBack calls, here exactly one for one back press.
        assertEquals(1, webView(activity).goBackInvocations)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun apiRequestsCarryTheCookieAndTheUserAgent() {
        val activity = launchLoaded()
        CookieManager.getInstance().setCookie(platform.baseUrl(), "session=abc")

        finishPage(activity, "dashboard")
        waitUntil { headerColor(activity) == userHeaderColor }

        val request = platform.received().last { it.path == "/api/user/profile" }
        assertTrue(request.header("Cookie").contains("session=abc"))
        // The same user agent goes on API requests as on downloads: the app name and version.
        assertEquals("World Manager/1.0.0", request.header("User-Agent"))
        // The first recorded request, sent before the cookie was set, had no Cookie header, so the
        // header is added only when a cookie exists.
        assertNull(platform.received().first().header("Cookie"))
    }

    @Test
    fun unknownHostOnTheUserRequestsOffersToReconnect() {
        // Every start-up check answers the same unknown host, so the order of their answers does not matter.
        platform.state().put("preferredUrl", "http://platform.invalid/")
        val activity = launchLoaded()
        // Launch already stores the platform's preferredUrl under preferred_url, so later requests
        // go to the unknown host.
        assertEquals("http://platform.invalid/",
                PreferenceManager.getDefaultSharedPreferences(app).getString("preferred_url", null))

        finishPage(activity, "dashboard")
        waitUntil { dialogTitle() != null }
        // An unknown host on the user requests ends in the reconnect dialog.
        assertEquals(app.getString(R.string.reconnectTitle), dialogTitle())
    }

    @Test
    fun failedUserRequestLoadsTheLogoutPage() {
        // Removing profile from the platform state makes the profile request fail.
        platform.state().remove("profile")

        val activity = launchLoaded()
        finishPage(activity, "dashboard")
        waitUntil { Uri.parse(webView(activity).lastLoadedUrl).path == "/logout" }
    }
}
