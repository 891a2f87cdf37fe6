/*
 * Provides the preferred server URL, parsed from the stored string or, if none is stored, from the
 * platformUrl resource. The parsed URL is cached in memory after the first successful read or any
 * write.
 */
package com.privivio.beast.modules.system

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.privivio.beast.R
import com.privivio.beast.modules.common.BaseRepository

import java.net.MalformedURLException
import java.net.URL

class ConfigurationRepository(var context: Context, sharedPreferences: SharedPreferences) : BaseRepository(sharedPreferences) {

    companion object {
        private const val PREFERRED_URL_KEY = "preferred_url"
    }

    /**
     * Stays null until a parse succeeds or a URL is set; a malformed stored string is never
     * cached, so every call retries the parse.
     */
    private var cachedPreferredUrl: URL? = null

    fun getPreferredUrl(): URL? {
        if (cachedPreferredUrl == null) {
            try {
                val defaultValue : String = context.getString(R.string.platformUrl)

                val cachedPreferredUrlString = getString(PREFERRED_URL_KEY, defaultValue)

                cachedPreferredUrl = URL(cachedPreferredUrlString)

                return cachedPreferredUrl
            } catch (e: MalformedURLException) {
                Log.e("ConfigurationRepository", e.message)
                return null
            }
        } else {
            return cachedPreferredUrl
        }
    }

    /**
     * Writes the string form and refreshes the cache together, so later reads skip parsing.
     */
    fun setPreferredUrl(preferredUrl: URL) {
        putString(PREFERRED_URL_KEY, preferredUrl.toString())
        cachedPreferredUrl = preferredUrl
    }
}
