/*
 * Gives subclasses four protected helpers over SharedPreferences. Each put opens its own editor
 * and calls apply, so every write is a separate, asynchronous commit.
 */
package com.privivio.beast.modules.common

import android.content.SharedPreferences

/**
 * Reads and writes single values of the app's shared preferences; a missing string reads as the
 * default, "" unless one is given.
 */
open class BaseRepository(private val sharedPreferences: SharedPreferences) {

    /**
     * The elvis covers a null from the platform-typed getString, so callers always get a non-null
     * String.
     */
    protected fun getString(key: String, defaultValue: String = ""): String =
            sharedPreferences.getString(key, defaultValue) ?: defaultValue

    protected fun putString(key: String, value: String) =
            sharedPreferences.edit().putString(key, value).apply()

    protected fun getBoolean(key: String, defaultValue: Boolean) =
            sharedPreferences.getBoolean(key, defaultValue)

    protected fun putBoolean(key: String, value: Boolean) =
            sharedPreferences.edit().putBoolean(key, value).apply()
}
