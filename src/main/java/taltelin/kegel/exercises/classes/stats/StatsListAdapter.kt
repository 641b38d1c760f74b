/*
 * Fills a RecyclerView with statistic rows read from a StatManager, showing one slice of a single
 * numbered list of 21 rows, chosen by cat. Each adapter position is shifted by getStartPos into a
 * row number, and onBindViewHolder switches on that number to set an icon, a title string and a
 * value. The current-streak rows (3 and 16) count up from zero with a ValueAnimator the first time
 * they are bound. That animator is kept in the value view's tag, so a later bind of the recycled
 * view cancels it before writing new text.
 */
package taltelin.kegel.exercises.classes.stats

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListStatsBinding

/**
 * cat selects the slice: 0 gives rows 0–9, 1 gives 10–13, 2 gives 14–17 and 3 gives 18–20; any
 * other value shows row 0 alone.
 */
class StatsListAdapter(private val mContext: Context, private val data: StatManager, val cat: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row numbers whose count-up has already been played by this adapter instance. A row animates
     * only on its first bind, so scrolling it away and back shows the plain number instead of
     * replaying the animation.
     */
    private val animatedStreakIds = mutableSetOf<Int>()

    /**
     * Offset added to each adapter position to reach the row number; it must stay in step with
     * getItemCount so that every slice ends just before the next one begins.
     */
    private fun getStartPos() = when (cat) {
        0 -> 0
        1 -> 10
        2 -> 14
        3 -> 18
        else -> 0
    }

    /**
     * Holds only the generated binding; all view lookups in onBindViewHolder go through it.
     */
    inner class StatsAdapter(val binding: ListStatsBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row counts per slice: 10 + 4 + 4 + 3 covers rows 0 to 20 with no gap or overlap when paired
     * with the offsets above.
     */
    override fun getItemCount(): Int = when (cat) {
        0 -> 10
        1, 2 -> 4
        3 -> 3
        else -> 1
    }

    /**
     * Animates the text from 0 up to target over 600 ms, writing the current integer on each
     * frame. For target 12 the view passes through values such as 0, 3, 7 and ends at 12.
     */
    private fun animateCountUp(resultTextView: TextView, target: Int) {
        val animator = ValueAnimator.ofInt(0, target)
        animator.duration = 600L
        animator.addUpdateListener { resultTextView.text = (it.animatedValue as Int).toString() }
        // Storing the animator on the view lets the next bind of the same recycled view find it
        // and cancel it; otherwise a running animation could overwrite a different row's value.
        resultTextView.tag = animator
        animator.start()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatsAdapter(binding)
    }

    /**
     * The same holder can be reused for any row, so every field a row can change is reset or
     * rewritten here before the row-specific branch runs.
     */
    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, _pos: Int) {
        val binding = (baseHolder as StatsAdapter).binding
        (binding.aListStatsData.tag as? ValueAnimator)?.cancel()
        // Cleared after cancelling so a later bind does not cancel an animator that has already
        // been dealt with.
        binding.aListStatsData.tag = null
        // Restores the default layout, in which only the primary value view is shown; row 13 can
        // hide it and show aListStatsData2 instead.
        binding.aListStatsData.visibility = View.VISIBLE
        binding.aListStatsData2.visibility = View.GONE
        // Example: with cat 2, adapter position 1 becomes 1 + 14 = 15, the parameters-count row.
        val pos = _pos + getStartPos()
        // Rows without a branch (no shown slice yields one) would leave the title and value from
        // the previous bind.
        when (pos) {
            0 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_days_in_app, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat1)
                binding.aListStatsData.text = data.daysInApp.toString()
            }
            1 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_w_completed, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat2)
                binding.aListStatsData.text = data.workoutsCompleted.toString()
            }
            2 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_progress, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat3)
                binding.aListStatsData.text = mContext.getString(R.string.percentFormat, data.progressPercent)
            }
            3 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_line_current, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat4)
                // A streak of zero or less is shown as a dash rather than animated from 0 to 0.
                if (data.lineCurrent > 0) {
                // add returns true only on the first insertion of pos, which is what limits the
                // animation to the first bind.
                if (animatedStreakIds.add(pos)) animateCountUp(binding.aListStatsData, data.lineCurrent)
                else binding.aListStatsData.text = data.lineCurrent.toString()
                } else {
                    binding.aListStatsData.text = "\u2014"
                }
            }
            4 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_line_max, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat5)
                // Same rule as the current streak: a maximum of zero or less is shown as a dash.
                binding.aListStatsData.text = if (data.lineMax > 0) data.lineMax.toString() else "\u2014"
            }
            5 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_avg_day, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat6)
                // Formats to one decimal using the default locale, so 3.456 shows as "3.5" and the
                // decimal separator may be a comma.
                binding.aListStatsData.text = String.format("%.1f", data.workoutsAverageDay)
            }
            6 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_max_day, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat7)
                binding.aListStatsData.text = data.workoutsMaxDay.toString()
            }
            7 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_avg_week, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat8)
                binding.aListStatsData.text = String.format("%.1f", data.workoutsAverageWeek)
            }
            8 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_max_week, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat9)
                binding.aListStatsData.text = data.workoutsMaxWeek.toString()
            }
            9 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_this_mon, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat10)
                binding.aListStatsData.text = data.workoutsThisMonths.toString()
            }
            10 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_fitn, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat11)
                binding.aListStatsData.text = data.fitnessCompleted.toString()
            }
            11 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_fitn_diff, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat12)
                binding.aListStatsData.text = data.fitnessDifferent.toString()
            }
            12 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_fitn_progress, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat13)
                binding.aListStatsData.text = mContext.getString(R.string.percentFormat, data.fitnessPercent)
            }
            13 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_fitn_fav, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat14)
                // When the value equals "?", a dash goes in the primary view. Otherwise the text
                // is shown in the second view, and the primary view is hidden.
                if (data.fitnessFavourite == "?") {
                    binding.aListStatsData.visibility = View.VISIBLE
                    binding.aListStatsData2.visibility = View.GONE
                    binding.aListStatsData.text = "\u2014"
                } else {
                    binding.aListStatsData.visibility = View.GONE
                    binding.aListStatsData2.visibility = View.VISIBLE
                    binding.aListStatsData2.text = data.fitnessFavourite
                }
            }
            14 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_meas, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat15)
                binding.aListStatsData.text = data.measCount.toString()
            }
            15 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_params, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat16)
                binding.aListStatsData.text = data.paramsCount.toString()
            }
            16 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_meas_line, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat17)
                if (data.lineMeasCurrent > 0) {
                    // Shares animatedStreakIds with row 3; the two rows have different numbers, so
                    // each plays its count-up once.
                    if (animatedStreakIds.add(pos)) animateCountUp(binding.aListStatsData, data.lineMeasCurrent)
                    else binding.aListStatsData.text = data.lineMeasCurrent.toString()
                } else {
                    binding.aListStatsData.text = "\u2014"
                }
            }
            17 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_meas_line_max, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat18)
                binding.aListStatsData.text = if (data.lineMeasMax > 0) data.lineMeasMax.toString() else "\u2014"
            }
            18 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_str, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat19)
                binding.aListStatsData.text = data.strength.toString()
            }
            19 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_str_max, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat20)
                binding.aListStatsData.text = data.strengthMax.toString()
            }
            20 -> {
                binding.aListStatsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ast_str_change, 0, 0, 0)
                binding.aListStatsTitle.text = mContext.getString(R.string.astStat21)
                // strengthChange is already a string and is shown as it is, except that "?"
                // becomes a dash.
                binding.aListStatsData.text = if (data.strengthChange == "?") "\u2014" else data.strengthChange
            }
        }
    }
}
