// The view properties that Kotlin Android Extensions would generate for activity_preview_image.
package kotlinx.android.synthetic.main.activity_preview_image

import android.app.Activity
import android.widget.ImageView
import com.privivio.beast.R

/**
 * Each read looks the view up again in the current layout; nothing is cached.
 */
val Activity.previewImage: ImageView get() = findViewById(R.id.previewImage)
