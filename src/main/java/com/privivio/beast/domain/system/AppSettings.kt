/*
 * Bundles the app name, two background colours and optional per-platform release info into one
 * serializable value.
 */
package com.privivio.beast.domain.system

import java.io.Serializable

data class AppSettings
(
    val name: String?,
    val launchImageBackgroundColor: String?,
    val iconImageBackgroundColor: String?,
    val ios: IosRelease?,
    val android: AndroidRelease?

) : Serializable {
}
