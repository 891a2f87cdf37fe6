package com.privivio.beast.domain.system.tools

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Whether a header item is shown, and whether it can be used.
 */
data class State(
    @JsonProperty("isVisible") val isVisible: Boolean,
    @JsonProperty("isActive") val isActive: Boolean
) : Serializable
