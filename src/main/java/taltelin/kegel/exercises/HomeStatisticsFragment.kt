/*
 * Builds the home statistics screen: a grid of summary numbers, an achievements entry, a
 * strength-tier card, a bar chart of workout time per day and a line chart for one chosen
 * measurement. Both charts cover a run of day slots spanning the previous month, the current month
 * and sometimes part of the next. onViewCreated styles the charts and wires the fixed clicks once
 * per view. onStart rebuilds the shared ChartTimeContext and then launches coroutines that load on
 * Dispatchers.IO and fill views on the main thread, each checking binding first because the view
 * may be gone by then. The measurement chart relies on a HomeStatisticsManager loaded in onStart:
 * its params build the chips, its chartParam chooses the weight or the param chart, and a chip tap
 * changes chartParam and redraws.
 */
package taltelin.kegel.exercises

import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.chip.Chip
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.measure.GetMeasuresProvider
import taltelin.kegel.exercises.classes.measure.MGetParamData
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.classes.measure.ScaleDirection
import taltelin.kegel.exercises.classes.measure.scaleDirection
import taltelin.kegel.exercises.classes.measure.trendDirection
import taltelin.kegel.exercises.classes.stats.StatManager
import taltelin.kegel.exercises.classes.strength.StrengthLevel
import taltelin.kegel.exercises.databinding.FragmentHomeStatisticsBinding
import taltelin.kegel.exercises.helpers.ChartsHelper
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.DialogInfo
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.presentation.home.HomeStatSubtitleCopy
import taltelin.kegel.exercises.presentation.home.MeasNoParamsCopy
import taltelin.kegel.exercises.presentation.home.stat.HomeStatisticsManager
import taltelin.kegel.exercises.presentation.home.stat.StatAdapter
import taltelin.kegel.exercises.presentation.home.stat.StatItem
import taltelin.kegel.exercises.presentation.strength.StrengthStat

class HomeStatisticsFragment : Fragment() {
    /**
     * Assigned in onCreateView and cleared in onDestroyView. Every coroutine reads it again after
     * its IO step and stops if it is null, because the view can be destroyed while data is
     * loading.
     */
    internal var binding: FragmentHomeStatisticsBinding? = null
    /**
     * Cursor held by the fragment; onDestroyView closes it along with the view.
     */
    var c: Cursor? = null
    /**
     * Coroutine currently drawing the measurement chart. setWeight and setParamChart cancel it
     * before starting a new one, so a slow load for a previously tapped chip cannot draw over the
     * newer selection.
     */
    private var measuresChartJob: Job? = null
    /**
     * Set after the first workouts bar animation, so later onStart refreshes redraw without
     * replaying it. onDestroyView does not reset it, so it lasts for the whole fragment instance.
     */
    private var workoutsAnimated = false
    /**
     * Created on the first stat load for each view and nulled in onDestroyView. A new view
     * therefore gets its grid layout manager and adapter set up again instead of updating an
     * adapter bound to the old RecyclerView.
     */
    private var statAdapter: StatAdapter? = null
    /**
     * Stays null until the onStart load finishes. Until then showMeasuresChartData and chip taps
     * return without doing anything.
     */
    private var homeStatisticsManager: HomeStatisticsManager? = null
    /**
     * Recomputed at the start of every onStart and read by all three chart builders for day-slot
     * counts, month boundaries and today's slot. Because it is lateinit, reading it before the
     * first onStart throws.
     */
    internal lateinit var timeCtx: ChartsHelper.ChartTimeContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeStatisticsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps coroutines that are still running from writing into
        // detached views.
        binding = null
        statAdapter = null
        c?.close()
    }

    override fun onResume() {
        super.onResume()
        showAds()
    }

    /**
     * Runs every time the fragment becomes visible again, so all sections reload their data.
     * timeCtx is assigned before the set* calls because setWorkouts and the measurement charts
     * read it.
     */
    override fun onStart() {
        super.onStart()
        timeCtx = ChartsHelper.calculateChartTimeContext()
        setStat()
        setAch()
        setStrengthTiers()
        setWorkouts()
        val ctx = context ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The manager and its data flag are loaded together off the main thread; hasData only
            // chooses between the no-data panel and the chart.
            val (manager, hasData) = withContext(Dispatchers.IO) { loadStatsManager(ctx) }
            if (binding == null) return@launch
            homeStatisticsManager = manager
            initChartChips(manager)
            // The field must be assigned before initChartChips and setMeasuresChart, because
            // setupChartChip and showMeasuresChartData read homeStatisticsManager rather than the
            // local value.
            setMeasuresChart(manager.hasTrackableParams(), hasData)
        }
    }

    /**
     * Runs once per view, before onStart, so both charts are styled before any data reaches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ChartsHelper.prepareChart(context, binding!!.fsWorkoutsChart2)
        ChartsHelper.prepareChart(context, binding!!.fsMeasuresChart)
        setClickers()
    }

    private fun showAds() {
        val ctx = context ?: return
        val b = binding ?: return
        // The ads container is shown or hidden according to what showNativeAds returns, so an
        // empty ad slot never leaves a blank block.
        if (AdsMain.showNativeAds(ctx, b.fsAds)) {
            b.fsAdsL.visibility = View.VISIBLE
        } else {
            b.fsAdsL.visibility = View.GONE
        }
    }

    private fun initChartChips(manager: HomeStatisticsManager) {
        val b = binding ?: return
        val tracked = manager.measParams
        // NOTES is filtered out, so it never gets a chip. The remaining order decides which chip
        // each type lands on.
        val activeTypes = tracked.getOrderedParamTypes().filter { it != MeasParamsTypes.NOTES }
        val chips = listOf(
            b.fsChartChip1, b.fsChartChip2, b.fsChartChip3, b.fsChartChip4,
            b.fsChartChip5, b.fsChartChip6, b.fsChartChip7, b.fsChartChip8,
            b.fsChartChip9, b.fsChartChip11, b.fsChartChip12, b.fsChartChip13,
            b.fsChartChipMorningErec, b.fsChartChipWeight
        )
        // zip pairs types with chips by position and stops at the shorter list. With 16 types,
        // only the first 14 get chips. With 5 types, chips 6 to 14 keep whatever state the layout
        // gave them.
        activeTypes.zip(chips) { type, chip ->
            setupChartChip(chip, type, isVisible = manager.availability[type] == true, manager.measParams.getNameByType(type))
        }
        scrollToActiveChip()
    }

    private fun scrollToActiveChip() {
        val scroll = binding?.fsChartChipsScroll ?: return
        val group = binding?.fsChartChipsGroup ?: return
        // post defers the scan until after layout; before that, chip widths are 0 and the
        // rectangle would not scroll anything into view.
        scroll.post {
            for (i in 0 until group.childCount) {
                val chip = group.getChildAt(i) as? Chip ?: continue
                // Only the first chip that is both visible and checked is brought on screen;
                // hidden checked chips are skipped.
                if (chip.visibility == View.VISIBLE && chip.isChecked) {
                    scroll.requestChildRectangleOnScreen(chip, Rect(0, 0, chip.width, chip.height), false)
                    break
                }
            }
        }
    }

    private fun setupChartChip(chip: Chip?, type: MeasParamsTypes, isVisible: Boolean, name: String) {
        chip ?: return
        chip.text = name
        // A type whose availability entry is false or missing is hidden, because only an explicit
        // true shows the chip.
        chip.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The checked state is taken from the manager, so after a reload exactly the chips
        // matching chartParam appear selected.
        chip.isChecked = homeStatisticsManager?.chartParam == type
        chip.setOnClickListener {
            val manager = homeStatisticsManager ?: return@setOnClickListener
            // Tapping the chip that is already selected does nothing, which avoids reloading the
            // same chart.
            if (manager.chartParam != type) {
                manager.setTrackableParam(type)
                showMeasuresChartData()
            }
        }
    }

    // ── Chart visibility ──────────────────────────────────────────────────────

    private fun setMeasuresChart(hasTrackableParams: Boolean, hasDataParams: Boolean) {
        // The order matters: having no tracked params takes priority over having no data, so the
        // "choose what to track" prompt wins when both apply.
        when {
            !hasTrackableParams -> showNoTrackableParamsView()
            !hasDataParams -> showNoDataView()
            else -> showMeasuresChartData()
        }
    }

    private fun showMeasuresChartData() {
        val manager = homeStatisticsManager ?: return
        // The chart container is shown and the empty panel hidden here; the weight or param
        // builder then decides between the chart and its own no-data view.
        binding?.fsMeasuresChartL?.visibility = View.VISIBLE
        binding?.fsMeasuresAdd?.visibility = View.VISIBLE
        binding?.fhsMeasNdParent?.visibility = View.GONE
        binding?.fsMeasuresHistoryArrow?.visibility = View.VISIBLE
        // Weight gets its own builder with float values and a unit label. Every other type goes
        // through the integer-level param chart.
        when (manager.chartParam) {
            MeasParamsTypes.WEIGHT -> setWeight()
            else -> setParamChart(manager.chartParam)
        }
    }

    private fun showNoTrackableParamsView() {
        val am = activity ?: return
        val b = binding ?: return
        b.fsMeasuresChartL.visibility = View.GONE
        b.fhsMeasNdParent.visibility = View.VISIBLE
        b.fsMeasuresAdd.visibility = View.GONE
        b.fhsMeasNdDescr.setText(MeasNoParamsCopy.descriptionRes(am))
        b.fhsMeasNdButton.setText(R.string.measChooseWhatToTrack)
        b.fhsMeasNdButton.visibility = View.VISIBLE
        // In the no-params state the button opens param selection; in the no-data state it opens a
        // new check-in instead.
        b.fhsMeasNdButton.setOnClickListener { MeasParamsActivity.start(am, MeasParamsActivity.Companion.Source.STAT) }
    }

    private fun showNoDataView() {
        val am = activity ?: return
        val b = binding ?: return
        b.fsMeasuresChartL.visibility = View.GONE
        b.fsMeasuresAdd.visibility = View.GONE
        b.fhsMeasNdParent.visibility = View.VISIBLE
        b.fhsMeasNdDescr.setText(MeasNoParamsCopy.noDataDescriptionRes(am))
        b.fhsMeasNdButton.setText(R.string.addFirstCheckIn)
        b.fhsMeasNdButton.visibility = View.VISIBLE
        b.fhsMeasNdButton.setOnClickListener { NewMeasActivity.newMeas(am) }
    }

    // ── Info string shared helper ─────────────────────────────────────────────

    private fun fillChartInfo(data: List<GetMeasuresProvider.MeasuresData>) {
        // Callers only reach this with a non-empty list, since first() throws on an empty one.
        // Several entries give "day-month - day-month-year" from the first to the last entry, and
        // a single entry gives just its full date.
        val dateFrom = if (data.size > 1)
            DTFormatter.getDM(MUtils.getCalendarTime(data.first().date)) + " - " + DTFormatter.getDMY(MUtils.getCalendarTime(data.last().date))
        else
            DTFormatter.getDMY(MUtils.getCalendarTime(data.first().date))
        // Appends the entry count, so five entries end in the entry label followed by "5.".
        binding?.fsMeasuresChartInfo?.text = "$dateFrom | ${getString(R.string.fsChartsChartEntry)} ${data.size}."
    }

    // ── Weight chart ──────────────────────────────────────────────────────────

    fun setWeight() {
        val ctx = context ?: return
        // Limit lines are cleared before the async load because every redraw adds its month and
        // today markers again; without this they would pile up with each chip switch.
        binding?.fsMeasuresChart?.xAxis?.removeAllLimitLines()
        measuresChartJob?.cancel()
        measuresChartJob = viewLifecycleOwner.lifecycleScope.launch {
            // Maps a day-slot index to that day's weight. It and maxWeight are handed to the IO
            // loader, and the code after the withContext reads them.
            val weightLine = LinkedHashMap<Int, Float>()
            val maxWeight = Ref.FloatRef()
            val measHistory = withContext(Dispatchers.IO) {
                loadWeightMeasures(ctx, this@HomeStatisticsFragment, weightLine, maxWeight)
            }
            val b = binding ?: return@launch
            // The weight chart has no trend indicator, so any trend left over from a param chart
            // is hidden.
            binding?.fsMeasuresTrend?.visibility = View.GONE
            if (measHistory.isEmpty()) {
                b.fsMeasuresChartInfo.visibility = View.GONE
                b.fsMeasuresChart.visibility = View.GONE
                b.fsMeasuresND.visibility = View.VISIBLE
                b.fsMeasuresNDIcon.setImageResource(R.drawable.meas_nd)
            } else {
                b.fsMeasuresChart.visibility = View.VISIBLE
                b.fsMeasuresChartInfo.visibility = View.VISIBLE
                b.fsMeasuresND.visibility = View.GONE
                fillChartInfo(measHistory)

                val realValues: MutableList<Entry> = ArrayList()
                val emptyValues: MutableList<Entry> = ArrayList()
                val xValues = ArrayList<String>()

                // Walks every day slot, from 0 to totalEntries - 1, across the months covered by
                // timeCtx.
                for (i in 0 until timeCtx.totalEntries) {
                    val week = weightLine[i] ?: 0F
                    // Slots without a weight read as 0 and are left out of the plotted line, so
                    // the line joins only real check-ins.
                    if (week > 0) realValues.add(Entry(i.toFloat(), week))
                    // The empty data set has a zero point in every slot, so the x range always
                    // spans all totalEntries even when realValues is sparse or ends early.
                    emptyValues.add(Entry(i.toFloat(), 0F))
                    xValues.add(
                        when {
                            // Labels restart at 01 at each month boundary. With 30 previous days
                            // and 31 current days, slot 29 shows "30", slot 30 shows "01", slot 60
                            // shows "31" and slot 61 shows "01" of the following month.
                            i < timeCtx.monthMaxDaysPrev -> String.format("%02d", i + 1)
                            i >= timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent ->
                                String.format("%02d", i + 1 - timeCtx.monthMaxDaysPrev - timeCtx.monthMaxDaysCurrent)
                            else -> String.format("%02d", i + 1 - timeCtx.monthMaxDaysPrev)
                        }
                    )
                }
                // Adds headroom above the heaviest value; a maximum of 80 gives a y axis from 0 to
                // 110.
                maxWeight.element += 30F
                b.fsMeasuresChart.axisLeft.axisMinimum = 0F
                b.fsMeasuresChart.axisLeft.axisMaximum = maxWeight.element
                val mainDataSet = LineDataSet(realValues, String.format("%s, %s", getString(R.string.weight),
                    if (MSetting.getUnit(ctx)) getString(R.string.weight_kg) else getString(R.string.weight_lb)))
                val emptyDataSet = LineDataSet(emptyValues, "")
                ChartsHelper.prepareDataSet(ctx, mainDataSet)
                ChartsHelper.prepareDataSetEmpty(ctx, emptyDataSet)

                val lineData = LineData(mainDataSet, emptyDataSet)
                lineData.setValueFormatter(WeightFormatter(ctx))

                b.fsMeasuresChart.axisLeft.valueFormatter = WeightRawFormatter(ctx)
                b.fsMeasuresChart.xAxis.valueFormatter = WeightLabelFormatter(xValues)
                // Month markers sit at slot 0 and at the first slot of the current month, each
                // labelled with its month.
                b.fsMeasuresChart.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, 0, ChartsHelper.monthLabel(timeCtx.calPrev)))
                b.fsMeasuresChart.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, timeCtx.monthMaxDaysPrev, ChartsHelper.monthLabel(timeCtx.calCurrent)))
                // A third marker is added only when the slots reach past the end of the current
                // month.
                if (timeCtx.totalEntries > timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent) {
                    val calNext = MUtils.getCalendarTime(""); calNext.add(Calendar.MONTH, 1)
                    b.fsMeasuresChart.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent, ChartsHelper.monthLabel(calNext)))
                }
                // A 10-wide line at today's slot acts as a highlight band rather than a thin rule.
                val currentDayLimit = LimitLine(timeCtx.currentDay.toFloat(), "")
                currentDayLimit.lineWidth = 10f
                currentDayLimit.lineColor = ContextCompat.getColor(ctx, R.color.colorAccentLightRipple)
                b.fsMeasuresChart.xAxis.addLimitLine(currentDayLimit)

                b.fsMeasuresChart.data = lineData
                // Setting both the minimum and maximum visible range to 7 forces the viewport to
                // exactly seven slots while it is positioned. Raising the maximum to 28 afterwards
                // lets the user pinch out to four weeks without changing the opening view.
                b.fsMeasuresChart.setVisibleXRangeMinimum(7f)
                b.fsMeasuresChart.setVisibleXRangeMaximum(7f)
                // Centres on the last slot that has a weight, or on timeCtx.activeDay when there
                // is none; the count and total are passed so the helper can fit the window.
                b.fsMeasuresChart.moveViewToX(ChartsHelper.calculateMoveToX(realValues.lastOrNull()?.x ?: timeCtx.activeDay.toFloat(), realValues.size, timeCtx.totalEntries))
                b.fsMeasuresChart.invalidate()
                b.fsMeasuresChart.setVisibleXRangeMaximum(28f)
                b.fsMeasuresChart.animateY(600)
            }
        }
    }

    // ── Param chart ───────────────────────────────────────────────────────────

    fun setParamChart(param: MeasParamsTypes) {
        val ctx = context ?: return
        binding?.fsMeasuresChart?.xAxis?.removeAllLimitLines()
        measuresChartJob?.cancel()
        measuresChartJob = viewLifecycleOwner.lifecycleScope.launch {
            // Maps a day slot to the integer level recorded for param. A missing slot or a 0 is
            // treated as no entry and is not plotted.
            val paramMap = LinkedHashMap<Int, Int>()
            val measList = withContext(Dispatchers.IO) {
                loadParamMeasures(ctx, param, this@HomeStatisticsFragment, paramMap)
            }
            val b = binding ?: return@launch
            if (measList.isEmpty()) {
                b.fsMeasuresChart.visibility = View.GONE
                b.fsMeasuresChartInfo.visibility = View.GONE
                b.fsMeasuresTrend.visibility = View.GONE
                b.fsMeasuresND.visibility = View.VISIBLE
                b.fsMeasuresNDIcon.setImageResource(R.drawable.meas_nd)
            } else {
                b.fsMeasuresChart.visibility = View.VISIBLE
                b.fsMeasuresChartInfo.visibility = View.VISIBLE
                b.fsMeasuresND.visibility = View.GONE
                fillChartInfo(measList)

                val realValues: MutableList<Entry> = ArrayList()
                val emptyValues: MutableList<Entry> = ArrayList()
                val xValues = ArrayList<String>()

                for (i in 0 until timeCtx.totalEntries) {
                    val v = paramMap[i] ?: 0
                    if (v > 0) realValues.add(Entry(i.toFloat(), v.toFloat()))
                    emptyValues.add(Entry(i.toFloat(), 0F))
                    xValues.add(
                        when {
                            i < timeCtx.monthMaxDaysPrev -> String.format("%02d", i + 1)
                            i >= timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent ->
                                String.format("%02d", i + 1 - timeCtx.monthMaxDaysPrev - timeCtx.monthMaxDaysCurrent)
                            else -> String.format("%02d", i + 1 - timeCtx.monthMaxDaysPrev)
                        }
                    )
                }

                // The param's value list sets how many levels the y axis has; ParamNameFormatter
                // turns the axis positions into labels from that list.
                val paramValues = MGetParamData(ctx).getParamValues(param)
                // Pads half a step around the levels: with 5 values the axis runs from 0.5 to 5.5,
                // so levels 1 to 5 sit clear of the edges.
                b.fsMeasuresChart.axisLeft.axisMinimum = 0.5f
                b.fsMeasuresChart.axisLeft.axisMaximum = paramValues.size.toFloat() + 0.5f

                val mainDataSet = LineDataSet(realValues, "")
                val emptyDataSet = LineDataSet(emptyValues, "")

                val scale = scaleDirection(param)
                val trend = trendDirection(param)
                // The trend needs a direction for this param and at least two real points;
                // otherwise the text is hidden so it cannot go stale from an earlier param.
                if (trend != null && realValues.size >= 2) {
                    showParamTrend(b.fsMeasuresTrend, realValues, trend)
                } else {
                    b.fsMeasuresTrend.visibility = View.GONE
                }
                // Params with a scale direction get graded styling driven by the values and the
                // level count; the rest get plain styling.
                if (scale != null)
                    ChartsHelper.prepareDataSetGraded(ctx, mainDataSet, realValues, paramValues.size, scale)
                else
                    ChartsHelper.prepareDataSetSimple(ctx, mainDataSet)
                ChartsHelper.prepareDataSetEmpty(ctx, emptyDataSet)

                val lineData = LineData(mainDataSet, emptyDataSet)
                lineData.setValueFormatter(ParamIntValueFormatter())

                // Granularity 1 keeps axis labels on whole levels, because fractional positions
                // have no entry in paramValues.
                b.fsMeasuresChart.axisLeft.granularity = 1f
                b.fsMeasuresChart.axisLeft.valueFormatter = ParamNameFormatter(paramValues)
                b.fsMeasuresChart.xAxis.valueFormatter = ParamLabelFormatter(xValues)
                b.fsMeasuresChart.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, 0, ChartsHelper.monthLabel(timeCtx.calPrev)))
                b.fsMeasuresChart.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, timeCtx.monthMaxDaysPrev, ChartsHelper.monthLabel(timeCtx.calCurrent)))
                if (timeCtx.totalEntries > timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent) {
                    val calNext = MUtils.getCalendarTime(""); calNext.add(Calendar.MONTH, 1)
                    b.fsMeasuresChart.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent, ChartsHelper.monthLabel(calNext)))
                }
                val todayLimit = LimitLine(timeCtx.currentDay.toFloat(), "")
                todayLimit.lineWidth = 10f
                todayLimit.lineColor = ContextCompat.getColor(ctx, R.color.chartColorFill)
                b.fsMeasuresChart.xAxis.addLimitLine(todayLimit)

                b.fsMeasuresChart.data = lineData
                b.fsMeasuresChart.setVisibleXRangeMinimum(7f)
                b.fsMeasuresChart.setVisibleXRangeMaximum(7f)
                // Uses the same seven-slot framing and four-week zoom-out as the weight chart.
                b.fsMeasuresChart.moveViewToX(ChartsHelper.calculateMoveToX(realValues.lastOrNull()?.x ?: timeCtx.activeDay.toFloat(), realValues.size, timeCtx.totalEntries))
                b.fsMeasuresChart.invalidate()
                b.fsMeasuresChart.setVisibleXRangeMaximum(28f)
                b.fsMeasuresChart.animateY(600)
            }
        }
    }

    // ── Workouts chart ────────────────────────────────────────────────────────

    fun setWorkouts() {
        val ctx = context ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // These refs and the map are filled by loadWorkouts on the IO dispatcher and read back
            // on the main thread once withContext returns.
            val totalWorkouts = Ref.IntRef()
            val maxTime = Ref.FloatRef()
            val minTime = Ref.FloatRef().apply { element = 3000F }
            val completed = LinkedHashMap<Int, Int>()
            val lastWorkoutNum = Ref.IntRef()
            val hasData = Ref.BooleanRef()
            withContext(Dispatchers.IO) {
                loadWorkouts(ctx, this@HomeStatisticsFragment, hasData, totalWorkouts, maxTime, minTime, lastWorkoutNum, completed, Ref.IntRef())
            }
            val b = binding ?: return@launch
            // Without data the history arrow is hidden as well, because there is nothing to
            // browse.
            if (!hasData.element) {
                b.fsWorkoutsChart2.visibility = View.GONE
                b.fsWorkoutsND.visibility = View.VISIBLE
                b.fsWorkoutsNDIcon.setImageResource(R.drawable.cal_nd)
                b.fsWorkoutsHistoryArrow.visibility = View.GONE
            } else {
                b.fsWorkoutsChart2.visibility = View.VISIBLE
                b.fsWorkoutsND.visibility = View.GONE
                b.fsWorkoutsHistoryArrow.visibility = View.VISIBLE

                val values: MutableList<BarEntry> = ArrayList()
                val xValues = ArrayList<String>()

                for (i in 0 until timeCtx.totalEntries) {
                    // Unlike the line charts, every slot gets a bar, including zero-height ones,
                    // so the bars stay evenly spaced across the full range.
                    val week = completed[i]?.toFloat() ?: 0F
                    // Raw values are divided by 60 to match the short minutes label on the right
                    // axis; 300 becomes a bar of height 5.
                    values.add(BarEntry(i.toFloat(), week / 60f))
                    xValues.add(
                        when {
                            i < timeCtx.monthMaxDaysPrev -> String.format("%02d", i + 1)
                            i >= timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent ->
                                String.format("%02d", i + 1 - timeCtx.monthMaxDaysPrev - timeCtx.monthMaxDaysCurrent)
                            else -> String.format("%02d", i + 1 - timeCtx.monthMaxDaysPrev)
                        }
                    )
                    // The maximum is tracked on the raw values, before division, and is converted
                    // below.
                    maxTime.element = max(week, maxTime.element)
                    minTime.element = min(week, minTime.element)
                }
                // Works out to maxTime / 60 + 1: a largest raw value of 300 gives an axis maximum
                // of 6, one unit above the tallest bar.
                maxTime.element = (maxTime.element / 60f + 1f) * 60f / 60f

                val dataSet = ChartsHelper.prepareDataSet2(ctx, BarDataSet(values, ""), R.color.colorAccent)
                val barData = BarData(dataSet)
                // Bar width is in x-axis units, so 0.4 of a one-slot step leaves a gap between
                // neighbouring days.
                barData.barWidth = BAR_WIDTH
                // Cleared immediately before re-adding, because each onStart draws this chart
                // again with a fresh set of markers.
                b.fsWorkoutsChart2.xAxis.removeAllLimitLines()
                b.fsWorkoutsChart2.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, 0, ChartsHelper.monthLabel(timeCtx.calPrev)))
                b.fsWorkoutsChart2.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, timeCtx.monthMaxDaysPrev, ChartsHelper.monthLabel(timeCtx.calCurrent)))
                if (timeCtx.totalEntries > timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent) {
                    val calNext = MUtils.getCalendarTime(""); calNext.add(Calendar.MONTH, 1)
                    b.fsWorkoutsChart2.xAxis.addLimitLine(ChartsHelper.getLimitLine(ctx, timeCtx.monthMaxDaysPrev + timeCtx.monthMaxDaysCurrent, ChartsHelper.monthLabel(calNext)))
                }
                val currentDayLimit2 = LimitLine(timeCtx.currentDay.toFloat(), "")
                currentDayLimit2.lineWidth = 10f
                currentDayLimit2.lineColor = ContextCompat.getColor(ctx, R.color.chartColorFill)
                b.fsWorkoutsChart2.xAxis.addLimitLine(currentDayLimit2)

                barData.setValueFormatter(TimeValueFormatter())
                b.fsWorkoutsChart2.axisRight.valueFormatter = UnitValueFormatter(getString(R.string.minutesExtraShort))
                b.fsWorkoutsChart2.xAxis.valueFormatter = AxisLabelFormatter(xValues)
                // Both axes share the same maximum so the left and right scales line up.
                b.fsWorkoutsChart2.axisLeft.axisMaximum = maxTime.element
                b.fsWorkoutsChart2.axisRight.axisMaximum = maxTime.element

                b.fsWorkoutsChart2.setData(barData)
                b.fsWorkoutsChart2.setVisibleXRangeMaximum(7f)
                b.fsWorkoutsChart2.setVisibleXRangeMinimum(7f)
                // Scrolls to the latest day that has a workout, or to timeCtx.activeDay when the
                // map is empty.
                b.fsWorkoutsChart2.moveViewToX(ChartsHelper.calculateMoveToX((completed.keys.maxOrNull() ?: timeCtx.activeDay).toFloat(), completed.size, timeCtx.totalEntries))
                b.fsWorkoutsChart2.invalidate()
                b.fsWorkoutsChart2.setVisibleXRangeMaximum(28f)
                if (!workoutsAnimated) {
                    b.fsWorkoutsChart2.animateY(600)
                    workoutsAnimated = true
                }
            }
        }
    }

    // ── Trend ─────────────────────────────────────────────────────────────────

    private fun showParamTrend(tv: TextView, values: List<Entry>, direction: ScaleDirection) {
        val ys = values.map { it.y }
        // Two points are compared directly. Otherwise the means of the last and first size/2
        // values are compared, and the middle value of an odd count is ignored. For 1,2,3,4,5,
        // half is 2, the means are 4.5 and 1.5, and diff is 3.
        val diff = if (ys.size == 2) ys[1] - ys[0] else {
            val half = ys.size / 2
            ys.takeLast(half).average().toFloat() - ys.take(half).average().toFloat()
        }
        val isUp = diff > 0f
        // A difference of less than half a level counts as stable. For 2,3,3,2 both halves average
        // 2.5, so diff is 0 and the result is stable.
        val isStable = abs(diff) < 0.5f
        // Whether a change is good depends on the param's direction: a rise is good only when
        // higher is better, and a fall only when lower is better.
        val isGood = when (direction) {
            ScaleDirection.HIGHER_IS_BETTER -> isUp
            ScaleDirection.LOWER_IS_BETTER -> !isUp
        }
        val colorRes: Int
        val textRes: Int
        val iconRes: Int
        when {
            // The stable branch is checked first, so a stable result always gets the neutral
            // colour and no icon, whatever isGood says.
            isStable -> { colorRes = R.color.Body2;   textRes = R.string.statParamTrendStable; iconRes = 0 }
            isUp     -> { colorRes = if (isGood) R.color.colorAccent else R.color.red; textRes = R.string.statParamTrendUp;   iconRes = R.drawable.ic_stat_trend_up }
            else     -> { colorRes = if (isGood) R.color.colorAccent else R.color.red; textRes = R.string.statParamTrendDown; iconRes = R.drawable.ic_stat_trend_down }
        }
        val color = ContextCompat.getColor(tv.context, colorRes)
        tv.setText(textRes)
        tv.setTextColor(color)
        // An icon id of 0 clears any arrow left from a previous trend.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        // The tint is applied only when there is an icon, matching the arrow to the text colour.
        if (iconRes != 0) TextViewCompat.setCompoundDrawableTintList(tv, ColorStateList.valueOf(color))
        tv.isVisible = true
    }

    // ── Shared stat / achievements setup ──────────────────────────────────────

    private fun setStat() {
        // The avatar and index title are fixed to the male variants whatever the data shows.
        binding?.statStatAvatar?.setImageResource(R.drawable.stat_portrait_male)
        binding?.statIndexTitle?.text = getString(R.string.indexTitleMale)
        context?.let { binding?.statStatSubTitle?.text = getString(HomeStatSubtitleCopy.subtitleRes(it)) }
        binding?.statIndexL?.let { indexLayout ->
            val infoText = getString(R.string.statIndexInfoText_v2)
            indexLayout.setOnClickListener {
                val am = activity ?: return@setOnClickListener
                DialogInfo.start(am, R.drawable.index_heart1, infoText)
            }
        }
        binding?.statMore?.setOnClickListener {
            // requireActivity is evaluated at tap time, when the fragment is attached.
            StatsActivity.start(requireActivity())
        }
        val ctx = context ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The StatManager is built off the main thread; the items below are formatted from its
            // counters.
            val manager = withContext(Dispatchers.IO) { createStatManager(ctx) }
            val items = listOf(
                StatItem(R.string.statStat1, manager.workoutsCompleted.toString(), R.drawable.stat1_bg, R.drawable.stat_w_compl),
                StatItem(R.string.statStat2Short, getString(R.string.percentFormat, manager.progressPercent), R.drawable.stat2_bg, R.drawable.stat_progress),
                StatItem(R.string.statStat3Short, manager.lineCurrent.toString(), R.drawable.stat3_bg, R.drawable.stat_line),
                StatItem(R.string.statStat4Short, manager.fitnessCompleted.toString(), R.drawable.stat4_bg, R.drawable.stat_fitness),
                StatItem(R.string.statStat5Short, manager.fitnessDifferent.toString(), R.drawable.stat5_bg, R.drawable.stat_fitness_diff),
                StatItem(R.string.statStat6, manager.measCount.toString(), R.drawable.stat6_bg, R.drawable.stat_meas),
                StatItem(R.string.statStat7Short, manager.paramsCount.toString(), R.drawable.stat7_bg, R.drawable.stat_params),
                StatItem(R.string.statStat8Short, manager.strength.toString(), R.drawable.stat8_bg, R.drawable.stat_str),
                StatItem(R.string.statStat9Short, if (manager.strengthChange == "?") "—" else manager.strengthChange, R.drawable.stat9_bg, R.drawable.stat_str_change)
            )
            binding?.statRecyclerView?.let { rv ->
                if (statAdapter == null) {
                    // The first load on a view sets up a three-column grid. Nested scrolling is
                    // turned off so the grid moves with the surrounding page instead of scrolling
                    // by itself.
                    rv.layoutManager = GridLayoutManager(requireContext(), 3)
                    rv.isNestedScrollingEnabled = false
                    statAdapter = StatAdapter(items).also { rv.adapter = it }
                } else {
                    // Later loads on the same view only push the new items to the existing
                    // adapter.
                    statAdapter!!.update(items)
                }
            }
            binding?.statIndexValue?.text = getString(R.string.percentFormat, manager.index)
            // The heart image is chosen by StatManager from the same index value that the text
            // shows.
            binding?.statIndexHeart?.setImageResource(StatManager.getIndexImage(manager.index))
        }
    }

    private fun setAch() {
        val ctx = context ?: return
        val am = activity ?: return
        // One listener serves both the "more" link and the whole achievements panel, so either
        // opens the same screen.
        val openAch = View.OnClickListener { AchActivity.start(am) }
        binding?.fhsAchMore?.setOnClickListener(openAch)
        binding?.fhsAchParent?.setOnClickListener(openAch)
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
            applyAchStats(ctx)
        }
    }

    private fun setStrengthTiers() {
        val ctx = context ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val lastResult = withContext(Dispatchers.IO) { loadStrengthLastResult(ctx) }
            val b = binding ?: return@launch
            // A result of zero or less means there is nothing to rank, so the whole tier card is
            // hidden.
            if (lastResult <= 0) {
                b.fhsTierCard.visibility = View.GONE
                return@launch
            }
            b.fhsTierCard.visibility = View.VISIBLE
            b.fhsTierCard.setOnClickListener {
                val am = activity ?: return@setOnClickListener
                StrengthStat.start(am)
            }
            val level = StrengthLevel.of(lastResult)
            // Null when the current level is the last entry, which then hides the next-level hints
            // below.
            val nextLevel = StrengthLevel.entries.getOrNull(level.ordinal + 1)
            val passedBackgrounds = listOf(
                R.drawable.pf_tier_seg_building,
                R.drawable.pf_tier_seg_gaining,
                R.drawable.pf_tier_seg_strong
            )
            // Segments before the current level take their passed background by position, the
            // current segment gets the highlighted style, and later segments are shown as locked.
            listOf(b.fhsTierSeg1, b.fhsTierSeg2, b.fhsTierSeg3, b.fhsTierSeg4).forEachIndexed { i, segment ->
                when {
                    i < level.ordinal -> {
                        segment.setBackgroundResource(passedBackgrounds[i])
                        segment.setTextColor(ContextCompat.getColor(ctx, R.color.pfTierPassedText))
                    }
                    i == level.ordinal -> {
                        segment.setBackgroundResource(R.drawable.pf_tier_seg_current)
                        segment.setTextColor(ContextCompat.getColor(ctx, R.color.pfTierCurrentText))
                    }
                    else -> {
                        segment.setBackgroundResource(R.drawable.pf_tier_seg_locked)
                        segment.setTextColor(ContextCompat.getColor(ctx, R.color.Body2))
                    }
                }
            }
            // Progress within the current level towards the next one, full when at the top level
            var progress = 100
            if (nextLevel != null) {
                val levelRange = nextLevel.minSeconds - level.minSeconds
                // Uses integer arithmetic: with level minSeconds 10, next 20 and a result of 14,
                // progress is 4 * 100 / 10 = 40. A result of exactly 10 gives 0, which is raised
                // to 3 so the bar never looks empty.
                progress = ((lastResult - level.minSeconds) * 100 / levelRange).coerceIn(3, 100)
            }
            // Only the current level's bar is shown. The others are INVISIBLE rather than GONE, so
            // they keep their space and the segment row does not shift.
            listOf(b.fhsTierBar1, b.fhsTierBar2, b.fhsTierBar3, b.fhsTierBar4).forEachIndexed { i, bar ->
                if (i == level.ordinal) {
                    bar.progress = progress
                    bar.visibility = View.VISIBLE
                } else {
                    bar.visibility = View.INVISIBLE
                }
            }
            if (nextLevel != null) {
                // The chip shows the next level's short name and its minSeconds threshold; the
                // line below repeats that threshold.
                b.fhsTierNextChip.text = getString(R.string.pfTierNextChip, nextLevel.shortName(ctx), nextLevel.minSeconds)
                b.fhsTierNextChip.visibility = View.VISIBLE
                b.fhsTierNextLevel.text = getString(R.string.pfTierNextLevelAt, nextLevel.minSeconds)
                b.fhsTierNextLevel.visibility = View.VISIBLE
            } else {
                b.fhsTierNextChip.visibility = View.GONE
                b.fhsTierNextLevel.visibility = View.GONE
            }
            b.fhsTierLevelName.text = level.shortName(ctx)
            // The hold text shows the raw last result, in the same unit as minSeconds.
            b.fhsTierHold.text = "· " + getString(R.string.pfTierHold, lastResult)
        }
    }

    fun setClickers() {
        // HistoryActivity opens with 1 from the measurements section and with 0 from the workouts
        // section.
        binding?.fsMeasuresHistoryArrow?.setOnClickListener { HistoryActivity.start(requireActivity(), 1) }
        binding?.fsWorkoutsHistoryArrow?.setOnClickListener { HistoryActivity.start(requireActivity(), 0) }
        // This listener checks activity instead of calling requireActivity and simply ignores a
        // tap while the fragment is detached.
        binding?.fsWorkoutsNDStart?.setOnClickListener { val am = activity ?: return@setOnClickListener; TrainingStarterActivity.start(am) }
        binding?.fsMeasuresAdd?.setOnClickListener { NewMeasActivity.newMeas(requireActivity()) }
    }

    companion object {
        /**
         * Width of each workout bar as a fraction of one day slot on the x axis.
         */
        private const val BAR_WIDTH = 0.4f
    }
}
