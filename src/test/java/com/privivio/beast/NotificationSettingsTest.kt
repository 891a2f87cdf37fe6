/*
 * Checks the notification settings screen, whose rows come from the platform's
 * notificationSettings and take their names from its phrases. open() waits until the adapter has
 * rows, and row() builds a detached row view from the adapter at a position. MainActivity is
 * loaded first so that a failed load shows up as a /logout page in its web view. A switch change
 * is checked in platform.state() and again in a second screen opened afterwards.
 */
package com.privivio.beast

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import com.privivio.beast.ui.main.MainActivity
import com.privivio.beast.ui.notification.settings.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest : PlatformTest() {
    private lateinit var main: MainActivity

    @Before
    fun startMainScreen() {
        main = launchLoaded()
    }

    private fun open(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitUntil { activity.listAdapter.count > 0 }
        return activity
    }

    private fun row(activity: Activity, position: Int): View {
        val list = activity.findViewById<ListView>(R.id.notificationSettingsList)
        return list.adapter.getView(position, null, list)
    }

    @Test
    fun rowsShowEachSettingByItsPhraseWithItsIconAndState() {
        val activity = open()

        // Rows keep the platform's order, and each name is the phrase looked up for that setting;
        // only the first setting starts switched on.
        assertEquals(listOf("Documents", "News", "Training"), (0..2).map { row(activity, it).findViewById<TextView>(R.id.settingName).text })
        assertEquals(listOf(true, false, false), (0..2).map { row(activity, it).findViewById<Switch>(R.id.settingSwitch).isChecked })
        assertTrue(row(activity, 0).findViewById<ImageView>(R.id.settingIcon).drawable != null)
    }

    @Test
    fun turningASwitchSavesThatSetting() {
        val activity = open()

        // The save is answered through the main looper, so the test polls setting 2 in the
        // platform state before checking it turned true while setting 0 stayed true.
        row(activity, 2).findViewById<Switch>(R.id.settingSwitch).performClick()
        waitUntil { platform.state().get("notificationSettings")[2].get("state").isBoolean }

        assertTrue(platform.state().get("notificationSettings")[2].get("state").asBoolean())
        assertTrue(platform.state().get("notificationSettings")[0].get("state").asBoolean())
        // A second screen opened afterwards reads the saved state back from the platform.
        assertTrue(row(open(), 2).findViewById<Switch>(R.id.settingSwitch).isChecked)
    }

    @Test
    fun theUserSkinColoursTheToolbar() {
        val activity = open()
        val toolbar = activity.findViewById<Toolbar>(R.id.notificationSettingsToolbar)

        // The toolbar and the navigation bar take different colours, and both are set only once
        // the skin has loaded.
        waitUntil { (toolbar.background as ColorDrawable).color == 0xFF6A1B9A.toInt() }
        assertEquals(0xFF4A148C.toInt(), activity.window.navigationBarColor)
    }

    @Test
    fun aSettingWithoutItsPhraseLogsOutAndCloses() {
        // A single missing phrase fails the whole load: the screen logs out, closes and never
        // fills its adapter.
        platform.state().with("phrases").remove("tools.training")

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        waitUntil { activity.isFinishing }

        assertEquals("/logout", Uri.parse(webView(main).lastLoadedUrl).path)
        assertFalse(activity.listAdapter.count > 0)
    }
}
