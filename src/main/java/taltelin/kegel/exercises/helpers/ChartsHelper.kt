/*
 * Shared setup for the app's MPAndroidChart charts. It works out the day span a chart covers,
 * clamps scroll positions, styles charts and data sets with app colours, picks grade colours and
 * builds limit lines. Styling methods that read resource colours from a nullable Context skip
 * those colours when it is null.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.measure.ScaleDirection

object ChartsHelper {
    /**
     * calculateChartTimeContext passes the days from minDate to today as currentDay and the days
     * from minDate to the start of this week as activeDay.
     */
    class ChartTimeContext(
        val dateFrom: String, val totalEntries: Int, val monthMaxDaysPrev: Int, val monthMaxDaysCurrent: Int,
        val currentDay: Int, val activeDay: Int, val calPrev: Calendar, val calCurrent: Calendar
    )

    /**
     * The span starts on day 1 of the previous month and covers that month plus the current one.
     * When fewer than 7 days of it lie after today, 7 more are added. For example, 30 + 31 = 61
     * days with today at 57 leaves 4, so total becomes 68.
     */
    fun calculateChartTimeContext(): ChartTimeContext {
        val today = MUtils.getCalendarTime("")
        val daysThisMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH)
        val prevCal = MUtils.getCalendarTime("")
        prevCal.add(Calendar.MONTH, -1)
        prevCal.set(Calendar.DAY_OF_MONTH, 1)
        val minDate = MUtils.getDateLine(prevCal, MUtils.DateType.DB_DATEONLY)
        val daysInPrevMonth = prevCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val daysBetween = MUtils.daysBetweenDates(minDate, MUtils.getDateLine(today, MUtils.DateType.DB_DATEONLY))
        val firstDayOfWeek = MUtils.getCalendarTime("")
        MUtils.clearTime(firstDayOfWeek)
        /**
         * Setting DAY_OF_WEEK moves the calendar to the locale's first weekday within its current
         * week.
         */
        firstDayOfWeek[Calendar.DAY_OF_WEEK] = firstDayOfWeek.firstDayOfWeek
        val daysBetweenWeek = MUtils.daysBetweenDates(minDate, MUtils.getDateLine(firstDayOfWeek, MUtils.DateType.DB_DATEONLY))
        val daysInDataset = daysInPrevMonth + daysThisMonth
        val total = if (daysInDataset - daysBetween < 7) daysInDataset + 7 else daysInDataset
        return ChartTimeContext(minDate, total, daysInPrevMonth, daysThisMonth, daysBetween, daysBetweenWeek, prevCal, today)
    }

    fun monthLabel(cal: Calendar): String = SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.time)

    /**
     * x is stepped back 6 when count is positive, then clamped to the range 0 to total - 7. With
     * total 61, x 40 and count 3 the result is 34; with x 3 it would be -3, clamped to 0.
     */
    fun calculateMoveToX(x: Float, count: Int, total: Int): Float =
        (if (count > 0) x - 6f else x).coerceIn(0f, maxOf(0, total - 7).toFloat())

    fun prepareChart(context: Context?, chart: BarLineChartBase<*>) {
        // The legend is hidden even without a context; the text colours and zero axis minimums
        // need one.
        chart.legend.isEnabled = false
        context ?: return
        val textColor = ContextCompat.getColor(context, R.color.Body2)
        chart.xAxis.textColor = textColor
        chart.axisLeft.textColor = textColor
        chart.axisRight.textColor = textColor
        chart.axisLeft.axisMinimum = 0f
        chart.axisRight.axisMinimum = 0f
    }

    fun prepareDataSetSimple(context: Context?, set: LineDataSet) {
        context ?: return
        set.color = ContextCompat.getColor(context, R.color.chartColor)
        set.setDrawValues(true)
    }

    fun prepareDataSet(context: Context?, set: LineDataSet) {
        prepareDataSetSimple(context, set)
        context ?: return
        set.setDrawFilled(true)
        set.fillColor = ContextCompat.getColor(context, R.color.chartColorFill)
    }

    fun prepareDataSetEmpty(context: Context?, set: LineDataSet) {
        set.color = Color.TRANSPARENT
        set.setDrawValues(false)
    }

    fun prepareDataSetGraded(context: Context, set: LineDataSet, values: List<Entry>, maxLevel: Int, direction: ScaleDirection) {
        prepareDataSetSimple(context, set)
        set.circleColors = values.map { gradeColorFor(context, it.y.toInt(), maxLevel, direction) }
    }

    fun prepareDataSet2(context: Context?, set: BarDataSet, colorRes: Int): BarDataSet {
        if (context != null) set.color = ContextCompat.getColor(context, colorRes)
        set.setDrawValues(true)
        return set
    }

    fun gradeColorFor(context: Context, value: Int, maxLevel: Int, direction: ScaleDirection): Int {
        val grades = intArrayOf(R.color.chartGrade1, R.color.chartGrade2, R.color.chartGrade3, R.color.chartGrade4, R.color.chartGrade5)
        // frac places value between 1 and maxLevel, is inverted when lower is better, and picks
        // one of five grades. Value 2 of 5 gives 0.25, index 1; inverted it gives 0.75, index 3. A
        // maxLevel of 1 or less counts as the top grade before inversion.
        var frac = if (maxLevel > 1) (value - 1).toFloat() / (maxLevel - 1) else 1f
        if (direction == ScaleDirection.LOWER_IS_BETTER) frac = 1f - frac
        return ContextCompat.getColor(context, grades[Math.round(frac.coerceIn(0f, 1f) * 4)])
    }

    fun getLimitLine(context: Context, x: Int, label: String): LimitLine = LimitLine(x.toFloat(), label).apply {
        lineWidth = 1f
        lineColor = ContextCompat.getColor(context, R.color.Body2)
        // Assigned after lineColor so the label uses the resolved colour.
        textColor = lineColor
    }

    fun getTierGoalLine(context: Context, seconds: Int, label: String): LimitLine = LimitLine(seconds.toFloat(), label).apply {
        lineWidth = 1.5f
        lineColor = ContextCompat.getColor(context, R.color.chartGrade5)
        textColor = lineColor
    }
}
