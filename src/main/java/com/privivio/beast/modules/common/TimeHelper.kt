/*
 * getTimeZone runs once, when the object is first initialised, and that instance is shared.
 */
package com.privivio.beast.modules.common

import java.util.TimeZone

object TimeHelper {
    /**
     * The platform's dates are in UTC.
     */
    val DEFAULT_TIMEZONE: TimeZone = TimeZone.getTimeZone("UTC")
}
