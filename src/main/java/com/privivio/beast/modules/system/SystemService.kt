/*
 * Gathers device and app facts for the rest of the app: notification permission, app name, the
 * version check, tablet detection, an in-memory desktop mode flag and the preferred server URL.
 * URL reads and writes go through ConfigurationRepository. updatePreferredUrl fetches system
 * details from ApiService and stores the returned URL on success. On a phone, setDesktopMode must
 * be called before isDesktopMode is asked.
 */
package com.privivio.beast.modules.system

import android.content.Context
import android.content.res.Configuration
import android.support.v4.app.NotificationManagerCompat
import android.webkit.CookieManager

import io.reactivex.Single

import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.domain.system.AppSettings
import com.privivio.beast.modules.api.ApiService

import java.net.URL

import org.apache.maven.artifact.versioning.DefaultArtifactVersion

class SystemService(private val context: Context, private val configurationRepository: ConfigurationRepository, private val api: ApiService) {

    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    private val config: Configuration
        get() = context.resources.configuration

    private var desktopMode: Boolean? = null

    fun areNotificationsEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }


    // Hands on the whole app settings: a missing android release (the app is disabled) is null,
    // and a Single can not carry a null alone.
    fun fetchReleaseInfo() : Single<AppSettings> {
        return api.fetchData(api.endpoints.getAppSettings())
    }

    fun getAppName(): String {
        return context.getString(R.string.app_name)
    }

    fun getCookieString() : String? {
        return CookieManager.getInstance().getCookie(getPreferredUrl().toString())
    }

    fun getPreferredUrl(): URL? {
        return configurationRepository.getPreferredUrl()
    }

    fun isAppVersionValid(minVersion: DefaultArtifactVersion): Boolean {
        val currentVersion = DefaultArtifactVersion(Application.getAppVersion(context))
        // Uses Maven version ordering, so 1.10 ranks above 1.9; a version equal to the minimum
        // counts as valid.
        return currentVersion.compareTo(minVersion) >= 0
    }

    // Tablets always use desktop mode; otherwise the mode must have been set beforehand
    fun isDesktopMode(): Boolean? {
        return if (isTablet()) true else desktopMode!!
    }

    fun setDesktopMode(isDesktopMode: Boolean?) {
        desktopMode = isDesktopMode
    }

    fun isTablet(): Boolean {
        // Only the size bits of screenLayout are compared: large or xlarge counts as a tablet,
        // while normal and small do not.
        return (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE
    }

    fun setPreferredUrl(preferredUrl: URL?) {
        configurationRepository.setPreferredUrl(preferredUrl!!)
    }

    fun updatePreferredUrl(): Single<URL> {
        // The URL is saved only after the request succeeds, so a failed fetch leaves the stored
        // value and the cache unchanged.
        return api.fetchData(api.endpoints.getSystemDetails()).map { it.preferredUrl }.doOnSuccess { setPreferredUrl(it) }
    }
}
