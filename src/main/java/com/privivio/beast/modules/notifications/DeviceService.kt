/*
 * Registers or unregisters this device's push token with the server. The token lives in
 * TokenRepository, which PushNotificationService.onNewToken fills, and both public methods read it
 * at call time. They subscribe immediately and return nothing, and the outcome is only logged, so
 * callers cannot react to a failed request.
 */
package com.privivio.beast.modules.notifications

import android.util.Log
import io.reactivex.Single
import com.privivio.beast.domain.common.Request
import com.privivio.beast.domain.common.Response
import com.privivio.beast.domain.notifications.Device
import com.privivio.beast.modules.api.ApiService

class DeviceService(private val tokenRepository: TokenRepository, private val api: ApiService) {
    private val TAG = javaClass.name

    private fun deleteToken(token: String): Single<Response<String>> {
        return api.call(api.endpoints.deleteNotificationDevice(token))
    }

    private fun setToken(token: String): Single<Response<String>> {
        // The token is wrapped as a Device inside a Request envelope for the POST body.
        val request = Request<Device>()
        request.data = Device(token)
        return api.call(api.endpoints.postNotificationDevice(request))
    }

    fun deleteToken() {
        val token = tokenRepository.token
        deleteToken(token).subscribe({ response -> Log.d(TAG, "Device Token Deleted:" + token) }, { e -> Log.d(TAG, "Device Token NOT Deleted:" + token) })
    }

    val token: String
        get() = tokenRepository.token

    fun updateToken() {
        val token = tokenRepository.token
        setToken(token).subscribe({ response -> Log.d(TAG, "Device Token Updated:" + token) }, { e -> Log.d(TAG, "Device Token NOT Updated:" + token) })
    }
}
