/*
 * Shows a month calendar of training history with a list of entries for the selected day below it.
 * Each day is painted with a progress image scaled by how many tdcomplex rows it has, and days
 * that have only trackable measurements get a dot. onCreate opens a readable database and builds
 * the images, bounds and listeners, and onResume reloads the visible month and the list. Changing
 * the month reloads the counts, while tapping a day only redraws the decorators and rebuilds the
 * list. Loads run as coroutines on IO, and every job is tracked so the database is closed only
 * after the last job ends once destruction has begun.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.splitcompat.SplitCompat
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.Calendar
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.progress.DailyProgressBarDraw
import taltelin.kegel.exercises.databinding.ActivityHistoryCalendarBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.HistoryCalendarDecorator
import taltelin.kegel.exercises.helpers.HistoryCalendarDotDecorator
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MCalendarListAdapter
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.MeasureDotSpan
import taltelin.kegel.exercises.helpers.addEmptySpacing

class HistoryCalendarActivity : AppCompatActivity() {
    companion object {
        const val SELECTED_PAGE = "selectedDateP"
        /**
         * The date string is stored as an extra and later parsed by MUtils.getCalendarTime in
         * onCreate; the close transition is paired with MUtils2.overrideClose in finish.
         */
        fun start(activity: Activity, selectedDate: String = "") {
            val int = Intent(activity, HistoryCalendarActivity::class.java)
            int.putExtra(SELECTED_PAGE, selectedDate)
            activity.startActivity(int)
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityHistoryCalendarBinding
    lateinit var helper: PDBHelper
    lateinit var sqlDB: SQLiteDatabase
    private lateinit var selectedDate: Calendar
    private lateinit var appStart: Calendar
    /**
     * Daily repeat target. Decorator levels run from 0 to this value, and any larger day count is
     * capped to it.
     */
    var total: Int = 0
    lateinit var adapter: MCalendarListAdapter
    private lateinit var measureDotSpan: MeasureDotSpan
    /**
     * Number of tdcomplex rows per day, for the month currently loaded by setCalendar only.
     */
    private val types = HashMap<CalendarDay, Int>()
    private val measureDays = HashSet<CalendarDay>()
    /**
     * Any date inside the displayed month; setCalendar uses only its year and month.
     */
    private var calendarFirstDow = MUtils.getCalendarTime("")
    val today: Calendar = MUtils.getCalendarTime("")
    /**
     * Indexed by level, so it holds total + 1 drawables built by initDecorators.
     */
    private val calDecorators = mutableListOf<Drawable>()
    private var listJob: Job? = null
    private var calendarJob: Job? = null

    /**
     * Synchronized because completion handlers may remove jobs from threads other than main.
     */
    private val dbJobs = Collections.synchronizedSet(mutableSetOf<Job>())
    private val destroyRequested = AtomicBoolean(false)
    private val dbClosed = AtomicBoolean(false)

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.acvToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MUtils2.applyInsetMargin(binding.acvToolbarL, MUtils2.InsetEdge.TOP)
        // Parsed from the extra and then reduced to midnight in initData, so it compares equal to
        // day keys.
        selectedDate = MUtils.getCalendarTime(intent.extras?.getString(SELECTED_PAGE, "") ?: "")
        title = getString(R.string.historyCalendarTitle)
        supportActionBar?.subtitle = MUtils.formatDate(selectedDate, this)
        helper = PDBHelper(this)
        // One connection shared by the adapter and the IO loads; closeDatabase is the only place
        // it is closed.
        sqlDB = helper.readableDatabase
        measureDotSpan = MeasureDotSpan(
            MUtils.dpToPx(3),
            ContextCompat.getColor(this, R.color.colorAccent)
        )
        // The order matters: initData sets total before initDecorators sizes the image list, and
        // initCal needs appStart and today. The listeners are attached after initCal, so the
        // initial selection does not trigger a load; onResume does that.
        initData()
        initDecorators()
        initCal()
        initCalClickers()
        initAdapter()
    }

    private fun initData() {
        total = DailyTraining.getDailyRepeatCount(this)
        // The lower calendar bound starts one year before the recorded app start date.
        appStart = MUtils.getCalendarTime(AppStartDataManager(this).getAppStartDate()).apply {
            add(Calendar.YEAR, -1)
        }
        MUtils.clearTime(appStart)
        MUtils.clearTime(today)
        MUtils.clearTime(selectedDate)
    }

    private fun initDecorators() {
        // Builds one bitmap per level. Index 0 is a blank surface, and, for example, with total 3
        // index 2 draws progress 2 of 3.
        for (i in 0 .. total) {
            val size = MUtils.dpToPx(44)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(ContextCompat.getColor(this, R.color.colorSurface))
            if (i > 0) {
                val progressView = DailyProgressBarDraw(this, false).apply {
                    layoutParams = LinearLayout.LayoutParams(size, size)
                    layout(0, 0, layoutParams.width, layoutParams.height)
                    setProgress(i, total)
                }
                progressView.draw(canvas)
            }
            calDecorators += BitmapDrawable(resources, bitmap)
        }
    }

    /**
     * Returns the earliest and latest mdate across both tables, or null when both are empty (min
     * and max give NULL) or the query throws.
     */
    private fun queryDataDateRange(): Pair<Calendar, Calendar>? {
        return try {
            val sql =
                "select min(d) as dmin, max(d) as dmax " +
                    "from (select mdate as d from tdcomplex " +
                    "union all " +
                    "select mdate as d from tmeasures)"
            sqlDB.rawQuery(sql, null).use { c ->
                if (!c.moveToFirst() || c.isNull(0) || c.isNull(1)) null
                else {
                    MUtils.getCalendarTime(c.getString(0)).also {
                        MUtils.clearTime(it)
                    } to MUtils.getCalendarTime(c.getString(1)).also {
                        MUtils.clearTime(it)
                    }
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The minimum is the earlier of appStart and the oldest data, snapped to the 1st of its month.
     * The maximum is the later of today and the newest data, snapped to its month's last day; for
     * example, the 10th of a 30-day month becomes the 30th.
     */
    private fun applyCalendarBounds() {
        val dataRange = queryDataDateRange()
        val min = appStart.clone() as Calendar
        dataRange?.first?.let { earliest ->
            if (earliest.before(min)) min.timeInMillis = earliest.timeInMillis
        }
        min.set(Calendar.DAY_OF_MONTH, 1)

        val max = today.clone() as Calendar
        dataRange?.second?.let { latest ->
            if (latest.after(max)) max.timeInMillis = latest.timeInMillis
        }
        max.set(Calendar.DAY_OF_MONTH, max.getActualMaximum(Calendar.DAY_OF_MONTH))

        // Keeps the range non-empty by collapsing the minimum into the maximum's month.
        if (min.after(max)) {
            min.timeInMillis = max.timeInMillis
            min.set(Calendar.DAY_OF_MONTH, 1)
        }
        binding.acvCal.state().edit()
            .setMinimumDate(min.toCalendarDay())
            .setMaximumDate(max.toCalendarDay())
            .commit()
    }

    private fun initCal() {
        binding.acvCal.setLeftArrow(R.drawable.ic_cal_prev)
        binding.acvCal.setRightArrow(R.drawable.ic_cal_next)
        binding.acvCal.setDateTextAppearance(R.style.CalendarText)
        binding.acvCal.setHeaderTextAppearance(R.style.CalendarHeader)
        binding.acvCal.setWeekDayTextAppearance(R.style.CalendarWeekday)
        applyCalendarBounds()
        // Makes the first setCalendar call, from onResume, load the selected date's month.
        calendarFirstDow.timeInMillis = selectedDate.timeInMillis
        val selectedDay = selectedDate.toCalendarDay()
        binding.acvCal.currentDate = selectedDay
        binding.acvCal.setSelectedDate(selectedDay)
    }

    private fun initCalClickers() {
        binding.acvCal.setOnMonthChangedListener { widget, date ->
            calendarFirstDow.set(date.year, date.month - 1, date.day)
            setCalendar()
        }
        // The month's counts are unchanged, so only the decorators are redrawn to move the
        // selected-day image, and the list is rebuilt.
        binding.acvCal.setOnDateChangedListener { widget, date, selected ->
            selectedDate.set(date.year, date.month - 1, date.day)
            applyDecorators()
            setList()
        }
    }

    /**
     * Called from the adapter; changes currentDate, which fires the month listener if today lies
     * in another month.
     */
    private fun goToToday() {
        val todayDay = today.toCalendarDay()
        selectedDate.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE))
        binding.acvCal.currentDate = todayDay
        binding.acvCal.setSelectedDate(todayDay)
        applyDecorators()
        setList()
    }

    private fun initAdapter() {
        adapter = MCalendarListAdapter(this, sqlDB, today)
        adapter.onGoToToday = { goToToday() }
        binding.acvRV.addEmptySpacing(16)
        binding.acvRV.adapter = adapter
    }

    /**
     * Groups days by their capped count so each level gets a single decorator. For example, a
     * count of 5 with total 3 lands in level 3, which keeps the index inside calDecorators. Days
     * with level 0 get no image.
     */
    private fun applyDecorators() {
        binding.acvCal.removeDecorators()
        val buckets = HashMap<Int, MutableSet<CalendarDay>>()
        for ((day, count) in types) {
            val level = if (count > total) total else count
            if (level > 0) buckets.getOrPut(level) { HashSet() }.add(day)
        }
        for ((level, days) in buckets) {
            binding.acvCal.addDecorator(HistoryCalendarDecorator(HashSet(days), calDecorators[level]))
        }
        val dotDays = HashSet<CalendarDay>()
        // A dot is added only to measurement days with no sessions, so it never overlaps a
        // progress image.
        for (day in measureDays) {
            if ((types[day] ?: 0) <= 0) dotDays.add(day)
        }
        if (dotDays.isNotEmpty()) {
            binding.acvCal.addDecorator(HistoryCalendarDotDecorator(dotDays, measureDotSpan))
        }

        // Added last so that it draws over the level decorator for the selected day.
        val selectedDay = selectedDate.toCalendarDay()
        binding.acvCal.addDecorator(
            HistoryCalendarDecorator(
                setOf(selectedDay),
                renderSelectedDrawable(types[selectedDay] ?: 0)
            )
        )
    }

    /**
     * Rendered fresh each time with the highlighted style. The view is measured with EXACTLY specs
     * before layout so it draws at the full 44dp size.
     */
    private fun renderSelectedDrawable(count: Int): Drawable {
        val sizePx = MUtils.dpToPx(44)
        val view = DailyProgressBarDraw(this, true).apply {
            layoutParams = LinearLayout.LayoutParams(sizePx, sizePx)
            val w = View.MeasureSpec.makeMeasureSpec(sizePx, View.MeasureSpec.EXACTLY)
            val h = View.MeasureSpec.makeMeasureSpec(sizePx, View.MeasureSpec.EXACTLY)
            measure(w, h)
            layout(0, 0, measuredWidth, measuredHeight)
            setProgress(if (count > total) total else count, total)
        }
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return BitmapDrawable(resources, bitmap)
    }

    private fun Calendar.toCalendarDay(): CalendarDay = CalendarDay.from(
        get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DATE)
    )

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * The previous job is cancelled so that a slower load for an older tap cannot submit its data
     * after a newer one.
     */
    private fun setList() {
        supportActionBar?.subtitle = MUtils.formatDate(selectedDate, this)
        // Cloned so taps that change selectedDate while the IO build runs don't alter the date
        // being loaded.
        val targetDate = selectedDate.clone() as Calendar
        listJob?.cancel()

        val job = lifecycleScope.launch {
            val newData = withContext(Dispatchers.IO) {
                // The data is built off the main thread; submitData runs back on the main
                // dispatcher, which lifecycleScope uses.
                adapter.buildData(targetDate)
            }
            adapter.submitData(newData)
        }

        listJob = job
        trackDbJob(job)
    }

    // Refreshes "today" and the calendar bounds when the date has changed.
    private fun syncToday() {
        val fresh = MUtils.getCalendarTime("")
        MUtils.clearTime(fresh)
        // Both values are midnight millis, so a match means the day has not changed and the bounds
        // stay as they are.
        if (fresh.timeInMillis == today.timeInMillis) return
        today.timeInMillis = fresh.timeInMillis
        applyCalendarBounds()
    }

    /**
     * Loads one month in two queries and swaps the results into types and measureDays on the main
     * thread only after both finish. The decorators therefore never see a half-loaded month, and a
     * cancelled load leaves the previous data in place.
     */
    fun setCalendar() {
        calendarJob?.cancel()
        binding.acvCalProgress.visibility = View.VISIBLE
        val job = lifecycleScope.launch {
            val firstDayDate: Calendar = calendarFirstDow.clone() as Calendar
            firstDayDate.set(Calendar.DAY_OF_MONTH, 1)
            val lastDayDate: Calendar = firstDayDate.clone() as Calendar
            lastDayDate.set(Calendar.DAY_OF_MONTH, 1)
            lastDayDate.set(Calendar.DAY_OF_MONTH, lastDayDate.getActualMaximum(Calendar.DAY_OF_MONTH))
            val firstDay = MUtils.getDateLine(firstDayDate, MUtils.DateType.DB_DATEONLY)
            val lastDay = MUtils.getDateLine(lastDayDate, MUtils.DateType.DB_DATEONLY)

            val newTypes = HashMap<CalendarDay, Int>()
            val newMeasureDays = HashSet<CalendarDay>()
            withContext(Dispatchers.IO) {
                // strftime reduces mdate to YYYY-MM-DD so that rows group per day. BETWEEN on
                // these strings is inclusive and orders the same way as the dates.
                var compQuery = "select strftime('%Y-%m-%d',mdate) as m_date, count(*) as cn from tdcomplex where strftime('%Y-%m-%d',mdate) between '$firstDay' and '$lastDay' group by m_date order by m_date"
                try {
                    sqlDB.rawQuery(compQuery, null).use { cursor ->
                        val dateIndex = cursor.getColumnIndex("m_date")
                        val countIndex = cursor.getColumnIndex("cn")
                        // If either column is missing, the month loads with no session counts.
                        if (dateIndex != -1 && countIndex != -1) {
                            while (cursor.moveToNext()) {
                                val cal = MUtils.getCalendarTime(cursor.getString(dateIndex))
                                newTypes[CalendarDay.from(
                                    cal.get(Calendar.YEAR),
                                    cal.get(Calendar.MONTH) + 1,
                                    cal.get(Calendar.DATE)
                                )] = cursor.getInt(countIndex)
                            }
                        }
                    }
                } catch (_: Exception) {
                }

                // The trackable clause from MeasParams limits which measurements produce dots; it
                // is joined with AND only when it is non-empty.
                var measQuery = "select distinct strftime('%Y-%m-%d',mdate) as m_date from tmeasures where "
                val trackable = MeasParams(this@HistoryCalendarActivity).getTrackableDataWhere()
                measQuery += if (trackable.isNotEmpty()) "$trackable AND " else ""
                measQuery += "strftime('%Y-%m-%d',mdate) between '$firstDay' and '$lastDay'"
                try {
                    sqlDB.rawQuery(measQuery, null).use { cursor ->
                        val dateIndex = cursor.getColumnIndex("m_date")
                        if (dateIndex != -1) {
                            while (cursor.moveToNext()) {
                                val cal = MUtils.getCalendarTime(cursor.getString(dateIndex))
                                newMeasureDays.add(
                                    CalendarDay.from(
                                        cal.get(Calendar.YEAR),
                                        cal.get(Calendar.MONTH) + 1,
                                        cal.get(Calendar.DATE)
                                    )
                                )
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }

            // Runs on the main thread after withContext returns, where applyDecorators also reads
            // these collections.
            types.clear()
            types.putAll(newTypes)
            measureDays.clear()
            measureDays.addAll(newMeasureDays)
            applyDecorators()
            binding.acvCalProgress.visibility = View.GONE
        }
        calendarJob = job
        trackDbJob(job)
    }

    /**
     * syncToday runs first so that the bounds include a new day before the month and list reload.
     */
    override fun onResume() {
        super.onResume()
        syncToday()
        setCalendar()
        setList()
    }

    /**
     * The completion handler also runs for cancelled jobs. Whichever job finishes last after
     * onDestroy closes the database.
     */
    private fun trackDbJob(job: Job) {
        dbJobs.add(job)
        job.invokeOnCompletion {
            dbJobs.remove(job)
            if (destroyRequested.get() && dbJobs.isEmpty()) {
                closeDatabase()
            }
        }
    }

    private fun closeDatabase() {
        // compareAndSet lets the close run only once, whether onDestroy or a completion handler
        // reaches it first.
        if (!dbClosed.compareAndSet(false, true)) return
        try {
            if (::sqlDB.isInitialized && sqlDB.isOpen) sqlDB.close()
        } catch (_: Exception) {
        }
        try {
            if (::helper.isInitialized) helper.close()
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyRequested.set(true)
        // The snapshot is taken under the set's lock because iterating a synchronized set needs
        // manual synchronization. Each cancel later triggers trackDbJob's handler.
        synchronized(dbJobs) { dbJobs.toList() }.forEach { it.cancel() }
        // Closes immediately only if no job is pending; otherwise the last completion handler
        // closes the database.
        if (dbJobs.isEmpty()) closeDatabase()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow goes through finish, so it gets the same close transition as back.
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
