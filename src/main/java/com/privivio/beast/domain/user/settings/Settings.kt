package com.privivio.beast.domain.user.settings

import java.io.Serializable

/**
 * The user's settings; the app reads only the header items.
 */
data class Settings(val header: Header) : Serializable
