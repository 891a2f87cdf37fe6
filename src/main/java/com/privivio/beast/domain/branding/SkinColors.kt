/*
 * Immutable set of seven colour ints for branding, Serializable so it can be written with Java
 * serialization.
 */
package com.privivio.beast.domain.branding

import java.io.Serializable

data class SkinColors(
        val textColor: Int,
        val headerBackgroundColor: Int,
        val tintedHeaderBackgroundColor: Int,
        val buttonOutlineColor: Int,
        val transparentButtonOutlineColor: Int,
        val buttonBorderColor: Int,
        val footerBackgroundColor : Int
) : Serializable
