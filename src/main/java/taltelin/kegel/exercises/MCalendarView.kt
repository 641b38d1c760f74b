/*
 * Shows a training history screen: a month calendar whose days are marked from per-day row counts
 * in the tdcomplex table, with a list of entries for the chosen day below it. onCreate opens a
 * readable database, loads today's progress, the daily target and a lower bound one year before
 * the app start date, and then calls setCalendar for the visible month. setCalendar refills the
 * dates and types collections from a grouped query, then passes each day of that month to
 * decorateCalendarDay, which picks a decoration by comparing the day with today. Month changes
 * rerun setCalendar, and date taps move the selection highlight and rebuild the list through
 * setList.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.prolificinteractive.materialcalendarview.CalendarDay
import taltelin.kegel.exercises.databinding.ActivityMcalendarViewBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.HomeCalendarDecorator
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MCalendarListAdapter
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar

class MCalendarView : AppCompatActivity() {
    lateinit var selectedDate: Calendar
    companion object {
        const val selectedDateP = "selectedDateP"
        /**
         * Sends the date string under selectedDateP and plays a right-side entry transition;
         * finish and onBackPressed play the mirrored pair.
         */
        fun start(activity: Activity, selectedDate: String = "") {
            val intent = Intent(activity, MCalendarView::class.java)
            intent.putExtra(selectedDateP, selectedDate)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    private lateinit var binding: ActivityMcalendarViewBinding
    lateinit var helper: PDBHelper
    lateinit var sqlDB: SQLiteDatabase
    var c: Cursor? = null
    /**
     * Days of the shown month that have at least one matching row; types maps each such day to its
     * row count. setCalendar clears and refills both.
     */
    val dates = HashSet<CalendarDay>()
    val types = HashMap<CalendarDay, Int>()
    var todayProgress = 0
    var total = 0
    /**
     * Set to one year before the app start date; past days without rows get an empty decoration
     * only when they fall after this bound.
     */
    lateinit var appStart: Calendar
    /**
     * Tracks the shown month; setCalendar copies it and resets the day to 1, so only its year and
     * month matter.
     */
    private var calendarFirstDow = MUtils.getCalendarTime("")
    val today = MUtils.getCalendarTime("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMcalendarViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.acvToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        selectedDate = MUtils.getCalendarTime(intent.extras?.getString(selectedDateP, "") ?: "")
        title = getString(R.string.history) + " (${MUtils.formatDate(selectedDate, this)})"
        helper = PDBHelper(this)
        sqlDB = helper.readableDatabase
        todayProgress = DailyTraining.getTodayProgress(this)
        total = DailyTraining.getDailyRepeatCount(this)
        appStart = MUtils.getCalendarTime(taltelin.kegel.exercises.helpers.AppStartDataManager(this).getAppStartDate())
        // clearTime is applied to appStart, today and selectedDate alike, so the before and after
        // checks in decorateCalendarDay compare them the same way.
        appStart.add(Calendar.YEAR, -1)
        MUtils.clearTime(appStart)
        MUtils.clearTime(today)
        MUtils.clearTime(selectedDate)

        binding.acvCal.setLeftArrow(R.drawable.cal_prev)
        binding.acvCal.setRightArrow(R.drawable.cal_next)
        binding.acvCal.setDateTextAppearance(R.style.CalendarText)
        binding.acvCal.setHeaderTextAppearance(R.style.CalendarHeader)
        binding.acvCal.setWeekDayTextAppearance(R.style.CalendarWeekday)
        calendarFirstDow.timeInMillis = selectedDate.timeInMillis
        // Calendar.MONTH counts from 0 and CalendarDay months from 1, hence the +1; for example,
        // March is 2 in Calendar and 3 in CalendarDay.
        binding.acvCal.currentDate = CalendarDay.from(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH))
        // Runs before the selected day is decorated, so dates and types already hold the initial
        // month's counts.
        setCalendar()
        binding.acvCal.setOnMonthChangedListener { widget, date ->
            calendarFirstDow.set(date.year, date.month - 1, date.day)
            setCalendar()
        }

        val calDay = CalendarDay.from(selectedDate.get(Calendar.YEAR), (selectedDate.get(Calendar.MONTH) + 1), selectedDate.get(Calendar.DAY_OF_MONTH))
        decorateCalendarDay(selectedDate, calDay, true)
        binding.acvCal.setOnDateChangedListener { widget, date, selected ->
            val calDay = CalendarDay.from(selectedDate.get(Calendar.YEAR), (selectedDate.get(Calendar.MONTH) + 1), selectedDate.get(Calendar.DAY_OF_MONTH))
            decorateCalendarDay(selectedDate, calDay, false)
            selectedDate.set(date.year, date.month - 1, date.day)
            decorateCalendarDay(selectedDate, date, true)
            setList()
        }
        // Built with the same selectedDate object that the date listener changes in place.
        adapter = MCalendarListAdapter(this, sqlDB, selectedDate)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.list_divider_empty)
        drawable?.let {
            itemDecoration.setDrawable(it)
        }
        binding.acvRV.addItemDecoration(itemDecoration)
        binding.acvRV.adapter = adapter
    }

    fun setList(){
        title = getString(R.string.history) + " (${MUtils.formatDate(selectedDate, this)})"
        // Rebuilds the rows through buildData for the current selectedDate and refreshes the title
        // to match.
        adapter.submitData(adapter.buildData(selectedDate))
    }

    override fun onDestroy() {
        super.onDestroy()
        // setCalendar already closes each cursor after reading it; this covers the last one held
        // in c.
        c?.close()
        sqlDB.close()
        helper.close()
    }

    fun setCalendar() {
        // first is day 1 of the shown month; last becomes that month's final day, so d is the
        // number of days, for example 29 for February 2024.
        val first = (calendarFirstDow.clone() as Calendar)
        first.set(Calendar.DAY_OF_MONTH, 1)
        val last = (first.clone() as Calendar)
        last.set(Calendar.DAY_OF_MONTH, 1)
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH))
        val d = last.get(Calendar.DAY_OF_MONTH)

        dates.clear()
        types.clear()
        // Counts rows with ctid >= 0 per calendar day. The strftime date strings are compared
        // against the two bounds with BETWEEN, which includes both ends, and cn holds the count
        // for each day.
        val datesQuery = "select strftime('%Y-%m-%d',mdate) as m_date, count(*) as cn from tdcomplex " +
                "where ctid >= 0" +
                " AND strftime('%Y-%m-%d'," + "mdate) " +
                "between '${MUtils.getDateLine(first, MUtils.DateType.DB_DATEONLY)}' " +
                "and '${MUtils.getDateLine(last, MUtils.DateType.DB_DATEONLY)}' " +
                "group by m_date order by m_date"
        c = sqlDB.rawQuery(datesQuery, null)
        if (c != null) {
            if (c!!.count > 0) {
                c!!.moveToFirst()
                while (!c!!.isAfterLast) {
                    // Each m_date string is turned back into a CalendarDay with the same 1-based
                    // month, so these keys match the ones built in the loop below.
                    val calendarTime = MUtils.getCalendarTime(c!!.getString(c!!.getColumnIndex("m_date")))
                    val calendarDay = CalendarDay.from(calendarTime.get(Calendar.YEAR), calendarTime.get(Calendar.MONTH) + 1, calendarTime.get(Calendar.DAY_OF_MONTH))
                    dates.add(calendarDay)
                    types[calendarDay] = c!!.getInt(c!!.getColumnIndex("cn"))
                    c!!.moveToNext()
                }
            }
        }
        c?.close()
        val calendar = (first.clone() as Calendar)
        MUtils.clearTime(calendar)
        // Walks all d days from first and decorates each one as unselected; each call adds a new
        // decorator to the widget.
        d?.let { d ->
            for (i in 0 until d) {
                val calendarDay = CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                decorateCalendarDay(calendar, calendarDay, false)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }
    lateinit var adapter: MCalendarListAdapter

    /**
     * Picks one of three cases. A past day with rows gets its count against total; for example, 3
     * rows with total 5 passes 3 and 5. A past day without rows gets 0 of 0, but only if it is
     * after appStart. Today uses todayProgress from DailyTraining rather than a database count.
     */
    fun decorateCalendarDay(calFrom: Calendar, calendarDay: CalendarDay, isSelected: Boolean) {
        if (calFrom.before(today)) {
            if (dates.contains(calendarDay)) {
                val decorator = HomeCalendarDecorator(
                    this,
                    calendarDay,
                    types[calendarDay] ?: 0,
                    total,
                    isSelected
                )
                binding.acvCal.addDecorator(decorator)
            } else if (calFrom.after(appStart)) {
                binding.acvCal.addDecorator(
                    HomeCalendarDecorator(
                        this,
                        calendarDay,
                        0,
                        0, isSelected
                    )
                )
            }
        } else if (calFrom.after(today)) {
            // Future days get no decorator; when one is selected, only the widget's own selection
            // marks it.
            if (isSelected) binding.acvCal.setSelectedDate(calendarDay)
        } else {
            binding.acvCal.addDecorator(
                HomeCalendarDecorator(
                    this,
                    calendarDay,
                    todayProgress, total, isSelected
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow closes the screen through finish, so it plays the same exit
                // transition.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The context is wrapped by LocaleHelper before the activity reads any resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true without inflating any menu items.
        return true
    }

}
