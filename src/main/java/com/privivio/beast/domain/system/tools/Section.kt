/*
 * Wraps one flag in a nested Context so it maps to the JSON path context.isToolbox.
 */
package com.privivio.beast.domain.system.tools

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A group of the user's tools; its context tells whether it belongs to the toolbox.
 */
data class Section(val context: Context) : Serializable {
    data class Context(@JsonProperty("isToolbox") val isToolbox: Boolean) : Serializable
}
