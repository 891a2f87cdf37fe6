/*
 * Turns the data payload of a Firebase RemoteMessage into a PushNotification, failing with
 * IOException when a required key is absent. The id value is JSON text of a number array, e.g.
 * "[3,5]" becomes the set {3, 5}. The title falls back to the app name, and badge is parsed as a
 * decimal Int, so "x" throws NumberFormatException.
 */
package com.privivio.beast.modules.notifications

import android.util.Log
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.RemoteMessage
import com.privivio.beast.domain.notifications.PushNotification
import com.privivio.beast.modules.system.SystemService
import java.io.IOException

class PushNotificationConverter(private val objectMapper: ObjectMapper, private val systemService: SystemService) {
    private val TAG = javaClass.name

    @Throws(IOException::class, NumberFormatException::class)
    fun convert(remoteMessage: RemoteMessage): PushNotification {
        val data = remoteMessage.data

        if (data.isEmpty()) {
            throw IOException("Message had no data")
        }
        Log.d(TAG, "Notification data: " + data)

        val id = data["id"] ?: throw IOException("Message had no id")
        // Jackson's parse errors are IOException subtypes, so malformed id text fails the same way
        // as a missing key.
        val ids = objectMapper.readValue<HashSet<Long>>(id, object : TypeReference<HashSet<Long>>() {
        })
        val title = data["title"] ?: systemService.getAppName()
        val text = data["text"] ?: throw IOException("Message had no text")
        val badge = (data["badge"] ?: throw IOException("Message had no badge")).toInt()
        return PushNotification(ids, title, text, badge)
    }
}
