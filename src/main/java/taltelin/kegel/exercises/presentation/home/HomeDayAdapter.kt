/*
 * Builds the day cards for one training week and manages each card's state and its start-button
 * pulse animation. queryDayData reads the week's rows from the tcomplex table and turns them into
 * DayData. updateData feeds that list through setData, which stores the week counters and appends
 * one placeholder entry. The placeholder becomes either the week-summary card or, for week 0, the
 * card for creating a personal workout. Day cards read the adapter's shared week fields while
 * binding, and the attach, detach and recycle callbacks start, pause and clear each card's pulse
 * animation.
 */
package taltelin.kegel.exercises.presentation.home

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingCreatorActivity
import taltelin.kegel.exercises.TrainingStarterActivity
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.classes.workout.WorkoutExerciseSimple
import taltelin.kegel.exercises.databinding.FragmentHomeDayBinding
import taltelin.kegel.exercises.databinding.FragmentHomeDayCreateBinding
import taltelin.kegel.exercises.databinding.FragmentHomeDayDoneBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils

/**
 * The list is empty until setData runs. hasPro is fixed for the adapter's lifetime; when it is
 * false, rows marked payed are locked and the create card sends the user to the paywall.
 */
class HomeDayAdapter(
    private val context: Activity,
    private val hasPro: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * After setData, the last entry is always the placeholder with ccid -1, so the item count is
     * the number of days plus one.
     */
    private val dayData = mutableListOf<DayData>()
    /**
     * Week 0 changes behaviour in several places: the last card becomes the create card, edit
     * buttons appear, skipped labels are suppressed, and day numbers come from row order.
     */
    var selectedWeek: Int = 1
    /**
     * Read only by WeekDoneViewHolder, which compares it against 7 and 0 to pick the summary text.
     */
    var weekProgress: Int = 7
    /**
     * Day cards compare their ccid against this value to detect skipped days and the first-workout
     * pulse.
     */
    var activeDayId: Int = 1
    /**
     * Used as the progress bar maximum and as the threshold for treating today's session as
     * finished.
     */
    var totalCount: Int = 3

    /**
     * The fields are assigned before notifyDataSetChanged because every bind reads them, not only
     * the list.
     */
    fun setData(
        days: List<DayData>,
        newWeek: Int,
        newWeekProgress: Int,
        newActiveDayId: Int,
        totalCount: Int
    ) {
        selectedWeek = newWeek
        weekProgress = newWeekProgress
        activeDayId = newActiveDayId
        this.totalCount = totalCount
        dayData.clear()
        dayData.addAll(days)
        // placeholder for the trailing "week done" / "create personal" card
        dayData.add(DayData(-1, -1, -1, -1, -1, "", false))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dayData.size
    }

    override fun getItemViewType(position: Int): Int {
        // With five days the list holds six entries, so only position 5 counts as last and gets
        // the special card type.
        val lastPosition = position == dayData.size - 1
        return if (lastPosition && selectedWeek == 0) TYPE_CREATE_PERSONAL
        else if (lastPosition) TYPE_DONE
        else TYPE_DAY
    }

    fun getTargetScrollPosition(activeDayId: Int): Int {
        // Returns 0, the first card, when no entry has the requested ccid.
        return dayData.indexOfFirst { it.ccid == activeDayId }.takeIf { it != -1 } ?: 0
    }

    /**
     * isCompleted holds the raw mdate string, and an empty value means the day is not done. The
     * placeholder uses -1 and empty values throughout.
     */
    data class DayData(
        val ccid: Int,
        val day: Int,
        val hard: Int,
        val time: Int,
        val exercises: Int,
        val isCompleted: String,
        val isLocked: Boolean
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonalAddViewHolder) {
            holder.bind()
            return
        }
        if (holder is WeekDoneViewHolder) {
            holder.bind()
            return
        }
        if (holder is DayViewHolder)
            holder.bind(dayData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each card is 88% of the parent's measured width; for example, a 1000 px parent gives 880
        // px cards.
        val itemWidth = (parent.measuredWidth * 0.88f).toInt()

        return when (viewType) {
            TYPE_DONE -> WeekDoneViewHolder(
                FragmentHomeDayDoneBinding.inflate(inflater, parent, false).apply {
                    root.layoutParams = ViewGroup.LayoutParams(
                        itemWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )

            TYPE_CREATE_PERSONAL -> PersonalAddViewHolder(
                FragmentHomeDayCreateBinding.inflate(inflater, parent, false).apply {
                    root.layoutParams = ViewGroup.LayoutParams(
                        itemWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )

            else -> DayViewHolder(
                FragmentHomeDayBinding.inflate(inflater, parent, false).apply {
                    root.layoutParams = ViewGroup.LayoutParams(
                        itemWidth,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            )
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Restarts the animator cancelled on detach, but only when the last bind asked for a
        // pulse.
        if (holder is DayViewHolder) holder.resumePulseIfNeeded()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Keeps shouldPulse so that reattaching can resume the pulse.
        if (holder is DayViewHolder) holder.pausePulse()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clears shouldPulse so that a recycled holder does not resume a pulse meant for another
        // day.
        if (holder is DayViewHolder) holder.releasePulse()
    }

    inner class DayViewHolder(val binding: FragmentHomeDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The animator is non-null only while a pulse has been started and not yet cancelled.
         */
        private var pulseAnimator: ObjectAnimator? = null
        var shouldPulse: Boolean = false
            private set

        private fun startPulseAnimator() {
            // The button grows from scale 1 to 1.025 over 950 ms, then reverses, repeating until
            // it is cancelled.
            pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.fhdStart,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.025f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.025f)
            ).apply {
                duration = 950L
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        /**
         * The scale is reset to 1 before any restart, so a cancelled animation cannot leave the
         * button slightly enlarged.
         */
        fun applyPulseState(enabled: Boolean) {
            shouldPulse = enabled
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.fhdStart.scaleX = 1f
            binding.fhdStart.scaleY = 1f
            if (enabled) {
                startPulseAnimator()
            }
        }

        fun resumePulseIfNeeded() {
            if (!shouldPulse) return
            // Prevents a second animator from running on the same button.
            if (pulseAnimator?.isRunning == true) return
            startPulseAnimator()
        }

        fun pausePulse() {
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.fhdStart.scaleX = 1f
            binding.fhdStart.scaleY = 1f
        }

        fun releasePulse() {
            shouldPulse = false
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.fhdStart.scaleX = 1f
            binding.fhdStart.scaleY = 1f
        }

        /**
         * A card has three main states: completed today, completed on an earlier date, or not
         * completed. The lock and first-workout checks at the end then override the text and
         * visibility set here.
         */
        fun bind(tmp: DayData) {
            binding.fhdDay.text = context.getString(R.string.day) + " " + tmp.day
            binding.fhdExer.text = tmp.exercises.toString()
            binding.fhtTime.text = MUtils.getTimeWrite(tmp.time)
            var showPulse = false
            // Only the date parts are compared, so a session finished earlier today still counts
            // as today.
            if (tmp.isCompleted.isNotEmpty()) {
                val today = MUtils.getDateLine(
                    MUtils.getCalendarTime(""),
                    MUtils.DateType.DB_DATEONLY
                )
                val completedCalendar = MUtils.getCalendarTime(tmp.isCompleted)
                val completedDate = MUtils.getDateLine(
                    completedCalendar,
                    MUtils.DateType.DB_DATEONLY
                )
                val progress = DailyTraining.getTodayProgress(context, tmp.ccid)
                binding.fhdProgress.visibility = View.VISIBLE
                // With totalCount 3, today's progress of 3 shows the completed comment and the
                // repeat label, while a progress of 2 shows the continue label.
                if (today == completedDate) {
                    binding.fhdProgress.setProgress(progress, totalCount)
                    if (progress >= totalCount) {
                        binding.fhDayComment.visibility = View.VISIBLE
                        binding.fhDayComment.text =
                            context.getString(R.string.fhDayCommentCompleted)
                        binding.fhDayCommentIcon.visibility = View.VISIBLE
                        binding.fhdStart.text = context.getString(R.string.fhdStartRepeat)
                    } else {
                        binding.fhDayComment.visibility = View.GONE
                        binding.fhDayCommentIcon.visibility = View.GONE
                        binding.fhdStart.text = context.getString(R.string.continueGo)
                    }
                } else {
                    // The day was completed on an earlier date, so the bar is drawn full and the
                    // completion date is shown.
                    binding.fhDayCommentIcon.visibility = View.GONE
                    binding.fhdProgress.setProgress(totalCount, totalCount)
                    binding.fhDayComment.visibility = View.VISIBLE
                    binding.fhDayComment.text = context.getString(R.string.completed) + " " +
                            MUtils.getDateLine(completedCalendar, MUtils.DateType.SHOW)
                    binding.fhdStart.text = context.getString(R.string.fhdStartRepeat)
                }
            } else {
                // An unfinished day before the active one is labelled skipped, except in week 0.
                if (tmp.ccid < activeDayId && selectedWeek != 0) {
                    binding.fhdProgress.visibility = View.INVISIBLE
                    binding.fhDayComment.visibility = View.VISIBLE
                    binding.fhDayCommentIcon.visibility = View.GONE
                    binding.fhDayComment.text = context.getString(R.string.skipped)
                } else {
                    binding.fhdProgress.visibility = View.VISIBLE
                    binding.fhdProgress.setProgress(0, totalCount)
                    binding.fhDayComment.visibility = View.GONE
                }
                // The icon is hidden in both branches above, since it only belongs to the
                // completed-today comment.
                binding.fhDayCommentIcon.visibility = View.GONE
                binding.fhdStart.text = context.getString(R.string.start)
            }

            if (selectedWeek == 0) {
                binding.fhdEdit.visibility = View.VISIBLE
                // The listener is reassigned on every bind so that it captures this card's DayData
                // rather than a recycled one.
                binding.fhdEdit.setOnClickListener {
                    if (!tmp.isLocked) TrainingCreatorActivity.edit(context, tmp.ccid)
                    else Money.startPaywall(
                        context,
                        MoneySourceToBuy.MAIN_PERSONAL
                    )
                }
            } else binding.fhdEdit.visibility = View.GONE

            // This runs after the completion branches, so a locked card's lock label and hidden
            // progress replace whatever was set above.
            if (tmp.isLocked) {
                binding.fhDayComment.visibility = View.GONE
                binding.fhDayCommentIcon.visibility = View.GONE
                binding.fhdLock.visibility = View.VISIBLE
                binding.fhdStart.text = context.getString(R.string.fhdStartLocked)
                binding.fhdProgress.visibility = View.INVISIBLE
            } else binding.fhdLock.visibility = View.GONE
            // This also runs after the lock block, so a locked, unfinished day with ccid 1 still
            // shows the start label.
            if (tmp.ccid == 1 && tmp.isCompleted.isEmpty())
                binding.fhdStart.text = context.getString(R.string.start)
            // The pulse appears on only one card: day ccid 1, unfinished and unlocked, in week 1
            // while the active day is 1.
            showPulse = activeDayId == 1
                    && tmp.ccid == 1
                    && tmp.isCompleted.isEmpty()
                    && selectedWeek == 1
                    && !tmp.isLocked
            if (showPulse) binding.fhdStart.text =
                context.getString(R.string.fhdStartFirstWorkout)
            // Called on every bind, so a rebound holder drops any pulse left from its previous
            // day.
            applyPulseState(showPulse)
            // The button and the whole card share one listener, so tapping either one starts the
            // workout or opens the paywall.
            val start = View.OnClickListener {
                if (!tmp.isLocked) TrainingStarterActivity.start(context, tmp.ccid)
                else Money.startPaywall(
                    context,
                    MoneySourceToBuy.MAIN_DAY
                )
            }
            binding.fhdStart.setOnClickListener(start)
            binding.fhDayL.setOnClickListener(start)
        }
    }

    inner class PersonalAddViewHolder(val binding: FragmentHomeDayCreateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once in init because it depends only on hasPro, which never
            // changes.
            binding.fhdcStart.setOnClickListener {
                if (hasPro) TrainingCreatorActivity.create(context)
                else Money.startPaywall(
                    context,
                    MoneySourceToBuy.MAIN_MENU
                )
            }
        }

        fun bind() {
            // INVISIBLE keeps the lock icon's layout space, so the card does not shift when the
            // icon is hidden.
            binding.fhdcLock.visibility = if (hasPro) View.INVISIBLE else View.VISIBLE
        }
    }

    inner class WeekDoneViewHolder(val binding: FragmentHomeDayDoneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Locked days take priority over progress. Otherwise, a weekProgress of 7 or more,
            // exactly 0, and anything between each choose a different text; for example, 4 picks
            // the last branch.
            if (hasLockedDays()) {
                binding.fhddTitle.text = context.getString(R.string.fhddTitlePro)
                binding.fhddComment.text = context.getString(R.string.fhddCommentProv2)
            } else if (weekProgress >= 7) {
                binding.fhddTitle.text = context.getString(R.string.fhddTitle2v2)
                binding.fhddComment.text = context.getString(R.string.fhddText2v2)
            } else if (weekProgress == 0) {
                binding.fhddTitle.text = context.getString(R.string.fhddTitleNotAll)
                binding.fhddComment.text = context.getString(R.string.fhddCommentNotAllv2)
            } else {
                binding.fhddTitle.text = context.getString(R.string.fhddTitle2v2)
                binding.fhddComment.text = context.getString(R.string.fhddCommentNotAllv2)
            }
        }
    }

    /**
     * Queries the database on the calling thread, then rebuilds the list through setData.
     */
    fun updateData(
        newWeek: Int,
        newWeekProgress: Int,
        newActiveDayId: Int,
        totalCount: Int
    ) {
        setData(
            queryDayData(context, newWeek, hasPro),
            newWeek,
            newWeekProgress,
            newActiveDayId,
            totalCount
        )
    }

    private fun hasLockedDays(): Boolean {
        // The placeholder has isLocked false, so it never affects this check.
        return dayData.any { it.isLocked }
    }

    companion object {
        /**
         * TYPE_DAY is the default; the other two types only ever apply to the last position.
         */
        const val TYPE_DAY = 0
        const val TYPE_DONE = 1
        const val TYPE_CREATE_PERSONAL = 2

        fun queryDayData(
            context: Activity,
            week: Int,
            hasPro: Boolean
        ): List<DayData> {
            val data = mutableListOf<DayData>()
            // The break time is added between consecutive exercises, not after the last one.
            val breaktime = Workout.getBreakTime(context)
            val helper = PDBHelper(context)
            try {
                helper.readableDatabase.rawQuery(
                    "SELECT * FROM tcomplex WHERE week = ? ORDER BY _id",
                    arrayOf(week.toString())
                ).use { cursor ->
                    var index = 1
                    while (cursor.moveToNext()) {
                        val actids = cursor.getString(cursor.getColumnIndexOrThrow("actids")).orEmpty()
                        // The ids are space-separated, and blank pieces are dropped, so a null or
                        // empty value yields zero exercises.
                        val exerciseIds = actids.split(" ").filter { it.isNotBlank() }
                        var totalTime = 0
                        // With exercise times 10, 20 and 30 and a break of 5, the loop adds 75 and
                        // the subtraction below leaves 70.
                        exerciseIds.forEach {
                            totalTime += breaktime + WorkoutExerciseSimple(it).time
                        }
                        if (exerciseIds.isNotEmpty())
                            // This is skipped when there are no exercises, so an empty day totals
                            // 0 instead of going negative.
                            totalTime -= breaktime

                        val ccid = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                        // Week 0 numbers its cards 1, 2, 3 in _id order; other weeks take the
                        // stored day column.
                        val day = if (week == 0) index++ else cursor.getInt(cursor.getColumnIndexOrThrow("day"))
                        val hard = cursor.getInt(cursor.getColumnIndexOrThrow("hard"))
                        // A null mdate becomes empty, which the cards treat as not completed.
                        val isCompleted = cursor.getString(cursor.getColumnIndexOrThrow("mdate")).orEmpty()
                        // Rows are locked only when the user lacks pro and the payed column equals
                        // 1.
                        val isLocked = !hasPro && cursor.getInt(cursor.getColumnIndexOrThrow("payed")) == 1

                        data += DayData(
                            ccid = ccid,
                            day = day,
                            hard = hard,
                            time = totalTime,
                            exercises = exerciseIds.size,
                            isCompleted = isCompleted,
                            isLocked = isLocked
                        )
                    }
                }
            } finally {
                // The helper is closed even if the query or a column lookup throws.
                helper.close()
            }
            return data
        }
    }
}
