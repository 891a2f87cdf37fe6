/*
 * Exercises the push path from PushNotificationService to the screens. onNewToken stores the
 * token, which reaches the platform's devices once a page finishes loading. onMessageReceived
 * turns a well-formed data message into a system notification whose tap intent carries a
 * PushNotification. tap() captures that intent so tests can hand it to MainActivity, either at
 * creation or through newIntent. finishPage() calls the activity's webViewClient directly to
 * report a platform page as finished, and that is what lets a pending notification open.
 */
package com.privivio.beast

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.privivio.beast.domain.notifications.PushNotification
import com.privivio.beast.modules.notifications.PushNotificationService
import com.privivio.beast.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.privivio.beast.ui.notification.list.Activity as NotificationListActivity

@RunWith(RobolectricTestRunner::class)
class PushTest : PlatformTest() {

    /**
     * Builds and creates a new service on every call.
     */
    private fun service() = Robolectric.buildService(PushNotificationService::class.java).create().get()

    private fun notifications() =
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The intent that tapping the system notification posted for this message starts. */
    private fun tap(data: Map<String, String>): Intent {
        // Reads the newest posted notification, so notifications posted earlier in the same test
        // don't get in the way.
        service().onMessageReceived(RemoteMessage(data))
        return shadowOf(notifications().last().contentIntent).savedIntent
    }

    /**
     * Only the path varies, and it decides which page the activity believes has finished, such as
     * dashboard after login.
     */
    private fun finishPage(activity: MainActivity, path: String) =
            activity.webViewClient.onPageFinished(activity.findViewById<WebView>(R.id.webView), platform.baseUrl() + path)

    @Test
    fun newTokenIsStoredAndRegisteredAtLogin() {
        // The token is saved to preferences at once but sent to the platform only after a page
        // such as dashboard finishes.
        service().onNewToken("device-9")
        assertEquals("device-9", PreferenceManager.getDefaultSharedPreferences(app).getString("token", null))

        val activity = launchLoaded()
        finishPage(activity, "dashboard")
        waitUntil { platform.state().get("devices").any { it.asText() == "device-9" } }
    }

    @Test
    fun messageBecomesASystemNotificationThatOpensTheMainScreen() {
        // The id is an array of notification ids and badge is a number; this message has no title,
        // and the notification shows the app's name instead.
        service().onMessageReceived(RemoteMessage(mapOf("id" to "[11]", "text" to "The price list was updated.", "badge" to "2")))

        val notification = shadowOf(notifications().single())
        assertEquals("World Manager", notification.contentTitle)
        assertEquals("The price list was updated.", notification.contentText)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification's channel must already be registered with NotificationManager.
        assertTrue(manager.notificationChannels.any { it.id == notifications().single().channelId })
        assertTrue(notifications().single().flags and android.app.Notification.FLAG_AUTO_CANCEL != 0)
        val intent = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // firstId is 11, the first entry of the id array, and badge parses to 2.
        val push = intent.getSerializableExtra(PushNotificationService.INTENT) as PushNotification
        assertEquals(11L, push.firstId)
        assertEquals(2, push.badge)
    }

    @Test
    fun badMessagesPostNothing() {
        val good = mapOf("id" to "[11]", "title" to "T", "text" to "x", "badge" to "1")
        // Each bad message lacks id, text or badge, or has a non-numeric badge or id, and none of
        // them may post a notification.
        for (bad in listOf(emptyMap(), good - "id", good - "text", good - "badge", good + ("badge" to "many"), good + ("id" to "eleven"))) {
            service().onMessageReceived(RemoteMessage(bad))
        }
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun tapWithOneIdWaitsForTheLoginThenOpensTheNotification() {
        val intent = tap(mapOf("id" to "[11]", "title" to "New document", "text" to "x", "badge" to "1"))

        // Started cold from the tap, MainActivity first shows the login page and holds the
        // notification back.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { webView(activity).lastLoadedUrl != null }
        assertTrue(Uri.parse(webView(activity).lastLoadedUrl).path!!.startsWith("/login"))

        // Once dashboard finishes, it opens notification 11's document, file 12, and the platform
        // marks notification 11 read.
        finishPage(activity, "dashboard")
        waitUntil { Uri.parse(webView(activity).lastLoadedUrl).path == "/documents/files/12/view" }
        waitUntil { platform.state().get("notifications")[0].get("read").asBoolean() }

        // A later page load keeps the document page, so the notification is acted on only once.
        finishPage(activity, "news")
        assertEquals("/documents/files/12/view", Uri.parse(webView(activity).lastLoadedUrl).path)
    }

    @Test
    fun tapWithSeveralIdsOrAnUnknownOneOpensTheList() {
        val controller = Robolectric.buildActivity(MainActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = controller.get()
        waitUntil { webView(activity).lastLoadedUrl != null }
        finishPage(activity, "dashboard")
        // Waits for the profile request that follows the dashboard load, then discards the
        // activity starts recorded so far so that only starts caused by the taps are checked.
        waitUntil { platform.received().any { it.path == "/api/user/profile" } }
        shadowOf(activity).clearNextStartedActivities()

        // With two ids the list screen starts straight away, without waiting on the platform.
        controller.newIntent(tap(mapOf("id" to "[11,12]", "text" to "x", "badge" to "2")))
        assertEquals(NotificationListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // An id the platform doesn't know also leads to the list, but only after a platform
        // answer, hence the wait; the final null shows that no further activity was started.
        controller.newIntent(tap(mapOf("id" to "[99]", "text" to "x", "badge" to "1")))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NotificationListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
