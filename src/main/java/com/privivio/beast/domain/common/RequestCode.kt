/*
 * Maps integer request codes to named constants.
 */
package com.privivio.beast.domain.common

enum class RequestCode(val value: Int) {
    WRITE_STORAGE(1),
    FILE_CHOOSER(2),
    LOCATION(3);

    companion object {

        fun forValue(code: Int): RequestCode {
            // Linear lookup; an unknown code throws instead of returning null.
            return values().firstOrNull { it.value == code }
                    ?: throw IllegalArgumentException("Invalid code: $code")
        }
    }
}
