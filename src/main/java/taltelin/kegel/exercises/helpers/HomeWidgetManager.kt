/*
 * Keeps the home-widget offer state in the private "myprefs" preferences: a flag for whether to
 * keep offering the widget, a count of the days it was shown, and the date string of the last such
 * day. Each property reads from or writes to the preferences directly, with nothing cached, so all
 * instances and the companion check see the same values. widgetWasShown raises the count only when
 * today's date line from MUtils differs from the stored one. It clears the flag once the count
 * would pass 5.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context

class HomeWidgetManager(val context: Context) {

    /**
     * This defaults to true, so the offer is shown until something turns it off.
     */
    var isNeedShowWidget: Boolean
        set(value) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(
                WIDGET_KEY, value).apply()
        }
        get() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getBoolean(WIDGET_KEY, true)

    var widgetShownCount: Int
        get() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getInt(WIDGET_SHOWN_COUNT, 0)
        set(value) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putInt(WIDGET_SHOWN_COUNT, value).apply()
        }

    var widgetShownDate: String
        get() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getString(WIDGET_SHOWN_LAST_DATE, "") ?: ""
        set(value) {
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putString(WIDGET_SHOWN_LAST_DATE, value).apply()
        }

    // Counts the days the widget offer was shown; after more than 5 days it is no longer offered
    fun widgetWasShown() {
        var count = widgetShownCount
        val line = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB_DATEONLY)
        // For example, a stored count of 5 on a new day becomes 6, so the flag turns false and
        // neither the date nor the count is written.
        if (widgetShownDate != line) {
            count++
            if (count > 5)
                isNeedShowWidget = false
            else {
                widgetShownDate = line!!
                widgetShownCount = count
            }
        }
    }

    companion object {
        private const val WIDGET_SHOWN_COUNT = "wKeyCnt"
        private const val WIDGET_SHOWN_LAST_DATE = "WIDGET_SHOWN_LAST_DATE"
        private const val WIDGET_KEY = "wKey01"
        fun isNeedToShowWidget(context: Context) = context.getSharedPreferences(
            "myprefs",
            Context.MODE_PRIVATE
        )
            .getBoolean(WIDGET_KEY, true)
    }
}
