package com.privivio.beast.domain.notifications

/**
 * The push token that registers this device with the platform.
 */
data class Device(val token: String)
