/*
 * Builds the home screen fragment, which covers the week and day sliders, a one-week workout
 * calendar, the daily repeat counter, the latest measurement, a personal-plan button and a native
 * ad block. onViewCreated creates the sliders and attaches every listener. onStart then refreshes
 * all sections in a fixed order: weekData first, because dayData reads its current week and
 * completed count. The binding exists only between onCreateView and onDestroyView, and every
 * method reaches it through binding!!, so they may only run while the view is alive.
 * calendarFirstDow is written by the month listener and read by setCalendar.
 */
package taltelin.kegel.exercises

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.Calendar
import java.util.HashMap
import java.util.HashSet

import taltelin.kegel.exercises.classes.measure.MMeasure
import taltelin.kegel.exercises.databinding.FragmentHomeBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.helpers.HomeCalendarDecorator
import taltelin.kegel.exercises.helpers.HomeDaySlider
import taltelin.kegel.exercises.helpers.HomeWeekSlider
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.money.Money

class Home : Fragment() {
    private var binding: FragmentHomeBinding? = null
    /**
     * Date that the calendar's visible page starts from; setCalendar derives the decorated week
     * from it.
     */
    private var calendarFirstDow = MUtils.getCalendarTime("")
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var dayData: HomeDaySlider
    lateinit var weekData: HomeWeekSlider

    /**
     * Callback from the week slider to the day slider, carrying the chosen week and that week's
     * completed count.
     */
    interface UpdateDays{
        fun runUpdate(week: Int, weekProgress: Int)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed; any later binding!! access throws
        // instead of touching a dead view.
        binding = null
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dayData = HomeDaySlider(binding!!.fhDaysVP, requireActivity())
        // Selecting a week resets the day slider to its first page and sets the week before
        // updateData redraws it, so the redraw uses the new week.
        weekData = HomeWeekSlider(binding!!.fhWeeksVP, requireContext(), object : UpdateDays{override fun runUpdate(week: Int, weekProgress: Int) {
                dayData.activePage = 0
                dayData.selectedWeek = week
                dayData.updateData(weekProgress)
            }})
        binding!!.fhCalCal.setTopbarVisible(false)
        binding!!.fhCalCal.setOnDateChangedListener { v, d, s ->
            val cal = MUtils.getCalendarTime("")
            // CalendarDay months start at 1 and java.util.Calendar months start at 0, so month 3
            // becomes index 2.
            cal[d.year, d.month - 1] = d.day
            MCalendarView.start(requireActivity(), MUtils.getDateLine(cal, MUtils.DateType.DB_DATEONLY))
        }

        // Runs after the daily-training dialog changes progress and redraws the day slider, the
        // counter and the calendar, the same steps onStart takes for those sections.
        val updateWorkoutsDaily = object : DailyTraining.UpdateDailyWorkouts{
            override fun update() {
                dayData.updateActiveDay(weekData.currentWeek)
                dayData.updateData(weekData.getCurrentWeekCompletedCount())
                setWorkoutsDailyData()
                setCalendar()
            }
        }
        binding!!.fhCaltodayEdit.setOnClickListener { DailyTraining.showDialog(requireActivity(), updateWorkoutsDaily) }
        binding!!.fhCalToday.setOnClickListener { DailyTraining.showDialog(requireActivity(), updateWorkoutsDaily) }
        // Starts the workout for PreWorkout's active day and passes the button as the view to
        // start from.
        binding!!.fhCalContinue.setOnClickListener { TrainingStarter.start(requireActivity(), PreWorkout.getActiveDay(requireContext()), binding!!.fhCalContinue, null) }
        binding!!.fdMeasAdd.setOnClickListener {NewMeasurement.NewMeasurement(requireActivity())}

        binding!!.fhCalCal.setLeftArrow(R.drawable.cal_prev)
        binding!!.fhCalCal.setRightArrow(R.drawable.cal_next)
        binding!!.fhCalCal.setDateTextAppearance(R.style.CalendarText)
        binding!!.fhCalCal.setHeaderTextAppearance(R.style.CalendarHeader)
        binding!!.fhCalCal.setWeekDayTextAppearance(R.style.CalendarWeekday)
        // Stores the first day of the new month page and then redecorates, so the marked week
        // follows the visible page.
        binding!!.fhCalCal.setOnMonthChangedListener { widget, date ->
            calendarFirstDow[date.year, date.month - 1] = date.day
            setCalendar()
        }
        binding!!.fhMeasHistory.setOnClickListener { History.start(requireActivity(), 1) }
        binding!!.fhCalView.setOnClickListener { MCalendarView.start(requireActivity()) }
    }

    override fun onResume() {
        super.onResume()
        showAdsUpdate()
    }
    fun showAdsUpdate(){
        // Shows the ad container only when the fhAds view exists and showNativeAds reports true;
        // in every other case it is hidden.
        if (binding?.fhAds == null || !AdsMain.showNativeAds(requireContext(), binding!!.fhAds)){
            binding!!.fhAdsL.visibility = View.GONE
        } else {
            binding!!.fhAdsL.visibility = View.VISIBLE
        }
    }

    fun setMeas(){
        val m = MMeasure(requireContext()).apply {
            // Reads the saved measurement as "weight|param1|param2"; for example "70.5|3|4" gives
            // weight 70.5, param1 3 and param2 4. A missing or empty value leaves the MMeasure
            // defaults in place.
            requireContext().getSharedPreferences("myprefs", 0).getString("saveMeasuresFast", null)?.takeIf { it.isNotEmpty() }?.split("|")?.let { weight = it[0].toFloat(); param1 = it[1].toInt(); param2 = it[2].toInt() }
        }
        // If any value is positive, the measurement group is shown; otherwise the no-data view and
        // its icon are shown.
        if (m.weight > 0 || m.param1 > 0 || m.param2 > 0){
            binding!!.fhMeasGroup.visibility = View.VISIBLE
            binding!!.fhMeasND.visibility = View.GONE
            // A zero weight is shown as "?"; otherwise Converter turns the stored value into the
            // display unit, and the unit suffix is set in a smaller style.
            val w = if (m.weight > 0) taltelin.kegel.exercises.helpers.Converter.getWeightFromDb(
                requireContext(),
                m.weight,
                false
            ) else "?"
            val s = taltelin.kegel.exercises.helpers.Converter.getWeightSuffix(requireContext())
            binding!!.fhMeasWeight.setText(
                MUtils2.setSpan(requireContext(), w, R.style.NumberBig, "  " + s, R.style.Body2),
                TextView.BufferType.SPANNABLE
            )
            // Both parameters are shown as a score out of 5, for example "3/5".
            val p1 = m.param1.toString()
            binding!!.fhMeasParam1.setText(
                MUtils2.setSpan(requireContext(), p1, R.style.NumberBig, "/5", R.style.Body2),
                TextView.BufferType.SPANNABLE
            )
            val p2 = m.param2.toString()
            binding!!.fhMeasParam2.setText(
                MUtils2.setSpan(requireContext(), p2, R.style.NumberBig, "/5", R.style.Body2),
                TextView.BufferType.SPANNABLE
            )
            binding!!.fhMeasHistory.visibility = View.VISIBLE
        } else {
            binding!!.fhMeasGroup.visibility = View.GONE
            binding!!.fhMeasND.visibility = View.VISIBLE
            Glide.with(this).load(MSetting.getNDIcon(requireContext())).into(binding!!.fhMeasNDIcon)
        }
    }


    fun setCalendar() {
        val calendarStartWeek = MUtils.getCalendarTime("")
        calendarStartWeek.timeInMillis = calendarFirstDow.timeInMillis
        MUtils.clearTime(calendarStartWeek)
        // Moves to the locale's first day of the same week; with Monday first, a Thursday moves
        // back to the Monday of that week.
        calendarStartWeek[Calendar.DAY_OF_WEEK] = calendarStartWeek.firstDayOfWeek
        val calendarEndWeek = calendarStartWeek.clone() as Calendar
        MUtils.clearTime(calendarEndWeek)
        // The end is the start plus 6, so the query covers seven days inclusively.
        calendarEndWeek.add(Calendar.DATE, 6)
        val helper = PDBHelper(requireContext())
        val sql = helper.readableDatabase
        val today = MUtils.getCalendarTime("")
        MUtils.clearTime(today)
        // The app start date decides whether an empty past day gets an empty marker or no marker.
        val cInstall = MUtils.getCalendarTime(AppStartDataManager(requireContext()).getAppStartDate())
        MUtils.clearTime(cInstall)
        val selectedDays = HashSet<CalendarDay>()
        val selectedDaysInfo: MutableMap<CalendarDay, Int> = HashMap()
        // Counts tdcomplex rows with ctid >= 0 for each day in the week. The 'YYYY-MM-DD' strings
        // sort in date order, so BETWEEN includes both ends.
        var csr: Cursor? =
            sql.rawQuery(
                "select strftime('%Y-%m-%d',mdate) as m_date, count(*) as cn from tdcomplex"
                        + " where ctid >= 0"
                        + " AND strftime('%Y-%m-%d',mdate) "
                        + "between '" + MUtils.getDateLine(calendarStartWeek, MUtils.DateType.DB_DATEONLY) + "'"
                        + " and '" + MUtils.getDateLine(calendarEndWeek, MUtils.DateType.DB_DATEONLY) + "'"
                        + " group by m_date order by m_date"
                , null
            )
        if (csr != null && csr.count > 0) {
            csr.moveToFirst()
            while (!csr.isAfterLast) {
                val l =
                    MUtils.getCalendarTime(csr.getString(csr.getColumnIndex("m_date")))
                // Converts the 0-based Calendar month back to CalendarDay's 1-based month so the
                // keys match the loop below.
                val day = CalendarDay.from(l[Calendar.YEAR], l[Calendar.MONTH] + 1, l[Calendar.DATE])
                selectedDays.add(day)
                selectedDaysInfo[day] = csr.getInt(csr.getColumnIndex("cn"))
                csr.moveToNext()
            }
        }
        csr?.close()
        sql.close()
        helper.close()
        // Clears the previous decorators so that only this week's seven markers stay.
        binding!!.fhCalCal.removeDecorators()
        val c = calendarStartWeek.clone() as Calendar
        MUtils.clearTime(c)
        val tpg = DailyTraining.getTodayProgress(requireContext())
        val dCount = DailyTraining.getDailyRepeatCount(requireContext())
        // c, today and cInstall all have their time cleared, so before and after compare whole
        // days, and the current day falls into the else branch.
        for (i in 0..6) {
            val day = CalendarDay.from(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DATE])
            when {
                // A past day with records shows its count against the daily goal. A past day
                // without records, after the install day, shows an empty 0/0 marker. Days on or
                // before the install day get no marker.
                c.before(today) -> {//Old date
                    if (selectedDays.contains(day)) binding!!.fhCalCal.addDecorator(
                        HomeCalendarDecorator(
                            requireContext(),
                            day,
                            selectedDaysInfo[day] ?: 0,
                            dCount
                        )
                    ) else if (c.after(cInstall)) binding!!.fhCalCal.addDecorator(
                        HomeCalendarDecorator(
                            requireContext(),
                            day,
                            0,
                            0
                        )
                    )
                }
                // Future days show zero progress against the daily goal.
                c.after(today) -> {//Future
                    binding!!.fhCalCal.addDecorator(
                        HomeCalendarDecorator(
                            requireContext(),
                            day,
                            0,
                            dCount
                        )
                    )
                }
                else -> {//Today
                    // Today uses the live progress from DailyTraining instead of the database
                    // count.
                    binding!!.fhCalCal.addDecorator(
                        HomeCalendarDecorator(
                            requireContext(),
                            day,
                            tpg,
                            dCount
                        )
                    )
                }
            }
            c.add(Calendar.DATE, 1)
        }
    }

    fun setWorkoutsDailyData() {
        val tpg = DailyTraining.getTodayProgress(requireContext())
        val dCount  = DailyTraining.getDailyRepeatCount(requireContext())
        // A daily count of zero leaves the counter views as they were.
        if (dCount > 0) {
            binding!!.fhCalToday.text = "$tpg/$dCount"
            binding!!.fhCalTodayIcon.setProgress(tpg, dCount)
            binding!!.fhCalComment.visibility =
                if (tpg >= dCount) View.VISIBLE else View.GONE
            // The continue button is hidden before the first repeat and once the goal is met. With
            // tpg 2 and dCount 5 the text reads "2/5" and continue is shown; with tpg 5 the
            // comment appears and continue is hidden.
            if (tpg == 0 || tpg >= dCount) {
                binding!!.fhCalContinueIcon.visibility = View.GONE
                binding!!.fhCalContinue.visibility = View.GONE
            } else {
                if (tpg < dCount) {
                    binding!!.fhCalContinueIcon.visibility = View.VISIBLE
                    binding!!.fhCalContinue.visibility = View.VISIBLE
                }
            }
        }
    }

    fun setPersonal(){
        // The personal-plan button appears only when the week slider has no personal plan and pro
        // is enabled.
        if (!weekData.hasPersonal && Money.isProEnabled(requireContext())){
            binding!!.fhPersonal.visibility = View.VISIBLE
            binding!!.fhPersonal.setOnClickListener {
                WCreator.create(requireActivity())
            }
        } else {
            binding!!.fhPersonal.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The week data must be refreshed first, because the next two calls read its current week
        // and completed count.
        weekData.updateData()
        dayData.updateActiveDay(weekData.currentWeek)
        dayData.updateData(weekData.getCurrentWeekCompletedCount())
        setWorkoutsDailyData()
        setCalendar()
        setMeas()
        setPersonal()
    }
}
