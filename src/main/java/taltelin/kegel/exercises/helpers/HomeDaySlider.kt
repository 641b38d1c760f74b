/*
 * Builds a horizontally paged list of workout-day cards for one selected week and a trailing card,
 * filling a ViewPager from the tcomplex table. Callers set the week and the active day id with
 * updateActiveDay, then call updateData. updateData runs setDB to refill the shared dayData list,
 * installs a fresh TabsPage adapter over that list, and scrolls to the page of the active day.
 * setDB always ends the list with a placeholder entry whose fields are -1. The adapter renders
 * that placeholder as a create-workout card for week 0, or as a week summary card for any other
 * week.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.database.Cursor
import android.content.res.Resources
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import taltelin.kegel.exercises.MoneyActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingCreatorActivity
import taltelin.kegel.exercises.TrainingStarterActivity
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.classes.workout.WorkoutExerciseSimple
import taltelin.kegel.exercises.databinding.FragmentHomeDayBinding
import taltelin.kegel.exercises.databinding.FragmentHomeDayCreateBinding
import taltelin.kegel.exercises.databinding.FragmentHomeDayDoneBinding
import taltelin.kegel.exercises.db.PDBHelper

class HomeDaySlider(private val viewPager: ViewPager, val context: Activity) {
    // Day selectable
    inner class DayData(
        val ccid: Int,
        val day: Int,
        val hard: Int,
        val time: Int,
        val exercises: Int,
        var isCompleted: String,
        val isLocked: Boolean
    )

    /**
     * Index in dayData of the card to scroll to; setDB sets it when a row's _id matches activeDay,
     * and updateActiveDay resets it to 0.
     */
    var activePage = 0
    private val dayData: MutableList<DayData> = mutableListOf()
    var selectedWeek = 1
    var activeDay = 1
    val hasPro = Money.isProEnabled(context)
    /**
     * Progress count read only by the week summary card; a value of 7 or more selects the
     * finished-week texts.
     */
    var weekProgress = 7
    private var tabsNew: TabsPage? = null
    /**
     * Page margin as a fraction of screen width, e.g. a 32 px margin on a 1080 px wide display
     * gives about 0.0296; it stays 0 when the width reads as 0.
     */
    private var paddingPercent = 0f
    /**
     * Day number of the card last scrolled to, or -1 when activePage falls outside dayData.
     */
    var activeDayName = -1
    private fun setActivePageInVP() {
        viewPager.currentItem = activePage
        // The size check keeps the lookup in range: activePage 3 needs at least 4 entries. With no
        // rows, index 0 is the placeholder, so this yields -1.
        val todayId = if (dayData.size >= activePage + 1) dayData[activePage].day else -1
        activeDayName = todayId
    }

    init {
        // Turning off clipping lets the edges of neighbouring cards show inside the padding.
        viewPager.clipToPadding = false
        val pagerOffset = MUtils.dpToPx(16)
        viewPager.pageMargin = pagerOffset
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        if (displayWidth > 0) {
            paddingPercent = pagerOffset.toFloat() / displayWidth.toFloat()
        }

    }

    /**
     * Rebuilds dayData for selectedWeek, one entry per row in _id order, and finds the page of
     * activeDay. It must run before an adapter reads dayData, because the adapter holds this same
     * list.
     */
    fun setDB() {
        dayData.clear()
        var cnt = 0
        // personal workouts (week 0) are numbered in order of appearance
        var dayNumber = 1
        val pdbHelper = PDBHelper(context)
        val db = pdbHelper.readableDatabase
        val sql = "select * from tcomplex where week =  $selectedWeek order by _id"
        val c: Cursor = db.rawQuery(sql, null)
        // An empty result skips the loop and leaves only the placeholder, so the pager shows a
        // single card.
        if (c.count > 0) {
            c.moveToFirst()
            val breakTime = Workout.getBreakTime(context)
            do {
                // actids holds space-separated exercise ids; the length of this list becomes the
                // exercise count shown on the card.
                val actids = c.getString(c.getColumnIndex("actids")).split(" ")

                // A break is counted after each exercise, and the trailing one is then removed.
                // For example, three 30-unit exercises with a break of 10 give (40+40+40)-10 =
                // 110.
                val workoutTime = actids.sumBy { WorkoutExerciseSimple(it).time + breakTime } - breakTime
                dayData.add(
                    DayData(
                        c.getInt(c.getColumnIndex("_id")),
                        if (selectedWeek == 0) dayNumber++ else c.getInt(c.getColumnIndex("day")),
                        c.getInt(c.getColumnIndex("hard")),
                        workoutTime,
                        actids.size,
                        c.getString(c.getColumnIndex("mdate")),
                        Money.isKegelWorkoutLocked(context, hasPro, c.getInt(c.getColumnIndex("_id")))
                    )
                )
                // cnt tracks the row index until the match, then is set to -1 so it stops
                // counting. If the active row is third, activePage becomes 2; if nothing matches,
                // activePage keeps its earlier value.
                if (c.getInt(c.getColumnIndex("_id")) == activeDay) {
                    activePage = cnt
                    cnt = -1
                }
                if (cnt != -1) cnt++
            } while (c.moveToNext())
        }
        // Cursor, database and helper are all closed before returning, since the cards only use
        // the copied DayData values.
        c.close()
        db.close()
        pdbHelper.close()
        // This placeholder must stay last, because instantiateItem treats the final position as
        // the create or summary card.
        dayData.add(DayData(-1, -1, -1, -1, -1, "", false))
    }


    /**
     * Selects the week and works out the active day id. A positive id from today's daily progress
     * replaces the PreWorkout active day. Call this before updateData.
     */
    fun updateActiveDay(currentWeek: Int) {
        activePage = 0
        selectedWeek = currentWeek
        activeDay = PreWorkout.getActiveDay(context)
        val todayProgressDayId = DailyTraining.getTodayProgressDayId(context)
        if (todayProgressDayId > 0) {
            activeDay = todayProgressDayId
        }


    }

    fun updateData(weekProgress: Int) {
        this.weekProgress = weekProgress
        setDB()
        // A new adapter is built on every refresh instead of notifying the old one, so the pages
        // are inflated again from the new dayData.
        tabsNew =
            TabsPage(
                context,
                dayData,
                selectedWeek,
                hasPro,
                paddingPercent
            )
        viewPager.adapter = tabsNew
        setActivePageInVP()
    }

    inner class TabsPage(
        val context: Activity,
        private val dayData: List<DayData>,
        val week: Int,
        val hasPro: Boolean,
        private val paddingDelta: Float
    ) :
        PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }

        override fun getCount(): Int {
            return dayData.size
        }

        /**
         * Each card takes 0.88 of the pager width, plus paddingDelta when that is between 0 and
         * 0.1. For example, 0.88 + 0.0296 = 0.9096, which leaves part of the next card visible.
         */
        override fun getPageWidth(position: Int): Float {
            val delta = 0.90f - 0.02f
            val add = if (paddingDelta in 0f..0.1f) paddingDelta else 0f
            return delta + add
        }

        /**
         * instantiateItem returns the page view itself as its key, so the key and the view are
         * compared by identity.
         */
        override fun isViewFromObject(view: View, o: Any): Boolean {
            return view === o
        }

        /**
         * Returning null means the pager restores no adapter state; pages are rebuilt from
         * dayData.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val data = dayData[position]
            val view: View
            // The last position is always the placeholder from setDB, so data holds only -1 values
            // here and is not read.
            if (position == dayData.size - 1) {
                if (week == 0) {
                    val binding = FragmentHomeDayCreateBinding
                        .inflate(inflater, null, false)

                    // Without pro, the lock icon is shown and tapping start opens the purchase
                    // screen instead of the workout creator.
                    binding.fhdcLock.visibility = if (hasPro) View.INVISIBLE else View.VISIBLE
                    binding.fhdcStart.setOnClickListener {
                        if (hasPro) TrainingCreatorActivity.create(context)
                        else MoneyActivity.startMe(context, MoneySourceToBuy.MAIN_MENU)
                    }
                    view = binding.root
                } else {
                    val binding = FragmentHomeDayDoneBinding
                        .inflate(inflater, null, false)

                    // A locked week takes priority. After that, a progress of 7 or more uses the
                    // finished texts, 0 uses the not-started texts, and any value in between mixes
                    // the finished title with the not-all comment. A negative value leaves the
                    // layout defaults.
                    if (Money.isWeekLocked(week)) {
                        binding.fhddTitle.text = context.getString(R.string.fhddTitlePro)
                        binding.fhddComment.text = context.getString(R.string.fhddCommentProv2)
                    } else {
                        if (weekProgress >= 7) {
                            binding.fhddTitle.text = context.getString(R.string.fhddTitle2v2)
                            binding.fhddComment.text = context.getString(R.string.fhddText2v2)
                        } else {
                            when {
                                weekProgress == 0 -> {
                                    binding.fhddTitle.text = context.getString(R.string.fhddTitleNotAll)
                                    binding.fhddComment.text = context.getString(R.string.fhddCommentNotAllv2)
                                }
                                weekProgress > 0 -> {
                                    binding.fhddTitle.text = context.getString(R.string.fhddTitle2v2)
                                    binding.fhddComment.text = context.getString(R.string.fhddCommentNotAllv2)
                                }
                            }
                        }

                    }

                    view = binding.root
                }
            } else {
                val binding = FragmentHomeDayBinding
                    .inflate(inflater, null, false)

                binding.fhdDay.text = "${context.getString(R.string.day)} ${data.day}"

                // isCompleted holds the row's mdate text, and any non-empty value means the day
                // was finished at some point.
                if (data.isCompleted.isNotEmpty()) {
                    val spNow = MUtils.getCalendarTime("")
                    val spTime = MUtils.getCalendarTime(data.isCompleted)
                    val repeats = DailyTraining.getDailyRepeatCount(context)
                    val todaysCount = DailyTraining.getTodayProgress(context)
                    // If the completion date matches the current date, the card shows today's
                    // count out of the daily repeats. For example, with repeats 3 and a count of
                    // 3, it shows the completed comment and the repeat label; with a count of 1,
                    // it shows continue.
                    if (MUtils.getDateLine(spNow, MUtils.DateType.DB_DATEONLY) ==
                        MUtils.getDateLine(spTime, MUtils.DateType.DB_DATEONLY)
                    ) {
                        binding.fhdProgress.visibility = View.VISIBLE
                        binding.fhdProgress.setProgress(todaysCount, repeats)
                        if (todaysCount >= repeats) {
                            binding.fhDayComment.visibility = View.VISIBLE
                            binding.fhDayComment.text = context.getString(R.string.fhDayCommentCompleted)
                            binding.fhDayCommentIcon.visibility = View.VISIBLE
                            binding.fhdStart.text = context.getString(R.string.fhdStartRepeat)
                        } else {
                            binding.fhDayComment.visibility = View.GONE
                            binding.fhdStart.text = context.getString(R.string.continueGo)
                        }
                    } else {
                        // For a completion on an earlier day, the bar is shown full and the
                        // comment gives the completion date.
                        binding.fhdProgress.visibility = View.VISIBLE
                        binding.fhDayCommentIcon.visibility = View.GONE
                        binding.fhdProgress.setProgress(repeats, repeats)
                        binding.fhDayComment.visibility = View.VISIBLE
                        binding.fhDayComment.text = context.getString(R.string.completed) +
                                " " +
                                MUtils.getDateLine(
                                    spTime,
                                    MUtils.DateType.SHOW
                                )
                        binding.fhdStart.text = context.getString(R.string.fhdStartRepeat)
                    }
                } else {
                    // not completed yet
                    binding.fhdProgress.visibility = View.VISIBLE
                    binding.fhdProgress.setProgress(0, DailyTraining.getDailyRepeatCount(context))
                }

                // Only personal workouts in week 0 can be edited, and a locked one sends the user
                // to purchase instead.
                if (week == 0) {
                    binding.fhdEdit.visibility = View.VISIBLE
                    binding.fhdEdit.setOnClickListener {
                        if (!data.isLocked) TrainingCreatorActivity.edit(context, data.ccid)
                        else MoneyActivity.startMe(context, MoneySourceToBuy.MAIN_PERSONAL)
                    }
                } else {
                    binding.fhdEdit.visibility = View.GONE
                }

                // This runs after the progress and comment setup, so a locked day hides those
                // views and overrides the start label.
                if (data.isLocked) {
                    binding.fhDayComment.visibility = View.GONE
                    binding.fhDayCommentIcon.visibility = View.GONE
                    binding.fhdLock.visibility = View.VISIBLE
                    binding.fhdStart.text = context.getString(R.string.fhdStartLocked)
                    binding.fhdProgress.visibility = View.INVISIBLE
                } else {
                    binding.fhdLock.visibility = View.GONE
                }

                // For the untouched first day of week 1, the start label is replaced last, so this
                // text wins even over the locked label.
                if (data.day == 1 && week == 1 && data.isCompleted.isEmpty()) {
                    binding.fhdStart.text = context.getString(R.string.startFirst)
                }
                binding.fhdExer.text = data.exercises.toString()
                binding.fhtTime.text = MUtils.getTimeWrite(data.time)
                binding.fhdStart.setOnClickListener {
                    if (!data.isLocked) {
                        TrainingStarterActivity.start(context, data.ccid)
                    } else {
                        MoneyActivity.startMe(context, MoneySourceToBuy.MAIN_DAY)
                    }
                }
                // Tapping the card body acts the same as the start button.
                binding.fhDayL.setOnClickListener {
                    if (!data.isLocked) {
                        TrainingStarterActivity.start(context, data.ccid)
                    } else {
                        MoneyActivity.startMe(context, MoneySourceToBuy.MAIN_DAY)
                    }
                }

                view = binding.root

            }
            // The page has to be added to the container here, because destroyItem removes that
            // same view later.
            container.addView(view)
            return view
        }
    }
}
