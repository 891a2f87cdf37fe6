/*
 * Passes login state through to LoginRepository. Auto-login counts as enabled only when both the
 * stored username and the stored password are non-empty, and each getAuthentication call reads the
 * preferences again.
 */
package com.privivio.beast.modules.login

import com.privivio.beast.domain.login.Authentication

class LoginService(private val loginRepository: LoginRepository) {

    fun isAutoLoginEnabled(): Boolean =
            getAuthentication().username != "" && getAuthentication().password != ""

    fun getAuthentication(): Authentication {
        return loginRepository.authentication
    }

    fun setAuthentication(authentication: Authentication) {
        loginRepository.authentication = authentication
    }

    fun isLoggedIn(): Boolean {
        return loginRepository.loggedIn
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        loginRepository.loggedIn = isLoggedIn
    }
}
