/*
 * Exposes one string token as a property whose getter and setter go straight to the inherited
 * getString and putString under a single key.
 */
package com.privivio.beast.modules.notifications

import android.content.SharedPreferences

import com.privivio.beast.modules.common.BaseRepository

class TokenRepository(sharedPreferences: SharedPreferences) : BaseRepository(sharedPreferences) {

    companion object {
        private const val TOKEN_KEY = "token"
        private const val TOKEN_CHANGED_KEY = "token_changed"
    }

    var token: String
        get() = getString(TOKEN_KEY)
        set(token) = putString(TOKEN_KEY, token)


}
