/*
 * On construction, fills both fields from the app graph, so Application.onCreate must run first.
 */
package com.privivio.beast

import com.privivio.beast.modules.notifications.PushNotificationConverter
import com.privivio.beast.modules.notifications.TokenRepository

class Injector() {

    lateinit var tokenRepository: TokenRepository
    lateinit var pushNotificationConverter: PushNotificationConverter

    init {
       Application.applicationComponent.inject(this)
    }

}
