/*
 * Holds a push notification's title, text and badge, covering a set of ids.
 */
package com.privivio.beast.domain.notifications

import java.io.Serializable
import java.util.HashSet

data class PushNotification(
    private val notificationIds: HashSet<Long>,
    val title: String,
    val text: String,
    val badge: Int?
) : Serializable {

    /**
     * HashSet order is unspecified, so which id comes back is arbitrary.
     */
    val firstId: Long?
        get() = notificationIds.iterator().next()

    val isAggregated: Boolean
        get() = notificationIds.size > 1
}
