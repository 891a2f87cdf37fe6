/*
 * Declares a hook that receives an app-settings change as a lambda to run.
 */
package com.privivio.beast.ui.components

interface AppSettingsListener {
	fun updateAppSettings(action: () -> Unit)
}
