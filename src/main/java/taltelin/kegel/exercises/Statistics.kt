/*
 * Shows workout and body-measurement statistics: totals, a bar chart of daily workout time, and a
 * line chart of weight or one of two parameters. onViewCreated opens a readable database through
 * PDBHelper, fills the totals, wires the click handlers and draws both charts. The set* methods
 * share the cursor field c and the sqlDB handle, and each reads rows from tdcomplex or tmeasures.
 * Every chart spans the first day of the previous month to the end of this month, plus one extra
 * week near a month's end. binding must exist and sqlDB must be open before any set* method runs,
 * so they are only called from onViewCreated onward.
 */
package taltelin.kegel.exercises

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import taltelin.kegel.exercises.databinding.FragmentStatisticsBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.ChartsHelper
import taltelin.kegel.exercises.helpers.Converter
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.ads.AdsMain
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Fragment whose views come from FragmentStatisticsBinding; the binding, database and cursor
 * fields live from onViewCreated until onDestroyView.
 */
class Statistics : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access assumes the
     * view exists.
     */
    private var binding: FragmentStatisticsBinding? = null
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    /**
     * One cursor shared by all queries; each method reassigns it and closes it before the next
     * query, and onDestroyView closes whatever is left.
     */
    var c: Cursor? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is cleared first, then the cursor, database and helper are closed in that
        // order; any exception while closing is ignored so teardown always finishes.
        super.onDestroyView()
        binding = null
        try {
            if (c != null) c!!.close()
            if (sqlDB != null) sqlDB!!.close()
            if (helper != null) helper!!.close()
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new helper and readable database are opened each time the view is created and released
        // in onDestroyView.
        helper = PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
        // Both charts get their base styling before any data is set, because setWorkouts and the
        // measure methods only add data, formatters and limit lines.
        ChartsHelper.prepareChart(context, binding!!.fsWorkoutsChart2)
        ChartsHelper.prepareChart(context, binding!!.fsMeasuresChart)
        setTables()
        // Opens the history screen with argument 0.
        binding!!.fsHistoryL.setOnClickListener { History.start(requireActivity(), 0) }
        // The weight tab runs setMeasuresClicker(1), which already draws the weight chart, and
        // then calls setWeight once more.
        binding!!.atdL3V1.setOnClickListener {
            setMeasuresClicker(1)
            setWeight()
        }
        binding!!.atdL3V2.setOnClickListener { setMeasuresClicker(2) }
        binding!!.atdL3V3.setOnClickListener { setMeasuresClicker(3) }
        // Opens the new-measurement screen; the statistics here are not reloaded by this fragment
        // after it returns.
        binding!!.fsMeasuresAdd.setOnClickListener { NewMeasurement.NewMeasurement(requireActivity()) }
        showCharts()
    }

    override fun onResume() {
        super.onResume()
        // The ad container is shown only when AdsMain.showNativeAds reports success; otherwise the
        // whole ad block is hidden.
        if (binding!!.fsAds != null && AdsMain.showNativeAds(
                requireContext(),
                binding!!.fsAds
            )
        ) {
            binding!!.fsAdsL.visibility = View.VISIBLE
        } else {
            binding!!.fsAdsL.visibility = View.GONE
        }
    }


    /**
     * Draws the workout chart, then the measure chart for the tab stored in measureTypeChart,
     * which is 1 (weight) on first display.
     */
    fun showCharts() {
        setWorkouts()
        setMeasuresClicker(measureTypeChart)
    }


    /**
     * Selected measure tab: 1 weight, 2 param1, 3 param2; setParamChart reads it to pick the
     * column.
     */
    var measureTypeChart = 1
    /**
     * measureTypeChart must be stored before setParamChart runs, since that method picks p1 or p2
     * from it. A type other than 1 to 3 unselects all tabs and leaves the chart unchanged.
     */
    fun setMeasuresClicker(type: Int) {
        measureTypeChart = type
        binding!!.atdL3V1.isSelected = type == 1
        binding!!.atdL3V2.isSelected = type == 2
        binding!!.atdL3V3.isSelected = type == 3
        // Types 2 and 3 share setParamChart and differ only in the title and the column it reads.
        when (type) {
            1 -> {
                binding!!.fsMeasuresT.text = getString(R.string.weight_changes)
                binding!!.fsMeasuresChart.legend.isEnabled = false
                setWeight()
            }
            2 -> {
                binding!!.fsMeasuresT.text = getString(R.string.param1)
                binding!!.fsMeasuresChart.legend.isEnabled = false
                setParamChart()
            }
            3 -> {
                binding!!.fsMeasuresT.text = getString(R.string.param2)
                binding!!.fsMeasuresChart.legend.isEnabled = false
                setParamChart()
            }
        }
    }

    /**
     * Fills the three summary numbers: total of ldoing, count of tdcomplex rows and count of
     * tmeasures rows. Aggregates without GROUP BY return exactly one row, so the count check
     * passes even on empty tables.
     */
    fun setTables() {
        c = sqlDB!!.rawQuery(
            "select " +
                    "   sum(ldoing) as ssm," +
                    "   count(*) as cnt from tdcomplex",
            null
        )
        if (c != null) {
            if (c!!.count > 0) {
                c!!.moveToFirst()
                binding!!.fsT2Data.text =
                    DTFormatter.getLength(
                        requireContext(),
                        c!!.getInt(c!!.getColumnIndex("ssm")),
                        true,
                        true
                    )
                binding!!.fsT1Data.text = c!!.getInt(c!!.getColumnIndex("cnt")).toString()
            }
        }
        // Closed before c is reassigned so the first cursor is not left open.
        c?.close()
        c = sqlDB!!.rawQuery(
            "select " +
                    "   count(*) as cnt from tmeasures",
            null
        )
        if (c != null) {
            if (c!!.count > 0) {
                c!!.moveToFirst()
                binding!!.fsT3Data.text = c!!.getInt(c!!.getColumnIndex("cnt")).toString()
            }
        }
        c?.close()
    }


    /**
     * Plots the daily maximum of param1 or param2 on a fixed 0 to 6 scale, using the same day
     * window and labels as setWeight and setWorkouts.
     */
    fun setParamChart() {
        // The measure chart is shared by all three tabs, so limit lines from the previous draw are
        // removed before new ones are added.
        binding!!.fsMeasuresChart.xAxis.removeAllLimitLines()
        val today = Calendar.getInstance()
        val daysThisMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH)
        //border
        val prevCal = Calendar.getInstance()
        // The month is moved back first and only then set to day 1, so prevCal is the first day of
        // the previous month; minDate is its date-only string and is used as x index 0.
        prevCal.add(Calendar.MONTH, -1)
        prevCal.set(Calendar.DAY_OF_MONTH, 1)
        val minDate = MUtils.getDateLine(prevCal, MUtils.DateType.DB_DATEONLY)
        //count prev month
        val daysInPrevMonth = prevCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        //today days
        val daysBetween = MUtils.daysBetweenDates(
            minDate,
            MUtils.getDateLine(
                MUtils.getCalendarTime(""),
                MUtils.DateType.DB_DATEONLY
            )
        )
        //week days
        val firstDayOfWeek = MUtils.getCalendarTime("")
        MUtils.clearTime(firstDayOfWeek)
        // Moves the copy of today back to the start of its week in the calendar's locale;
        // daysBetweenWeek is that day's x index and is used later to scroll the chart.
        firstDayOfWeek[Calendar.DAY_OF_WEEK] = firstDayOfWeek.firstDayOfWeek
        val daysBetweenWeek = MUtils.daysBetweenDates(minDate,
            MUtils.getDateLine(firstDayOfWeek, MUtils.DateType.DB_DATEONLY)
        )
        // Example: previous month 30 days, this month 31, today the 28th. daysInDataset is 61,
        // daysBetween is 57, and 61 minus 57 is 4, below 7, so 7 more days are added and
        // finalDaysCount is 68.
        val daysInDataset = daysInPrevMonth + daysThisMonth
        val finalDaysCount: Int
        finalDaysCount = if (daysInDataset - daysBetween < 7) {
            daysInDataset + 7
        } else {
            daysInDataset
        }

        // One row per calendar day from minDate on where either parameter is positive; minDate is
        // joined into the SQL text and compared as a yyyy-MM-dd string.
        c = sqlDB!!.rawQuery(
            "select strftime('%Y-%m-%d',mdate) as m_date, max(param1) as p1, max(param2) as p2 from tmeasures where strftime('%Y-%m-%d',mdate) >= '" + minDate + "' AND (param1 > 0 OR param2 > 0) group by m_date order by mdate asc",
            null
        )
        // Keys are day indexes counted from minDate, values are that day's maximum of the selected
        // parameter.
        val mapWithFilledResults: MutableMap<Int, Int> = LinkedHashMap()
        if (c != null) {
            if (c!!.count > 0) {
                var spr: Int
                c!!.moveToFirst()
                while (!c!!.isAfterLast) {
                    // measureTypeChart 2 reads p1; any other value reads p2.
                    spr = if (measureTypeChart == 2)  c!!.getInt(c!!.getColumnIndex("p1"))
                    else c!!.getInt(c!!.getColumnIndex("p2"))
                    // A row dated the 3rd of the previous month gets key 2, matching the x
                    // position and label "03".
                    mapWithFilledResults[MUtils.daysBetweenDates(minDate, c!!.getString(c!!.getColumnIndex("m_date")))] =
                        spr
                    c!!.moveToNext()
                }
            } else {
                c!!.close()
                binding!!.fsMeasuresChart.visibility = View.GONE
                binding!!.fsMeasuresND.visibility = View.VISIBLE
                return
            }
        } else {
            c?.close()
            binding!!.fsMeasuresChart.visibility = View.GONE
            binding!!.fsMeasuresND.visibility = View.VISIBLE
            return
        }
        // The cursor is fully read into the map, so it can be closed before the chart is built.
        c!!.close()
        binding!!.fsMeasuresChart.visibility = View.VISIBLE
        binding!!.fsMeasuresND.visibility = View.GONE
        //empty
        val result: ArrayList<Entry> = ArrayList()
        val result2: ArrayList<Entry> = ArrayList()
        val labels: MutableList<String> = ArrayList()
        // Walks every x position of the window, so the labels list always has finalDaysCount
        // entries.
        for (a in 0 until finalDaysCount) {
            // Days missing from the map or whose selected value is 0 get no point; a row kept
            // because only the other parameter was positive is dropped here.
            if (mapWithFilledResults.containsKey(a)
                && mapWithFilledResults[a] != null && mapWithFilledResults[a]!! > 0
            ) mapWithFilledResults[a]?.let {
                result.add(
                    Entry(
                        a.toFloat(),
                        it.toFloat()
                    )
                )
            }
            // A zero entry on every day keeps the x range covering the whole window even when the
            // data set has few points.
            result2.add(Entry(a.toFloat(),0f))
            // With a 30-day previous month and a 31-day month: indexes 0–29 give "01"–"30", 30–60
            // give "01"–"31", and 61–67 give "01"–"07" of the next month.
            if (a < daysInPrevMonth) {
                labels.add(String.format("%02d", a + 1))
            } else if (a >= daysInDataset) {
                labels.add(String.format("%02d", a + 1 - daysInPrevMonth - daysThisMonth))
            } else {
                labels.add(String.format("%02d", a + 1 - daysInPrevMonth))
            }
        }
        //scale
        binding!!.fsMeasuresChart.axisLeft.axisMinimum = 0f
        // The scale is fixed at 0 to 6; values above 6 fall outside the drawn range.
        binding!!.fsMeasuresChart.axisLeft.axisMaximum = 6f
        //DataSet
        val set1 = LineDataSet(result, "")
        val set2 = LineDataSet(result2, "")
        ChartsHelper.prepareDataSet(context, set1)
        set1.setDrawValues(false)
        ChartsHelper.prepareDataSetEmpty(context, set2)
        val data = LineData(set1,set2)
        // Point values are shown as whole numbers.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toInt().toString()
            }
        })
        binding!!.fsMeasuresChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The 0 and 6 gridline labels are left blank, so only 1 to 5 are labelled.
                if (value == 0f) return ""
                return if (value == 6f) "" else value.toInt().toString()
            }
        }
        // The formatter keeps a reference to this call's labels list; x values outside it, for
        // example during scrolling, get an empty label.
        binding!!.fsMeasuresChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val i = value.toInt()
                return if (i >= 0 && i < labels.size) {
                    labels[i]
                } else ""
            }
        }
        val month =
            SimpleDateFormat("MMMM", Locale.getDefault())
        // Month-name markers at index 0 and at the first day of this month; a third one at
        // daysInDataset is added only when the extra week exists.
        binding!!.fsMeasuresChart.xAxis.addLimitLine(
            ChartsHelper.getLimitLine(
                requireContext(), 0, month.format(prevCal.time)
            )
        )
        binding!!.fsMeasuresChart.xAxis.addLimitLine(
            ChartsHelper.getLimitLine(
                requireContext(), daysInPrevMonth, month.format(today.time)
            )
        )
        if (finalDaysCount > daysInDataset) {
            val next = MUtils.getCalendarTime("")
            next.add(Calendar.MONTH, 1)
            binding!!.fsMeasuresChart.xAxis.addLimitLine(
                ChartsHelper.getLimitLine(
                    requireContext(), daysInDataset, month.format(
                        next.time
                    )
                )
            )
        }
        // A wide translucent line marks today's index.
        val todayLimit = LimitLine(daysBetween.toFloat(), "")
        todayLimit.lineWidth = 10f
        todayLimit.lineColor = ContextCompat.getColor(requireContext(), R.color.colorAccentLightRipple)
        binding!!.fsMeasuresChart.xAxis.addLimitLine(todayLimit)
        binding!!.fsMeasuresChart.data = data
        // Locking the visible range to 7 days before moveViewToX makes the first view show exactly
        // the current week; raising the maximum to 28 afterwards lets the user zoom out to four
        // weeks.
        binding!!.fsMeasuresChart.setVisibleXRangeMinimum(7f)
        binding!!.fsMeasuresChart.setVisibleXRangeMaximum(7f)
        binding!!.fsMeasuresChart.moveViewToX(daysBetweenWeek.toFloat())
        binding!!.fsMeasuresChart.invalidate()
        binding!!.fsMeasuresChart.setVisibleXRangeMaximum(28f)
    }

    /**
     * Plots the daily maximum weight over the same window; the y axis tops out 30 above the
     * largest weight, and values are formatted through Converter for the chosen unit.
     */
    fun setWeight() {
        binding!!.fsMeasuresChart.xAxis.removeAllLimitLines()
        val today = Calendar.getInstance()
        val daysThisMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH)
        //border
        val prevCal = Calendar.getInstance()
        prevCal.add(Calendar.MONTH, -1)
        prevCal.set(Calendar.DAY_OF_MONTH, 1)
        val minDate = MUtils.getDateLine(prevCal, MUtils.DateType.DB_DATEONLY)
        //count prev month
        val daysInPrevMonth = prevCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        //today days
        val daysBetween = MUtils.daysBetweenDates(
            minDate,
            MUtils.getDateLine(
                MUtils.getCalendarTime(""),
                MUtils.DateType.DB_DATEONLY
            )
        )
        //week days
        val firstDayOfWeek = MUtils.getCalendarTime("")
        MUtils.clearTime(firstDayOfWeek)
        firstDayOfWeek[Calendar.DAY_OF_WEEK] = firstDayOfWeek.firstDayOfWeek
        val daysBetweenWeek = MUtils.daysBetweenDates(minDate,
            MUtils.getDateLine(firstDayOfWeek, MUtils.DateType.DB_DATEONLY)
        )
        val daysInDataset = daysInPrevMonth + daysThisMonth
        val finalDaysCount: Int
        finalDaysCount = if (daysInDataset - daysBetween < 7) {
            daysInDataset + 7
        } else {
            daysInDataset
        }

        c = sqlDB!!.rawQuery(
            "select strftime('%Y-%m-%d',mdate) as m_date, max(weight) as mw from tmeasures where weight > 0 and strftime('%Y-%m-%d',mdate) >= '" + minDate + "'  group by m_date order by mdate asc",
            null
        )
        // Day index from minDate to that day's maximum weight, in the form stored in the database.
        val mapWithFilledResults: MutableMap<Int, Float> = LinkedHashMap()
        // Largest weight in the window; it sets the y-axis maximum.
        var maxWeight = 0f
        if (c != null) {
            if (c!!.count > 0) {
                var spr: Float
                c!!.moveToFirst()
                while (!c!!.isAfterLast) {
                    spr = c!!.getFloat(c!!.getColumnIndex("mw"))
                    maxWeight = max(maxWeight, spr)
                    mapWithFilledResults[MUtils.daysBetweenDates(minDate, c!!.getString(c!!.getColumnIndex("m_date")))] =
                        spr
                    c!!.moveToNext()
                }
            } else {
                c!!.close()
                binding!!.fsMeasuresChart.visibility = View.GONE
                binding!!.fsMeasuresND.visibility = View.VISIBLE
                // Unlike setParamChart, the weight no-data view also loads its icon from MSetting.
                Glide.with(this).load(MSetting.getNDIcon(requireContext())).into(binding!!.fsMeasuresNDIcon)
                return
            }
        } else {
            c?.close()
            binding!!.fsMeasuresChart.visibility = View.GONE
            binding!!.fsMeasuresND.visibility = View.VISIBLE
            Glide.with(this).load(MSetting.getNDIcon(requireContext())).into(binding!!.fsMeasuresNDIcon)
            return
        }
        c!!.close()
        binding!!.fsMeasuresChart.visibility = View.VISIBLE
        binding!!.fsMeasuresND.visibility = View.GONE
        //empty
        val result: ArrayList<Entry> = ArrayList()
        val result2: ArrayList<Entry> = ArrayList()
        val labels: MutableList<String> = ArrayList()
        for (a in 0 until finalDaysCount) {
            // Days without a positive weight get no point, so the line joins only measured days.
            if (mapWithFilledResults.containsKey(a)
                && mapWithFilledResults[a] != null && mapWithFilledResults.get(a)!! > 0
            ) mapWithFilledResults[a]?.let {
                result.add(
                    Entry(
                        a.toFloat(),
                        it
                    )
                )
            }
            result2.add(Entry(a.toFloat(),0f))
            if (a < daysInPrevMonth) {
                labels.add(String.format("%02d", a + 1))
            } else if (a >= daysInDataset) {
                labels.add(String.format("%02d", a + 1 - daysInPrevMonth - daysThisMonth))
            } else {
                labels.add(String.format("%02d", a + 1 - daysInPrevMonth))
            }
        }
        //scale
        binding!!.fsMeasuresChart.axisLeft.axisMinimum = 0f
        // Example: a highest weight of 82 gives an axis from 0 to 112, in database units.
        binding!!.fsMeasuresChart.axisLeft.axisMaximum = maxWeight + 30f
        //DataSet
        val set1 = LineDataSet(
            result, String.format("%s, %s",
                resources.getString(R.string.weight),
                resources.getString(if (MSetting.getUnit(requireContext())) R.string.weight_kg else R.string.weight_lb
                )
            )
        )
        val set2 = LineDataSet(result2, "")
        ChartsHelper.prepareDataSet(context, set1)
        ChartsHelper.prepareDataSetEmpty(context, set2)
        val data = LineData(set1,set2)
        // Positive values are converted for display with flag false, while the axis uses flag
        // true; zeros from the filler set show no label.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value > 0) Converter.getWeightFromDb(
                    requireContext(),
                    value,
                    false
                ) else ""
            }
        })
        // Axis labels at or below 0 are blank; other gridline values go through the same converter
        // as the points.
        binding!!.fsMeasuresChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value > 0) Converter.getWeightFromDb(
                    requireContext(),
                    value,
                    true
                ) else ""
            }
        }
        binding!!.fsMeasuresChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val i = value.toInt()
                return if (i >= 0 && i < labels.size) {
                    labels[i]
                } else ""
            }
        }
        val month =
            SimpleDateFormat("MMMM", Locale.getDefault())
        binding!!.fsMeasuresChart.xAxis.addLimitLine(
            ChartsHelper.getLimitLine(
                requireContext(), 0, month.format(prevCal.time)
            )
        )
        binding!!.fsMeasuresChart.xAxis.addLimitLine(
            ChartsHelper.getLimitLine(
                requireContext(), daysInPrevMonth, month.format(today.time)
            )
        )
        // Adds the next month's marker only when the window was extended by a week.
        if (finalDaysCount > daysInDataset) {
            val next = MUtils.getCalendarTime("")
            next.add(Calendar.MONTH, 1)
            binding!!.fsMeasuresChart.xAxis.addLimitLine(
                ChartsHelper.getLimitLine(
                    requireContext(), daysInDataset, month.format(
                        next.time
                    )
                )
            )
        }
        val todayLimit = LimitLine(daysBetween.toFloat(), "")
        todayLimit.lineWidth = 10f
        todayLimit.lineColor = ContextCompat.getColor(requireContext(), R.color.colorAccentLightRipple)
        binding!!.fsMeasuresChart.xAxis.addLimitLine(todayLimit)
        binding!!.fsMeasuresChart.data = data
        binding!!.fsMeasuresChart.setVisibleXRangeMinimum(7f)
        binding!!.fsMeasuresChart.setVisibleXRangeMaximum(7f)
        binding!!.fsMeasuresChart.moveViewToX(daysBetweenWeek.toFloat())
        binding!!.fsMeasuresChart.invalidate()
        binding!!.fsMeasuresChart.setVisibleXRangeMaximum(28f)
    }

    /**
     * Draws the workout bar chart from per-day sums of ldoing since minDate and fills the count,
     * total, min/max and average fields. If there are no rows, it shows the no-data view and hides
     * the summary block.
     */
    fun setWorkouts() {
        //DAY LINES **********************************
        val today = Calendar.getInstance()
        val daysThisMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH)
        //border
        val prevCal = Calendar.getInstance()
        prevCal.add(Calendar.MONTH, -1)
        prevCal.set(Calendar.DAY_OF_MONTH, 1)
        val minDate = MUtils.getDateLine(prevCal, MUtils.DateType.DB_DATEONLY)
        //count prev month
        val daysInPrevMonth = prevCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        //today days
        val daysBetween = MUtils.daysBetweenDates(
            minDate,
            MUtils.getDateLine(
                MUtils.getCalendarTime(""),
                MUtils.DateType.DB_DATEONLY
            )
        )
        //days week
        val firstDayOfWeek = MUtils.getCalendarTime("")
        MUtils.clearTime(firstDayOfWeek)
        firstDayOfWeek[Calendar.DAY_OF_WEEK] = firstDayOfWeek.firstDayOfWeek
        val daysBetweenWeek = MUtils.daysBetweenDates(minDate,
            MUtils.getDateLine(firstDayOfWeek, MUtils.DateType.DB_DATEONLY)
        )
        val daysInDataset = daysInPrevMonth + daysThisMonth
        val finalDaysCount: Int
        finalDaysCount = if (daysInDataset - daysBetween < 7) {
            daysInDataset + 7
        } else {
            daysInDataset
        }
        //END DAY LINES **********************************

        c = sqlDB!!.rawQuery(
            "select strftime('%Y-%m-%d',mdate) as m_date, " +
                        "   sum(ldoing) as ssm" +
                        " from tdcomplex" +
                        " where ldoing > 0 and strftime('%Y-%m-%d',mdate) >= '" + minDate + "' " +
                        " group by m_date " +
                        " order by mdate asc ",
            null
        )
        // The query returns one row per day with positive ldoing; each day's sum is stored under
        // its index from minDate.
        val mapWithFilledResults: MutableMap<Int, Int> = LinkedHashMap()
        if (c != null) {
            if (c!!.count > 0) {
                // All of these accumulate per day row, not per session, because the query groups
                // by day. dayCount is therefore the number of days with workouts. sumrec and
                // totaldur end up equal.
                var totaldur = 0
                var maxdur = 0f
                var mindur = Float.MAX_VALUE
                var sumrec = 0
                var dayCount = 0
                c!!.moveToFirst()
                var spr: Int
                while (!c!!.isAfterLast) {
                    // The day's sum of ldoing; every value folded into min, max and totals is a
                    // whole-day sum.
                    spr = c!!.getInt(c!!.getColumnIndex("ssm"))
                    sumrec += spr
                    maxdur = max(spr.toFloat(), maxdur)
                    mindur = min(spr.toFloat(), mindur)
                    totaldur += spr
                    mapWithFilledResults[MUtils.daysBetweenDates(minDate, c!!.getString(c!!.getColumnIndex("m_date")))] =
                        spr
                    dayCount++
                    c!!.moveToNext()
                }
                c!!.close()
                binding!!.fsWorkoutsChart2.visibility = View.VISIBLE
                binding!!.fsWorkoutsND.visibility = View.GONE
                binding!!.fssWorkoutsData.visibility = View.VISIBLE
                // Number of days with at least one workout, because each row is one day.
                binding!!.fsWorkoutsChartCount.text = dayCount.toString()
                binding!!.fsWorkoutsChartTime.text =
                    DTFormatter.getLength(requireContext(), totaldur / 60, false, true)
                // Example: day sums 600, 900 and 1200 give min 600/60 = 10 and max 1200/60 = 20
                // passed to getLength.
                binding!!.fsWorkoutsChartMinMax.text = String.format(
                    "%s / %s",
                    DTFormatter.getLength(
                        requireContext(),
                        mindur.toInt() / 60,
                        false,
                        false
                    ),
                    DTFormatter.getLength(
                        requireContext(),
                        maxdur.toInt() / 60,
                        false,
                        false
                    )
                )
                // Example: the same three days give sumrec 2700, 2700/3 = 900, then 900/60 = 15.
                // dayCount is at least 1 in this branch, so the guard only matters for other uses.
                binding!!.fsWorkoutsChartAvg.text =
                    DTFormatter.getLength(requireContext(), sumrec / (if (dayCount > 0) dayCount else 1) / 60, false, false)
                //empty
                val result: ArrayList<BarEntry> = ArrayList()
                val labels: MutableList<String> = ArrayList()
                var spr2: Float
                // Every index gets a bar, 0 for days without rows, so bar positions line up with
                // the labels.
                for (a in 0 until finalDaysCount) {
                    spr2 = if (mapWithFilledResults.containsKey(a)
                        && mapWithFilledResults[a] != null
                    ) mapWithFilledResults[a]!!
                        .toFloat() else 0f
                    // Bar heights are the day's sum divided by 60; 1200 becomes a bar of 20.
                    result.add(BarEntry((a).toFloat(), spr2/60))
                    if (a < daysInPrevMonth) {
                        labels.add(String.format("%02d", a + 1))
                    } else if (a >= daysInDataset) {
                        labels.add(String.format("%02d", a + 1 - daysInPrevMonth - daysThisMonth))
                    } else {
                        labels.add(String.format("%02d", a + 1 - daysInPrevMonth))
                    }
                    // Runs after the summary text is set, so only the axis scale sees these
                    // updated values; maxdur stays the largest raw day sum, and mindur reaches 0
                    // whenever an empty day exists.
                    maxdur = max(spr2, maxdur)
                    mindur = min(spr2, mindur)
                }
                //scale
                val axisMaxVal = ((if (maxdur <= 240f) 300f else maxdur) + 180f) / 60
                //DataSet
                val set1 = BarDataSet(result, "")

                val dataSets: MutableList<IBarDataSet?> = ArrayList()
                dataSets.add(
                    ChartsHelper.prepareDataSet2(
                        context,
                        set1,
                        R.color.chartColor
                    )
                )
                val data = BarData(dataSets)
                // Bars use 0.3 of each one-unit x slot.
                data.barWidth = .3f

                val month =
                    SimpleDateFormat("MMMM", Locale.getDefault())
                // Limit lines are added to the workout chart without removing earlier ones first.
                binding!!.fsWorkoutsChart2.xAxis.addLimitLine(
                    ChartsHelper.getLimitLine(
                        requireContext(), 0, month.format(prevCal.time)
                    )
                )
                binding!!.fsWorkoutsChart2.xAxis.addLimitLine(
                    ChartsHelper.getLimitLine(
                        requireContext(), daysInPrevMonth, month.format(today.time)
                    )
                )
                if (finalDaysCount > daysInDataset) {
                    val next = MUtils.getCalendarTime("")
                    next.add(Calendar.MONTH, 1)
                    binding!!.fsWorkoutsChart2.xAxis.addLimitLine(
                        ChartsHelper.getLimitLine(
                            requireContext(), daysInDataset, month.format(
                                next.time
                            )
                        )
                    )
                }
                val todayLimit = LimitLine(daysBetween.toFloat(), "")
                // The today marker is wider here than on the measure chart, so it fills a bar
                // slot.
                todayLimit.lineWidth = 40f
                todayLimit.lineColor = ContextCompat.getColor(requireContext(), R.color.colorAccentLightRipple)
                binding!!.fsWorkoutsChart2.xAxis.addLimitLine(todayLimit)

                // Labels multiply the bar height back by 60 before formatting with getTimeWrite;
                // empty days show nothing.
                data.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return if (value == 0f) "" else MUtils.getTimeWrite((value * 60).toInt())
                    }
                })
                // The y axis counts bar units and adds "m." to them; 0 and below are blank.
                binding!!.fsWorkoutsChart2.axisLeft.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String? {
                        return if (value <= 0) "" else value.toInt().toString() + "m."
                    }
                }
                binding!!.fsWorkoutsChart2.xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase): String? {
                        val i = value.toInt()
                        return if (i >= 0 && i < labels.size) {
                            labels[i]
                        } else ""
                    }
                }
                // axisMaxVal is the larger of 300 and maxdur, plus 180, divided by 60. Example:
                // maxdur 1200 gives (1200+180)/60 = 23, while maxdur 200 gives (300+180)/60 = 8.
                // Both axes use this value so they match.
                binding!!.fsWorkoutsChart2.axisLeft.axisMaximum = axisMaxVal
                binding!!.fsWorkoutsChart2.axisRight.axisMaximum = axisMaxVal
                binding!!.fsWorkoutsChart2.data = data
                // The same 7-day lock, scroll to the week start and later 28-day limit as on the
                // measure chart, so the first view shows the current week.
                binding!!.fsWorkoutsChart2.setVisibleXRangeMaximum(7f)
                binding!!.fsWorkoutsChart2.setVisibleXRangeMinimum(7f)
                binding!!.fsWorkoutsChart2.moveViewToX(daysBetweenWeek.toFloat())
                binding!!.fsWorkoutsChart2.invalidate()
                binding!!.fsWorkoutsChart2.setVisibleXRangeMaximum(28f)
            } else {
                // An empty result hides the chart and the summary block, shows the no-data icon
                // and closes the cursor.
                binding!!.fsWorkoutsChart2.visibility = View.GONE
                binding!!.fsWorkoutsND.visibility = View.VISIBLE
                Glide.with(this).load(MSetting.getNDIcon(requireContext())).into(binding!!.fsWorkoutsNDIcon)
                binding!!.fssWorkoutsData.visibility = View.GONE
                c!!.close()
            }
        } else {
            // The same no-data display when rawQuery returned null; c?.close() is a no-op in that
            // case.
            binding!!.fsWorkoutsChart2.visibility = View.GONE
            binding!!.fsWorkoutsND.visibility = View.VISIBLE
            Glide.with(this).load(MSetting.getNDIcon(requireContext())).into(binding!!.fsWorkoutsNDIcon)
            binding!!.fssWorkoutsData.visibility = View.GONE
            c?.close()
        }
    }
}
