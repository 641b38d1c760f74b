/*
 * Builds the RemoteViews for one home-screen widget id. It shows today's progress against the
 * daily repeat count, both as a progress bar percentage and as "x/y" text, and a tap on the start
 * control opens TrainingStarterActivity. The finished views are pushed to the AppWidgetManager for
 * that id.
 */
package taltelin.kegel.exercises.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingStarterActivity
import taltelin.kegel.exercises.classes.notif.NotifHelper

fun updateAppWidget(
    context: Context, appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {

    val views = RemoteViews(context.packageName, R.layout.widget_kegel).apply {
        val progress = DailyTraining.getTodayProgress(context)
        // A daily count of 0 is replaced by 1, so the division never divides by zero and the text
        // then shows "/1".
        val maxProgress = DailyTraining.getDailyRepeatCount(context).let { if (it == 0) 1 else it }
        // Example: 3 of 8 gives 37.5, which toInt truncates to 37.
        val progressPercent = (progress * 100f / maxProgress).toInt()
        setProgressBar(R.id.widgetKegelProgressBar, 100, progressPercent, false)
        setTextViewText(R.id.widgetKegelProgress, "$progress/$maxProgress")
        // Request code 0 and the same Intent are used for every widget id, so all instances share
        // one PendingIntent.
        setOnClickPendingIntent(
            R.id.widgetKegelStart,
            PendingIntent.getActivity(
                context, 0, Intent(
                    context, TrainingStarterActivity::class.java
                ), NotifHelper.getPendingIntentFlags()
            )
        )
    }

    appWidgetManager.updateAppWidget(appWidgetId, views)
}
