/*
 * Covers the privacy policy screen and the image and video preview screens. The policy tests rely
 * on the privacyPolicy.isAccepted preference that PlatformTest sets to true, overriding it when
 * the screen must start unaccepted, and check how acceptance governs the accept button, the up
 * arrow and back. The preview tests open each screen with a URI as intent data. They check that
 * the image request carries the WebView's cookie and the app's User-Agent, and that the video view
 * receives the URI and a cookie header. VideoView exposes neither, so those values are read from
 * its private fields by reflection.
 */
package com.privivio.beast

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.support.v7.app.ActionBar
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import com.privivio.beast.ui.preview.image.Activity as ImagePreviewActivity
import com.privivio.beast.ui.preview.video.Activity as VideoPreviewActivity
import com.privivio.beast.ui.privacyPolicy.Activity as PrivacyPolicyActivity

@RunWith(RobolectricTestRunner::class)
class PrivacyAndPreviewTest : PlatformTest() {

    /**
     * Defaults to false, so a missing preference counts as not accepted.
     */
    private fun accepted() = PreferenceManager.getDefaultSharedPreferences(app).getBoolean("privacyPolicy.isAccepted", false)

    /**
     * Up is shown when DISPLAY_HOME_AS_UP is among the action bar's display options; infix and
     * binds tighter than !=, so the mask is applied before the comparison.
     */
    private fun upShown(activity: PrivacyPolicyActivity) =
            activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    /**
     * A null uri leaves the intent without data, which the last test relies on.
     */
    private fun preview(type: Class<out android.app.Activity>, uri: String?) =
            Robolectric.buildActivity(type, Intent(app, type).setData(uri?.let { Uri.parse(it) })).setup().get()

    @Test
    fun policyMustBeAcceptedBeforeItCanBeLeft() {
        // Overrides the accepted flag that PlatformTest stored, so the screen opens in its
        // must-accept mode.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("privacyPolicy.isAccepted", false).commit()
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val accept = activity.findViewById<TextView>(R.id.privacyPolicyAccept)

        assertEquals(View.VISIBLE, accept.visibility)
        assertFalse(upShown(activity))
        // Back is ignored while the policy is unaccepted; only the accept button records
        // acceptance and closes the screen.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        accept.performClick()
        assertTrue(accepted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun acceptedPolicyOffersUpAndBack() {
        val activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.privacyPolicyAccept).visibility)
        assertTrue(upShown(activity))
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun policyTakesTheUserSkinOrElseTheDefault() {
        val toolbar = { a: PrivacyPolicyActivity -> (a.findViewById<Toolbar>(R.id.privacyPolicyToolbar).background as ColorDrawable).color }
        // Takes the user skin out of the platform state and keeps it to put back, so the first
        // screen can only show the default skin's colour.
        val userSkin = platform.state().with("skins").remove("user")
        val default = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        waitUntil { toolbar(default) == 0xFF2E7D32.toInt() }

        // A screen built after the user skin is restored takes that skin's toolbar colour, along
        // with a summary text colour.
        platform.state().with("skins").set("user", userSkin)
        val user = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        waitUntil { toolbar(user) == 0xFF6A1B9A.toInt() }
        assertEquals(0xFF222222.toInt(), user.findViewById<TextView>(R.id.privacyPolicySummary).currentTextColor)
    }

    @Test
    fun imagePreviewLoadsThroughTheAppsHttpClient() {
        // The cookie is set in the WebView's CookieManager, and the assertions below show that the
        // preview copies it onto its own request.
        CookieManager.getInstance().setCookie(platform.baseUrl(), "session=abc")

        val activity = preview(ImagePreviewActivity::class.java, platform.baseUrl() + "admin/genImage.php?image=a.png")
        waitUntil { activity.findViewById<ImageView>(R.id.previewImage).drawable != null }

        // single() fails unless the image path was requested exactly once.
        val request = platform.received().single { it.path == "/admin/genImage.php" }
        assertEquals("session=abc", request.header("Cookie"))
        assertEquals("World Manager/1.0.0", request.header("User-Agent"))
    }

    @Test
    fun videoPreviewPlaysWithTheCookieAndBackCloses() {
        CookieManager.getInstance().setCookie(platform.baseUrl(), "session=abc")
        val url = platform.baseUrl() + "documents/files/3/preview"

        val activity = preview(VideoPreviewActivity::class.java, url)
        val video = activity.findViewById<VideoView>(R.id.previewVideo)

        // VideoView keeps its URI, headers and MediaController in private fields, so the test
        // reads them by reflection using the framework's field names.
        assertEquals(url, ReflectionHelpers.getField<Uri>(video, "mUri").toString())
        // The headers map holds only the cookie; unlike the image request, no User-Agent is
        // checked here.
        assertEquals(mapOf("Cookie" to "session=abc"), ReflectionHelpers.getField<Map<String, String>>(video, "mHeaders"))
        val controller = ReflectionHelpers.getField<MediaController>(video, "mMediaController")
        assertSame(video, ReflectionHelpers.getField<View>(controller, "mAnchor"))
        // The controller is anchored to the video view, and a back key sent to it closes the
        // preview.
        controller.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun previewWithoutAUriStaysOpenAndEmpty() {
        // Without data neither preview finishes: the image keeps no drawable and the video has no
        // URI.
        val image = preview(ImagePreviewActivity::class.java, null)
        val video = preview(VideoPreviewActivity::class.java, null)

        assertFalse(image.isFinishing || video.isFinishing)
        assertNull(image.findViewById<ImageView>(R.id.previewImage).drawable)
        assertNull(ReflectionHelpers.getField<Uri>(video.findViewById(R.id.previewVideo), "mUri"))
    }
}
