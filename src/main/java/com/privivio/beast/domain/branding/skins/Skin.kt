/*
 * Nests single-field data classes so each colour string sits at a fixed path, such as
 * details.header.background.color. Java serialization of a Skin needs every nested class to be
 * Serializable, which is why each one is marked.
 */
package com.privivio.beast.domain.branding.skins

import java.io.Serializable

/**
 * The colours of a platform skin, as CSS colour strings, in the nesting the platform sends.
 */
data class Skin(val details: Details) : Serializable {
    data class Details(val body: Body, val header: Header, val footer: Footer) : Serializable
    data class Body(val primary: Primary) : Serializable
    data class Primary(val text: Paint) : Serializable
    data class Header(val background: Paint, val button: Button) : Serializable
    data class Button(val initial: ButtonState) : Serializable
    data class ButtonState(val text: Paint, val border: Paint) : Serializable
    data class Footer(val background: Paint) : Serializable
    /**
     * Paint is the only leaf type. Body primary text, header background, header button text and
     * border, and footer background all end in one.
     */
    data class Paint(val color: String) : Serializable
}
