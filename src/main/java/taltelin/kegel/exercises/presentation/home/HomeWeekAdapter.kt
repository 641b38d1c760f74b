/*
 * Shows each training week as a horizontally sized card in a RecyclerView, with its progress,
 * status text and highlight for the selected week. The week rows come from the companion query,
 * which groups the tcomplex table by week and counts total and dated rows; updateData runs that
 * query and hands the result to setWeekData, which replaces the list and rebinds every card.
 * currentWeek is shared state: bind reads it to pick the highlighted style and comment text, and a
 * card tap overwrites it before notifying the caller and redrawing all cards.
 */
package taltelin.kegel.exercises.presentation.home

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

class HomeWeekAdapter(
    private val context: Context,
    private val onWeekClicked: (weekNumber: Int, completed: Int) -> Unit
) : RecyclerView.Adapter<HomeWeekAdapter.WeekViewHolder>() {

    /**
     * One row per week: count is the number of tcomplex rows for that week and completed is how
     * many of them have a non-empty mdate.
     */
    data class WeekData(val week: Int, val count: Int, var completed: Int)
    data class WeekQueryResult(val weeks: List<WeekData>, val hasPersonal: Boolean)

    private val weekData = mutableListOf<WeekData>()
    /**
     * Read once when the adapter is built; bind uses it to decide whether a week's program name
     * may replace the status text.
     */
    private val showGoals = ObFragment1.setShowPlansBasedOnGoals(context)

    var currentWeek: Int = 1
    var hasPersonal: Boolean = false

    override fun getItemCount(): Int = weekData.size

    /**
     * Falls back to position 0 when the week is absent, so a caller can scroll without checking
     * first.
     */
    fun getTargetScrollPosition(targetWeek: Int): Int {
        val index = weekData.indexOfFirst { it.week == targetWeek }
        return if (index != -1) index else 0
    }

    fun getCurrentWeekCompletedCount(): Int {
        // When currentWeek has no row, the result is 7, not zero.
        return weekData.find { it.week == currentWeek }?.completed ?: 7
    }

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        holder.bind(weekData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
        val binding = taltelin.kegel.exercises.databinding.FragmentHomeWeekCurrentBinding
            .inflate(LayoutInflater.from(context), parent, false)

        // Example: a 1000px container at density 2 gives 32px padding, an 880px child width and a
        // card width of (880 − 32) / 2 = 424px.
        val containerWidth = parent.measuredWidth
        val peekFraction = 0.88f
        val paddingDp = 16f
        val density = context.resources.displayMetrics.density
        val paddingPx = (paddingDp * density).toInt()
        val childWidth = (containerWidth * peekFraction).toInt()
        val estimatedCardWidth = (childWidth - paddingPx) / 2

        binding.root.layoutParams = ViewGroup.LayoutParams(
            estimatedCardWidth,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return WeekViewHolder(binding)
    }

    inner class WeekViewHolder(
        val binding: taltelin.kegel.exercises.databinding.FragmentHomeWeekCurrentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(weekD: WeekData) {
            val isCurrent = weekD.week == currentWeek
            // count > 0 keeps a week with no rows from showing as done, since 0 >= 0 would
            // otherwise pass.
            val isCompleted = weekD.completed >= weekD.count && weekD.count > 0
            // Integer percentage truncated toward zero, e.g. 3 of 7 gives 300 / 7 = 42.857, shown
            // as 42%.
            val progress = if (weekD.count == 0) 0 else (weekD.completed * 100f / weekD.count).toInt()

            // Week 0 is the personal plan, the others are numbered weeks
            binding.fhWeekName.text = if (weekD.week == 0) {
                context.getString(R.string.homeWeekPersonal)
            } else {
                context.getString(R.string.week) + " " + weekD.week
            }

            // Every styling branch sets both states explicitly because recycled holders keep the
            // look of the week they showed before.
            if (isCurrent) {
                Glide.with(binding.fhWeekBg).load(R.drawable.week_current_bg_img).into(binding.fhWeekBg)
                binding.fhWeekName.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.fhWeekComment.setTextColor(ContextCompat.getColor(context, R.color.white2))
                binding.fhWeekProgress.setActiveMode()
            } else {
                Glide.with(binding.fhWeekBg).load(R.drawable.week_bg).into(binding.fhWeekBg)
                binding.fhWeekName.setTextColor(ContextCompat.getColor(context, R.color.Headline))
                binding.fhWeekComment.setTextColor(ContextCompat.getColor(context, R.color.Body))
                binding.fhWeekProgress.setNotActiveMode()
            }

            binding.fhWeekProgress.setProgressMe(progress)

            if (isCompleted) {
                binding.fhWeekProgressIcon.visibility = View.VISIBLE
                binding.fhWeekProgressIcon.setImageResource(R.drawable.home_week_completed)
                binding.fhWeekProgressText.visibility = View.GONE
                // The completed icon is tinted with the accent color only on non-selected cards;
                // the selected card clears any tint left from reuse.
                if (!isCurrent) {
                    binding.fhWeekProgressIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                } else {
                    binding.fhWeekProgressIcon.clearColorFilter()
                }
                binding.fhWeekComment.text = context.getString(R.string.homeWeekCommentCompleted)
            } else {
                binding.fhWeekProgressIcon.visibility = View.GONE
                binding.fhWeekProgressText.visibility = View.VISIBLE
                binding.fhWeekProgressText.text = "$progress%"
                binding.fhWeekProgressText.setTextColor(
                    if (isCurrent) ContextCompat.getColor(context, R.color.white)
                    else ContextCompat.getColor(context, R.color.Headline)
                )
                // Branch order matters: week 0 is checked before isCurrent, so the personal plan
                // never shows a program name even when selected.
                binding.fhWeekComment.text = when {
                    weekD.week == 0 -> {
                        if (weekD.completed > 0) context.getString(R.string.homeWeekContinue)
                        else context.getString(R.string.homeWeekStart)
                    }
                    isCurrent -> {
                        // Program name for the week, empty when goals are off or no name exists
                        val programName = if (showGoals && weekD.week >= 1) {
                            val names = context.resources.getStringArray(R.array.programNamesBase)
                            // Week 1 maps to the first array entry; a week beyond the array yields
                            // an empty name, which falls through to the start or continue text.
                            names.getOrNull(weekD.week - 1) ?: ""
                        } else {
                            ""
                        }
                        if (programName.isNotEmpty()) programName
                        else if (weekD.completed > 0) context.getString(R.string.homeWeekContinue)
                        else context.getString(R.string.homeWeekStart)
                    }
                    // Earlier weeks report how many sessions were left undone, e.g. count 7 and
                    // completed 3 picks the plural for 4.
                    weekD.week < currentWeek ->
                        context.resources.getQuantityString(
                            R.plurals.homeWeekSkipped,
                            weekD.count - weekD.completed,
                            weekD.count - weekD.completed
                        )
                    else -> {
                        val programName = if (showGoals && weekD.week >= 1) {
                            val names = context.resources.getStringArray(R.array.programNamesBase)
                            names.getOrNull(weekD.week - 1) ?: ""
                        } else {
                            ""
                        }
                        // Later weeks without a program name show the remaining count the same way
                        // as skipped weeks.
                        if (programName.isNotEmpty()) programName
                        else context.resources.getQuantityString(
                            R.plurals.homeWeekLeft,
                            weekD.count - weekD.completed,
                            weekD.count - weekD.completed
                        )
                    }
                }
            }

            binding.fhWeekL.setOnClickListener {
                // currentWeek is updated before the callback, so the callback and the full rebind
                // both see the tapped week as current.
                currentWeek = weekD.week
                onWeekClicked(weekD.week, weekD.completed)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the list in place and redraws everything, since the highlighted week can change
     * along with the data.
     */
    fun setWeekData(weeks: List<WeekData>, newCurrentWeek: Int, hasPersonalFlag: Boolean) {
        this.currentWeek = newCurrentWeek
        this.hasPersonal = hasPersonalFlag
        weekData.clear()
        weekData.addAll(weeks)
        notifyDataSetChanged()
    }

    fun updateData(newCurrentWeek: Int) {
        // The database query runs on the calling thread before the list is swapped.
        val result = queryWeekData(context)
        setWeekData(result.weeks, newCurrentWeek, result.hasPersonal)
    }

    companion object {
        fun queryWeekData(context: Context): WeekQueryResult {
            val resultWeekData = mutableListOf<WeekData>()
            val dbHelper = PDBHelper(context)
            var found = false

            try {
                val db = dbHelper.getReadableDatabase()
                // Grouping gives one row per distinct week in ascending order; sm counts rows
                // whose mdate is not the empty string.
                val sql = """
                    SELECT week, count(*) as cnt, sum(case when mdate != '' then 1 else 0 end) as sm
                    FROM tcomplex
                    GROUP BY week ORDER BY week
                """.trimIndent()

                db.rawQuery(sql, null).use { cursor ->
                    while (cursor.moveToNext()) {
                        val wk = cursor.getInt(cursor.getColumnIndexOrThrow("week"))
                        // A week-0 row is what sets hasPersonal in the result.
                        if (wk == 0) found = true
                        resultWeekData.add(
                            WeekData(
                                week = wk,
                                count = cursor.getInt(cursor.getColumnIndexOrThrow("cnt")),
                                completed = cursor.getInt(cursor.getColumnIndexOrThrow("sm"))
                            )
                        )
                    }
                }
            } finally {
                // The helper is closed even when opening the database or reading the cursor
                // throws, and the exception still reaches the caller.
                dbHelper.close()
            }
            return WeekQueryResult(resultWeekData, found)
        }
    }
}
