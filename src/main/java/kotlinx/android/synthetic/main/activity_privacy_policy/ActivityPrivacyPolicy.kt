// The view properties that Kotlin Android Extensions would generate for activity_privacy_policy.
package kotlinx.android.synthetic.main.activity_privacy_policy

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView
import com.privivio.beast.R

/**
 * These extensions apply to any Activity, not only the privacy policy screen, and each read
 * searches the view tree again. Calling them on another screen looks up ids that its layout may
 * not contain.
 */
val Activity.privacyPolicyToolbar: Toolbar get() = findViewById(R.id.privacyPolicyToolbar)
val Activity.privacyPolicySummary: TextView get() = findViewById(R.id.privacyPolicySummary)
val Activity.privacyPolicyNotificationTitle: TextView get() = findViewById(R.id.privacyPolicyNotificationTitle)
val Activity.privacyPolicyNotificationDescription: TextView get() = findViewById(R.id.privacyPolicyNotificationDescription)
val Activity.privacyPolicyLocationTitle: TextView get() = findViewById(R.id.privacyPolicyLocationTitle)
val Activity.privacyPolicyLocationDescription: TextView get() = findViewById(R.id.privacyPolicyLocationDescription)
val Activity.privacyPolicyCameraTitle: TextView get() = findViewById(R.id.privacyPolicyCameraTitle)
val Activity.privacyPolicyCameraDescription: TextView get() = findViewById(R.id.privacyPolicyCameraDescription)
/**
 * These three icon properties take the privacySummary prefix of their ids rather than
 * privacyPolicy; the names must match the layout ids exactly.
 */
val Activity.privacySummaryNotificationIcon: ImageView get() = findViewById(R.id.privacySummaryNotificationIcon)
val Activity.privacySummaryLocationIcon: ImageView get() = findViewById(R.id.privacySummaryLocationIcon)
val Activity.privacySummaryMediaIcon: ImageView get() = findViewById(R.id.privacySummaryMediaIcon)
val Activity.privacyPolicyAccept: TextView get() = findViewById(R.id.privacyPolicyAccept)
