/*
 * Each constant's value is the exact lowercase segment text it stands for.
 */
package com.privivio.beast.modules.common

/**
 * The last path segment of a platform document URL says how the file is wanted.
 */
enum class DownloadMode(val value: String) {
    DOWNLOAD("download"),
    VIEW("view"),
    PREVIEW("preview")
}
