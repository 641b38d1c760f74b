/*
 * Turns an alarm broadcast into a notification. The request code in the "extra" int extra picks
 * the channel, the title and message, and whether anything is posted at all. Reminder codes
 * 8989–8991 and the training-exit code are dropped if a workout is already logged today. Unknown
 * codes must match a row in the tnotif table. The same code is later used as the PendingIntent
 * request code and the notification id. The channel id comes from one function, so the early
 * permission check and the final post always use the same channel.
 */
package taltelin.kegel.exercises.classes.notif

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics

import taltelin.kegel.exercises.MainActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.training.TrainingExitUseCase
import taltelin.kegel.exercises.classes.training.WorkoutHistoryRepo
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.LocaleHelper

class Reciever : BroadcastReceiver() {


    /**
     * Checks the channel this request code will actually post to, so a user who turned off only
     * one channel blocks only that kind of alarm.
     */
    private fun canShowNotification(context: Context, reqCode: Int): Boolean {
        return NotifHelper.canShowNotifications(context, resolveChannelId(reqCode))
    }

    override fun onReceive(rawContext: Context, receivedIntent: Intent) {
        // Strings are read through the locale-adjusted context when LocaleHelper gives one, and
        // through the raw context otherwise.
        val context = LocaleHelper.onAttach(rawContext) ?: rawContext
        // A broadcast without the extra yields 0, which goes to the database branch below.
        val reqCode = receivedIntent.getIntExtra("extra", 0)
        if (!canShowNotification(context, reqCode)) {
            FALogEvent.logEventAlarmFiredWithoutPermission(context, reqCode)
            return
        }
        // These universal texts stay in place unless a branch below replaces them.
        var title = context.getString(R.string.nitifUniversalTitle)
        var message = context.getString(R.string.nitifUniversalMessagev2) + " \uD83D\uDD25 \uD83D\uDC4D"
        when (reqCode) {
            StrengthReminder.REQUEST_CODE -> {
                title = context.getString(R.string.strengthReminderTitle)
                message = context.getString(R.string.strengthReminderMessage)
                // The alarm has fired, so the saved time is dropped; otherwise
                // StrengthReminder.restoreIfNeeded would later treat a past time as still pending.
                StrengthReminder(context).clearScheduledTime()
            }
            AutoNotify.AFTER_ID -> {
                title = context.getString(R.string.notifAfterRecieverTitle)
                message = context.getString(R.string.notifAfterRecieverMessage)
            }
            // These codes, like the training-exit code below, return before any intent or channel
            // work if the user already trained today.
            8989, 8990, 8991 -> {
                if (WorkoutHistoryRepo.hasAnyWorkoutToday(context)) {
                    FALogEvent.logEventAutoNotifSuppressed(context, reqCode)
                    return
                }
            }
            TrainingExitUseCase.NOTIFICATION_CODE -> {
                if (WorkoutHistoryRepo.hasAnyWorkoutToday(context)) {
                    FALogEvent.logEventAutoNotifSuppressed(context, reqCode)
                    return
                }
            }
            else -> {
                // Integer division maps each block of 100 codes to one row, e.g. ALARMS_ID_FIRST +
                // 305 gives 305 / 100 = 3, so row _id 3 is looked up.
                val checkNotifId = (reqCode - NorificationsSetter.ALARMS_ID_FIRST) / 100
                val dbHelper = PDBHelper(context)
                var found = false
                try {
                    dbHelper.readableDatabase.rawQuery(
                        "SELECT * FROM tnotif WHERE _id = ?",
                        arrayOf(checkNotifId.toString())
                    ).use { cursor ->
                        if (cursor.moveToFirst()) {
                            val name = cursor.getString(cursor.getColumnIndexOrThrow("name")).orEmpty()
                            val dbMessage = cursor.getString(cursor.getColumnIndexOrThrow("descr")).orEmpty()
                            // A row whose name equals one of the three fSchWorkout titles in the
                            // current locale keeps the universal title and message instead of its
                            // own.
                            if (!isNameFromOb(context, name)) {
                                title = name.ifBlank { context.getString(R.string.nitifUniversalTitle) }
                                message = dbMessage.ifEmpty { context.getString(R.string.nitifUniversalMessage2v2) + " \uD83D\uDD25 \uD83D\uDC4D" }
                            }
                            // Set for any matching row, including the skipped titles, so those
                            // still post with the default texts.
                            found = true
                        }
                    }
                } catch (e: Exception) {
                    // a failed lookup is handled by the found check below
                } finally {
                    // Runs on success, on no match and on a thrown query, so the helper is closed
                    // in every path.
                    dbHelper.close()
                }
                // A missing row or a failed query leaves found false, and no notification is
                // posted.
                if (!found) return
            }
        }
        val intent = Intent(context, MainActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // MainActivity can read this extra to tell which kind of notification opened it.
            putExtra("notif_open_type", NotifAttribution.notifType(reqCode))
        }
        // Using reqCode as the request code gives each alarm kind its own PendingIntent instead of
        // one that overwrites the others.
        val pendingIntent = PendingIntent.getActivity(context, reqCode, intent, NotifHelper.getPendingIntentFlags())
        val channelId = resolveChannelId(reqCode)

        // Channels exist only from API 26. Re-creating a channel with an existing id does not
        // reset the importance or sound the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = when (reqCode) {
                StrengthReminder.REQUEST_CODE -> context.getString(R.string.strengthReminderChannel)
                TrainingExitUseCase.NOTIFICATION_CODE -> context.getString(R.string.trainingResumeChannel)
                else -> context.getString(R.string.app_name)
            }
            // For the two special codes the description is the same string as the channel name.
            val description = when (reqCode) {
                StrengthReminder.REQUEST_CODE -> context.getString(R.string.strengthReminderChannel)
                TrainingExitUseCase.NOTIFICATION_CODE -> context.getString(R.string.trainingResumeChannel)
                else -> context.getString(R.string.notifRecieverChannelName)
            }
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                this.description = description
                enableLights(true)
                lightColor = Color.RED
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
            }
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        // The builder gets the application context, but title and message were already resolved
        // with the localized context.
        val appContext = rawContext.applicationContext
        val largeIcon = BitmapFactory.decodeResource(appContext.resources, R.drawable.icon_me)
        val mBuilder = NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(R.drawable.ic_notifier)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(message)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(appContext)

        // Without POST_NOTIFICATIONS granted, the broadcast ends silently with no log event,
        // unlike the earlier channel check.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // The notification id is reqCode, so a repeat alarm with the same code replaces
                // the shown notification rather than stacking.
                notificationManager.notify(reqCode, mBuilder.build())
            } catch (e: Exception) {
                // runCatching keeps a crash-reporting failure from escaping onReceive.
                runCatching { FirebaseCrashlytics.getInstance().recordException(e) }
            }
        }

    }

    private fun isNameFromOb(context: Context, nameFromDB: String): Boolean =
        nameFromDB == context.getString(R.string.fSchWorkout1Title)
                || nameFromDB == context.getString(R.string.fSchWorkout2Title)
                || nameFromDB == context.getString(R.string.fSchWorkout3Title)

    /**
     * Must agree with the channel used for posting, because canShowNotification checks this same
     * id.
     */
    private fun resolveChannelId(requestCode: Int): String =
        when (requestCode) {
            StrengthReminder.REQUEST_CODE -> StrengthReminder.CHANNEL_ID
            TrainingExitUseCase.NOTIFICATION_CODE -> TRAINING_RESUME_CHANNEL_ID
            else -> NOTIFICATION_CHANNEL_ID
        }

    companion object {
        /**
         * Changing either id makes Android treat it as a new channel, and the old one keeps the
         * user's settings.
         */
        const val NOTIFICATION_CHANNEL_ID = "42151"
        const val TRAINING_RESUME_CHANNEL_ID = "training_resume_42151"
    }
}
