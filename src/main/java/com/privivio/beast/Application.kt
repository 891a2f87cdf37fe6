/*
 * Builds the Dagger graph once at startup and stores it in a companion property that other classes
 * read for injection, then empties the WebView cookie store so each launch begins without saved
 * cookies. The companion also holds cookie helpers and the user agent, built from the package
 * version name.
 */
package com.privivio.beast

import android.content.Context
import android.content.pm.PackageManager
import android.support.multidex.MultiDexApplication
import android.webkit.CookieManager
import android.webkit.WebView
import kotlin.jvm.JvmStatic

open class Application : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(applicationModule)
                .build()

        clearCookies()
    }

    /**
     * Open so a subclass can supply a different module; onCreate reads it once when building the
     * graph.
     */
    protected open val applicationModule: ApplicationModule
        get() = ApplicationModule(this)

    companion object {
        // Set only in onCreate; reading it before then throws, since it is lateinit.
        lateinit var applicationComponent: ApplicationComponent

        @JvmStatic
        fun getAppVersion(context: Context): String {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "Unknown"
            }

        }

        fun clearCookies() {
            CookieManager.getInstance().run {
                removeAllCookies(null)
                flush()
                setAcceptCookie(true)
            }
        }

        fun acceptThirdPartyCookies(webView: WebView) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }

        // For version name "2.1" this gives "World Manager/2.1", or "World Manager/Unknown" when
        // the package lookup fails.
        fun buildUserAgentHeader(context: Context) = String.format("World Manager/%s", getAppVersion(context))
    }
}
