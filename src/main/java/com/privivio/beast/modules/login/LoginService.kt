package com.privivio.beast.modules.login

import com.privivio.beast.domain.login.Authentication

class LoginService(private val loginRepository: LoginRepository) {

    val isAutoLoginEnabled: Boolean
        get() = authentication.username != "" && authentication.password != ""

    var authentication: Authentication
        get() {
            return loginRepository.authentication
        }
        set(authentication) {
            loginRepository.authentication = authentication
        }

    var isLoggedIn: Boolean
        get() {
            return loginRepository.loggedIn
        }
        set(isLoggedIn) {
            loginRepository.loggedIn = isLoggedIn
        }
}
