/*
 * Keeps login credentials in SharedPreferences through BaseRepository: authentication reads both
 * stored strings into a new Authentication on every access and writes them back field by field.
 * loggedIn is an ordinary in-memory field, so it starts false for each new repository and is not
 * persisted.
 */
package com.privivio.beast.modules.login

import android.content.SharedPreferences
import com.privivio.beast.domain.login.Authentication
import com.privivio.beast.modules.common.BaseRepository

class LoginRepository(sharedPreferences: SharedPreferences) : BaseRepository(sharedPreferences) {
    var authentication: Authentication
        get() {
            return Authentication(getString(USERNAME_KEY), getString(PASSWORD_KEY))
        }
        set(authentication) {
            putString(USERNAME_KEY, authentication.username)
            putString(PASSWORD_KEY, authentication.password)
        }

    var loggedIn: Boolean = false

    companion object {

        private const val USERNAME_KEY = "username"
        private const val PASSWORD_KEY = "password"
    }
}
