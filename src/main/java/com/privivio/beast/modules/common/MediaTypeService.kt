/*
 * parse yields null for a malformed string, and both checks return false for null because of the
 * safe call. Subtypes must match exactly, so image/svg+xml is not treated as previewable.
 */
package com.privivio.beast.modules.common

import okhttp3.MediaType

/**
 * Tells which media types the preview screens can show; anything else is downloaded.
 */
class MediaTypeService {
    fun parse(mediaType: String): MediaType? = MediaType.parse(mediaType)

    fun isPreviewableImage(mediaType: MediaType?) =
            mediaType?.type() == "image" && mediaType.subtype() in PREVIEWABLE_IMAGES

    fun isPreviewableVideo(mediaType: MediaType?) =
            mediaType?.type() == "video" && mediaType.subtype() in PREVIEWABLE_VIDEOS

    companion object {
        private val PREVIEWABLE_IMAGES = setOf("bmp", "gif", "jpeg", "jpg", "png", "webp")
        private val PREVIEWABLE_VIDEOS = setOf("3gpp", "mp4", "webm")
    }
}
