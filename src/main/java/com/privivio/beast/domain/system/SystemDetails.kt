package com.privivio.beast.domain.system

import java.io.Serializable
import java.net.URL

/**
 * preferredUrl is the base URL the app talks to from then on.
 */
data class SystemDetails(val preferredUrl: URL) : Serializable
