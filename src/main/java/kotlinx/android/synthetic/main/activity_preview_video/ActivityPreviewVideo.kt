// The view properties that Kotlin Android Extensions would generate for activity_preview_video.
package kotlinx.android.synthetic.main.activity_preview_video

import android.app.Activity
import android.widget.VideoView
import com.privivio.beast.R

/**
 * Each read looks the view up again in the current layout; nothing is cached.
 */
val Activity.previewVideo: VideoView get() = findViewById(R.id.previewVideo)
