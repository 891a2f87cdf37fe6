/*
 * Turns one skin colour into the shades the header needs. tint multiplies red, green and blue by
 * 0.8, truncates and keeps alpha, so 0xFF6A1B9A becomes 0xFF54157B. makeTransparent keeps the RGB
 * and sets alpha to 0x80, giving 0x806A1B9A.
 */
package com.privivio.beast.modules.common

import android.graphics.Color

object ColorHelper {
    private const val TINT_FACTOR = 0.8f
    private const val TRANSPARENT_ALPHA = 0x80

    /**
     * A darker shade of the colour, as the status bar shows it under the header.
     */
    fun tint(color: Int): Int = Color.argb(Color.alpha(color),
            (Color.red(color) * TINT_FACTOR).toInt(),
            (Color.green(color) * TINT_FACTOR).toInt(),
            (Color.blue(color) * TINT_FACTOR).toInt())

    /**
     * The same colour half transparent, as inactive header items show it.
     */
    fun makeTransparent(color: Int): Int = (color and 0x00FFFFFF) or (TRANSPARENT_ALPHA shl 24)

    fun parseColor(color: String): Int = Color.parseColor(color)
}
