/*
 * Base class for the Robolectric tests. Before each test it starts a PlatformStub from the JSON
 * file and points the app's preferred_url preference at it, with the privacy policy already marked
 * accepted; after each test it closes the stub. Subclasses start MainActivity through launch() or
 * launchLoaded() and call waitUntil so that asynchronous platform answers land before they assert.
 */
package com.privivio.beast

import android.os.Looper
import android.preference.PreferenceManager
import com.privivio.beast.stubs.PlatformStub
import com.privivio.beast.ui.main.MainActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.io.File

/**
 * Runs each test against a fresh platform stand-in that the app's preferred-URL setting points at.
 */
abstract class PlatformTest {
    /**
     * A new stub is built for every test, so state changes made by one test don't carry into the
     * next.
     */
    lateinit var platform: PlatformStub

    val app: Application get() = RuntimeEnvironment.getApplication() as Application

    @Before
    fun startPlatform() {
        platform = PlatformStub(File("stubs/platform/platform.json"))
        // commit() writes synchronously, unlike apply(), so both values are stored before any
        // activity reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("preferred_url", platform.baseUrl())
                .putBoolean("privacyPolicy.isAccepted", true).commit()
    }

    @After
    fun stopPlatform() {
        platform.close()
    }

    /** Starts the app's launcher activity as Android does. */
    fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Starts the app and lets it load its first page. */
    fun launchLoaded(): MainActivity {
        val activity = launch()
        waitUntil { webView(activity).lastLoadedUrl != null }
        return activity
    }

    fun webView(activity: MainActivity): PostingWebViewShadow =
            Shadow.extract(activity.findViewById(R.id.webView))

    /** Lets the main looper run the answers of the platform's requests until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // Polls against a ten-second wall-clock limit. The looper is idled before each check, so a
        // condition that already holds returns without sleeping; on timeout check throws
        // IllegalStateException and fails the test.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            // The short pause lets background work post its results to the main looper before the
            // next idle.
            Thread.sleep(10)
        }
    }
}
