package com.privivio.beast.domain.system.tools

import java.io.Serializable

/**
 * phraseTag names the tool's title in the i18n phrases; icon names its drawable.
 */
data class Tool(val id: Long?, val phraseTag: String?, val icon: String) : Serializable
