/*
 * The AppWidgetProvider for the progress widget. System callbacks redraw each instance through
 * updateAppWidget and start or stop the midnight alarm in WidgetMidnightReceiver. The companion
 * lets other code check whether any instance exists and redraw all of them.
 */
package taltelin.kegel.exercises.helpers

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context

class WindgetKegel : AppWidgetProvider() {
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        // Scheduling on every update replaces the pending alarm rather than adding another.
        WidgetMidnightReceiver.schedule(context)
    }

    /**
     * Called when the first instance is added.
     */
    override fun onEnabled(context: Context) {
        WidgetMidnightReceiver.schedule(context)
    }

    /**
     * Called when the last instance is removed, which ends the midnight chain.
     */
    override fun onDisabled(context: Context) {
        WidgetMidnightReceiver.cancel(context)
    }

    companion object {

        private fun componentName(context: Context) = ComponentName(context, WindgetKegel::class.java)

        /**
         * WidgetMidnightReceiver.schedule uses this to decide whether to keep the alarm.
         */
        fun hasActiveWidgets(context: Context): Boolean {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(componentName(context))
            return ids.isNotEmpty()
        }

        /**
         * Redraws every placed instance; unlike onUpdate, it does not touch the alarm.
         */
        fun updateWidget(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = appWidgetManager.getAppWidgetIds(componentName(context))
            for (appWidgetId in widgetIds) {
                updateAppWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }
}
