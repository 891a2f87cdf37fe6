/*
 * Turns incoming Firebase messages into system notifications and stores refreshed registration
 * tokens. The token repository and converter come from an Injector when the service is
 * constructed. In onMessageReceived, the message is converted into a PushNotification and the
 * notification manager is fetched, which also registers the channel when
 * VersionUtility.isOreoOrHigher() holds. A notification is then built whose tap opens MainActivity
 * carrying that PushNotification. The notification id and the pending intent's request code both
 * come from firstId.
 */
package com.privivio.beast.modules.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.support.v4.app.NotificationCompat
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.privivio.beast.Injector
import com.privivio.beast.R
import com.privivio.beast.domain.notifications.PushNotification
import com.privivio.beast.modules.common.VersionUtility
import com.privivio.beast.ui.main.MainActivity
import java.io.IOException

class PushNotificationService : FirebaseMessagingService() {

    private val TAG = javaClass.name

    private val tokenRepository: TokenRepository
    private val pushNotificationConverter: PushNotificationConverter

    init {
        val injector = Injector()
        tokenRepository = injector.tokenRepository
        pushNotificationConverter = injector.pushNotificationConverter
    }

    private fun buildNotification(pushNotification: PushNotification): Notification {
        val notificationBuilder = NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID)

        // Sound and lights are set on the builder only in this branch; the channel from
        // createNotificationChannel carries its own sound and light settings. setLights blinks
        // blue, 1000 ms on and 5000 ms off.
        if (VersionUtility.isMarshmallowOrLower()) {
            notificationBuilder
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLights(Color.BLUE, 1000, 5000)
        }

        return notificationBuilder
                .setSmallIcon(R.drawable.notifications)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.icon))
                .setContentTitle(pushNotification.title)
                .setContentText(pushNotification.text)
                .setAutoCancel(true)
                .setContentIntent(buildPendingIntent(pushNotification))
                .build()
    }

    private fun buildPendingIntent(pushNotification: PushNotification): PendingIntent {
        val intent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(INTENT, pushNotification)
        // Using the notification id as the request code gives each distinct firstId its own
        // PendingIntent. FLAG_ONE_SHOT lets that intent be sent only once.
        return PendingIntent.getActivity(this, getNotificationId(pushNotification), intent, PendingIntent.FLAG_ONE_SHOT)
    }

    private fun createNotificationChannel(): NotificationChannel {
        val channel = NotificationChannel(DEFAULT_CHANNEL_ID, getString(R.string.notification_channel_all_name), NotificationManager.IMPORTANCE_HIGH)
        channel.description = getString(R.string.notification_channel_all_description)
        channel.lightColor = Color.BLUE
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        channel.setShowBadge(true)
        // The pattern runs 0 ms delay, 100 ms vibrate, 200 ms pause, then 100 ms vibrate.
        channel.vibrationPattern = longArrayOf(0, 100, 200, 100)
        return channel
    }

    private fun getNotificationId(pushNotification: PushNotification): Int {
        // notify uses this same value as its id, so a later message with an equal firstId replaces
        // the notification already shown.
        return pushNotification.firstId!!.toInt()
    }

    private fun getNotificationManager(): NotificationManager {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (VersionUtility.isOreoOrHigher()) {
            // This runs on every message; creating a channel whose id already exists leaves its
            // importance, sound and vibration as they were.
            notificationManager.createNotificationChannel(createNotificationChannel())
        }
        return notificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        try {
            val pushNotification = pushNotificationConverter.convert(remoteMessage)
            getNotificationManager().notify(getNotificationId(pushNotification), buildNotification(pushNotification))
        } catch (ex: IOException) {
            // An IOException or NumberFormatException is only logged, and no notification is
            // posted for that message.
            Log.e(TAG, ex.message, ex)
        } catch (ex: NumberFormatException) {
            Log.e(TAG, ex.message, ex)
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)

        Log.d(TAG, "Refreshed token: " + token)

        // A null token is ignored, and the previously stored token stays in the repository.
        if (token != null) {
            tokenRepository.token = token
        }
    }

    companion object {
        private const val DEFAULT_CHANNEL_ID = "DEFAULT_NOTIFICATION_CHANNEL"

        /**
         * This is the extra key under which buildPendingIntent puts the PushNotification into the
         * MainActivity intent.
         */
        const val INTENT = "PUSH_NOTIFICATION"
    }
}
