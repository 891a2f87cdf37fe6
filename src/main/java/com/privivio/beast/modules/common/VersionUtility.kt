/*
 * Compares the device's SDK level with API levels 23 and 26, with both bounds inclusive.
 */
package com.privivio.beast.modules.common

import android.os.Build

object VersionUtility {

    fun isMarshmallowOrLower(): Boolean {
        return Build.VERSION.SDK_INT <= MARSHMALLOW_VERSION_CODE
    }
    fun isOreoOrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= OREO_VERSION_CODE
    }

    const val MARSHMALLOW_VERSION_CODE = 23
    const val OREO_VERSION_CODE = 26

}
