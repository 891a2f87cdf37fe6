/*
 * Holds one notification setting with a nullable enabled flag; the class is serializable.
 */
package com.privivio.beast.domain.notifications

import java.io.Serializable

data class NotificationSetting(
    var id: Long,
    var name: String,
    var isEnabled: Boolean?,
    var icon: String
) : Serializable
