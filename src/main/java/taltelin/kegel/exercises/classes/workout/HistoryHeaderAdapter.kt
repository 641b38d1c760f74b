/*
 * Shows one header row above a workout history list with the total workout count, a streak line,
 * and a strength level with its estimate text. HeaderData is a fixed snapshot: onCreateViewHolder
 * inflates the layout, HeaderVH looks up its four text views once, and onBindViewHolder fills
 * them, hiding the streak and strength rows when their values are too low.
 */
package taltelin.kegel.exercises.classes.workout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.strength.StrengthLevel

class HistoryHeaderAdapter(private val context: Context, private val data: HeaderData) : RecyclerView.Adapter<HistoryHeaderAdapter.HeaderVH>() {
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: HeaderVH, position: Int) {
        holder.number.text = data.workoutsTotal.toString()

        // A streak of 0 or 1 hides the row. A streak of 3 is passed both as the plural quantity
        // and as the format argument.
        if (data.streak >= 2) {
            holder.streak.visibility = View.VISIBLE
            holder.streak.text = context.resources.getQuantityString(R.plurals.historyHeaderStreak, data.streak, data.streak)
        } else {
            holder.streak.visibility = View.GONE
        }

        // Zero seconds hides both strength rows together, so StrengthLevel.of is reached here only
        // with positive values.
        if (data.strengthSeconds > 0) {
            val level = StrengthLevel.of(data.strengthSeconds)
            holder.control.visibility = View.VISIBLE
            holder.estimate.visibility = View.VISIBLE
            holder.control.text = context.getString(R.string.historyHeaderControl, level.displayName(context))
            holder.estimate.text = level.intimacyEstimate(context)
        } else {
            holder.control.visibility = View.GONE
            holder.estimate.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderVH = HeaderVH(LayoutInflater.from(context).inflate(R.layout.list_history_header, parent, false))

    class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.hhWorkoutsNumber)
        val streak: TextView = view.findViewById(R.id.hhStreak)
        val control: TextView = view.findViewById(R.id.hhControl)
        val estimate: TextView = view.findViewById(R.id.hhEstimate)
    }

    data class HeaderData(val streak: Int, val workoutsTotal: Int, val strengthSeconds: Int)
}
