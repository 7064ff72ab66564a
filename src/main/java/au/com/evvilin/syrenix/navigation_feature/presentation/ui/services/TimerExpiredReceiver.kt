package au.com.evvilin.syrenix.navigation_feature.presentation.ui.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import au.com.evvilin.syrenix.R

import timber.log.Timber

/**
 * Receives the exact alarms that the ticket and reservation screens set before and at a
 * session's end, and posts the reminder: the screen's "notifMessage", with the car-horn sound.
 * Tapping it opens the app. "alarm_in" (the chosen minutes of warning) only fills in a message
 * when none was sent.
 */
class TimerExpiredReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val alarmIn = intent.getStringExtra(EXTRA_ALARM_IN)
        val message = intent.getStringExtra(EXTRA_MESSAGE)
            ?: if (alarmIn.isNullOrBlank()) {
                context.getString(R.string.notify_title)
            } else {
                "Your parking session ends in $alarmIn min(s)."
            }
        Timber.d("TimerExpiredReceiver alarm_in = %s", alarmIn)

        // From Android 13 nothing is shown without the notification permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            Timber.w("Notification permission missing; reminder not shown")
            return
        }

        val sound = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" +
                R.raw.pn_car_horn
        )
        createChannel(context, sound)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ab_icon_logo)
            .setContentTitle(context.getString(R.string.notify_title))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setSound(sound)
            .setAutoCancel(true)

        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    launch,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        // The warning and the end of one session carry different messages, so each gets its own
        // notification; a repeated alarm with the same message replaces the earlier one.
        NotificationManagerCompat.from(context).notify(message.hashCode(), builder.build())
    }

    /**
     * On Android 8 and later the sound belongs to the channel, set when it is first made;
     * making it again with the same id changes nothing.
     */
    private fun createChannel(context: Context, sound: Uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(
            sound,
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }

    private companion object {
        const val EXTRA_ALARM_IN = "alarm_in"
        const val EXTRA_MESSAGE = "notifMessage"
        const val CHANNEL_ID = "syrenix_session_reminders"
        const val CHANNEL_NAME = "Parking reminders"
    }
}
