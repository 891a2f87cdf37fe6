/*
 * Drives the notification list screen against the PlatformStub's notifications and checks what
 * each row shows and what taps, deletes and the mark-all-read menu change, both on screen and in
 * platform.state(). Every test first loads MainActivity, because opening a notification, showing
 * more of them or logging out is observed as the path that main's web view last loaded, read
 * through mainPath(). open() builds the list activity and pumps the main looper until the adapter
 * holds rows, so tests call it before touching rows or the menu. row() asks the adapter for a
 * fresh view instead of reading the ListView's children.
 */
package com.privivio.beast

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.support.v7.widget.Toolbar
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.privivio.beast.ui.main.MainActivity
import com.privivio.beast.ui.notification.list.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationListTest : PlatformTest() {
    /**
     * Kept so mainPath() can read where the list screen sent the main screen after a tap or a
     * failure.
     */
    private lateinit var main: MainActivity

    @Before
    fun startMainScreen() {
        main = launchLoaded()
    }

    /**
     * Returns only once the platform's answer has filled the adapter; if the platform had no
     * notifications, this wait would fail after ten seconds.
     */
    private fun open(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitUntil { activity.listAdapter.count > 0 }
        return activity
    }

    /**
     * Passes no convertView, so every call builds a new row from the adapter's current data and
     * does not depend on the ListView having laid out any children.
     */
    private fun row(activity: Activity, position: Int): View {
        val list = activity.findViewById<ListView>(R.id.notificationList)
        return list.adapter.getView(position, null, list)
    }

    /**
     * Looks the item up afresh on each call rather than caching it, so each assertion sees its
     * current visibility and title.
     */
    private fun markAllRead(activity: Activity) =
            activity.findViewById<Toolbar>(R.id.notificationToolbar).menu.findItem(R.id.menuMarkAllRead)

    /**
     * Only the path is kept, so the platform's base URL and any query string don't affect
     * comparisons such as "/notifications".
     */
    private fun mainPath() = Uri.parse(webView(main).lastLoadedUrl).path

    @Test
    fun rowsShowTheNotifications() {
        val activity = open()
        val row = row(activity, 0)

        assertEquals(2, activity.findViewById<ListView>(R.id.notificationList).adapter.count)
        assertEquals("New document", row.findViewById<TextView>(R.id.itemTitle).text)
        assertEquals("The price list was updated.", row.findViewById<TextView>(R.id.itemContent).text)
        assertTrue(row.findViewById<TextView>(R.id.itemCreatedAt).text.isNotEmpty())
        assertTrue(row.findViewById<ImageView>(R.id.itemIcon).drawable != null)
        // Row 0 starts unread and row 1 read, so the dot is VISIBLE on one and INVISIBLE on the
        // other.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.itemUnreadDot).visibility)
        assertEquals(View.INVISIBLE, row(activity, 1).findViewById<View>(R.id.itemUnreadDot).visibility)
    }

    @Test
    fun tappingARowOpensItInTheMainScreenAndMarksItRead() {
        val activity = open()

        // Notification 11 leads to document file 12, so the main screen loads its view page and
        // the list screen closes itself.
        row(activity, 0).findViewById<View>(R.id.itemListing).performClick()

        assertEquals("/documents/files/12/view", mainPath())
        assertTrue(activity.isFinishing)
        // The read flag reaches the platform after the click returns, so the test polls until
        // notification 0 in the state reads true.
        waitUntil { platform.state().get("notifications")[0].get("read").asBoolean() }
    }

    @Test
    fun deletingARowRemovesItHereAndOnThePlatform() {
        val activity = open()

        // Row 1 holds id 12, so deleting it leaves only id 11, both in the adapter and in the
        // platform state.
        row(activity, 1).findViewById<View>(R.id.deleteNotification).performClick()
        waitUntil { activity.listAdapter.count == 1 }

        assertEquals(1, platform.state().get("notifications").size())
        assertEquals(11L, activity.listAdapter.getItem(0).id)
    }

    @Test
    fun markAllReadShowsWhileARowIsUnreadAndMarksThemAll() {
        val activity = open()
        // The item is visible only while some row is unread, and row 0 starts unread.
        assertTrue(markAllRead(activity).isVisible)

        activity.onOptionsItemSelected(markAllRead(activity))

        // The rows show as read straight after the menu item is selected, before the platform has
        // confirmed; only the platform state needs polling.
        assertFalse(markAllRead(activity).isVisible)
        assertEquals(View.INVISIBLE, row(activity, 0).findViewById<View>(R.id.itemUnreadDot).visibility)
        waitUntil { platform.state().get("notifications").all { it.get("read").asBoolean() } }
    }

    @Test
    fun adapterRulesForReadStateAndDeletion() {
        // Marks every platform notification read before opening, so the screen starts with nothing
        // unread and the menu item hidden.
        platform.state().get("notifications").forEach { (it as com.fasterxml.jackson.databind.node.ObjectNode).put("read", true) }
        val activity = open()
        assertFalse(markAllRead(activity).isVisible)

        // filterDeletedItemBy drops the item with the given id: with ids 11 and 12, passing 11
        // leaves [12], while null removes nothing and both remain.
        assertEquals(listOf(12L), activity.listAdapter.filterDeletedItemBy(11L).map { it.id })
        assertEquals(2, activity.listAdapter.filterDeletedItemBy(null).size)
        // With no data, areAllItemsRead holds vacuously, so an empty list counts as all read.
        activity.listAdapter.data = emptyList()
        assertTrue(activity.listAdapter.areAllItemsRead())
    }

    @Test
    fun moreNotificationsOpenThePlatformListAndTheSkinColoursTheScreen() {
        val activity = open()
        val more = activity.findViewById<TextView>(R.id.moreNotifications)
        val toolbar = activity.findViewById<Toolbar>(R.id.notificationToolbar)
        // The skin's colour arrives from the platform after the screen opens, so the test polls
        // for the toolbar colour before checking the other views.
        waitUntil { (toolbar.background as ColorDrawable).color == 0xFF6A1B9A.toInt() }

        assertEquals(0xFF6A1B9A.toInt(), (more.background as ColorDrawable).color)
        // The menu title is re-set as an upper-cased SpannableString, and its first
        // ForegroundColorSpan carries the text colour.
        val title = markAllRead(activity).title as SpannableString
        assertEquals("MARK ALL READ", title.toString())
        assertEquals(0xFFFFFFFF.toInt(), title.getSpans(0, title.length, ForegroundColorSpan::class.java)[0].foregroundColor)

        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        assertEquals("/notifications", mainPath())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedRequestLogsOutAndCloses() {
        // With no notifications entry the request fails. The activity is built directly because
        // open() would wait for rows that never arrive, and the screen instead sends main to
        // /logout and finishes.
        platform.state().remove("notifications")

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitUntil { activity.isFinishing }

        assertEquals("/logout", mainPath())
    }
}
