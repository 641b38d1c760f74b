/*
 * Builds and shows a four-week exercise schedule as a seven-column grid of day cells.
 * generateCalendarSchedule walks from the start of today's week to the end of the week that holds
 * today plus 24 days. It tags each date with a DayType and a column span and returns the list that
 * the adapter is built on. The adapter gives START and SUCCESS their own layouts and draws all
 * other types with one shared layout, whose colour, text and underline depend on the type.
 * GridSpacingItemDecoration puts even gaps around each cell.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale

import taltelin.kegel.exercises.R

class CalendarAdapter(
    val context: Context,
    val days: List<CalendarDay>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One grid cell holds the day number as text (empty for padding cells), an optional lowercase
     * short month name shown on the first of a month, its type, and how many columns it covers (1,
     * or 2 for some START and SUCCESS cells).
     */
    data class CalendarDay(
        val day: String,
        val monthLabel: String? = null,
        val type: DayType = DayType.NORMAL,
        val isSelected: Boolean = false,
        val span: Int = 1
    )

    enum class DayType { NORMAL, INACTIVE, START, SUCCESS, EMPTY }

    /**
     * NORMAL, INACTIVE and EMPTY share TYPE_NORMAL, so one layout's views can be recycled between
     * those three types; START and SUCCESS each get their own layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (days[position].type) {
            DayType.START -> TYPE_START
            DayType.SUCCESS -> TYPE_SUCCESS
            else -> TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_START -> {
                val view = inflater.inflate(R.layout.item_calendar_day_start, parent, false)
                StartViewHolder(view)
            }
            TYPE_SUCCESS -> {
                val view = inflater.inflate(R.layout.item_calendar_day_end, parent, false)
                SuccessViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_calendar_day, parent, false)
                ViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = days[position]
        when (holder) {
            is StartViewHolder -> {
                holder.tvDay.text = item.day
            }
            is SuccessViewHolder -> {
                holder.tvDay.text = item.day
            }
            is ViewHolder -> {
                // Label text, underline visibility and label colour are reset on every bind
                // because a recycled holder may still carry another day's state.
                holder.tvDay.text = item.day
                val labelText = item.monthLabel ?: ""
                holder.tvLabel.text = labelText
                holder.underline.visibility = View.GONE
                holder.tvLabel.setTextColor(Color.GRAY)

                when (item.type) {
                    DayType.NORMAL -> {
                        holder.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.obSchedule))
                        // The underline shows only on a NORMAL day without a month label, so the
                        // first of a month shows its label instead of the underline.
                        holder.underline.visibility = if (labelText.isEmpty()) View.VISIBLE else View.GONE
                    }
                    DayType.INACTIVE -> {
                        holder.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bg))
                    }

                    DayType.EMPTY -> {
                        holder.card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bgFrameOb))
                        // Both views are cleared so a recycled holder cannot leave old text in a
                        // padding cell.
                        holder.tvDay.text = ""
                        holder.tvLabel.text = ""
                    }
                    else -> {}
                }
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDay: TextView = view.findViewById(R.id.tvDay)
        val tvLabel: TextView = view.findViewById(R.id.tvLabel)
        val card: MaterialCardView = view.findViewById(R.id.cardDay)
        val container: ConstraintLayout = view.findViewById(R.id.layoutContainer)
        val underline: View = view.findViewById(R.id.vUnderline)
    }

    class StartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDay: TextView = view.findViewById(R.id.tvStartDay)
    }

    class SuccessViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDay: TextView = view.findViewById(R.id.tvSuccessDay)
    }

    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_START = 1
        private const val TYPE_SUCCESS = 2

        /**
         * Returns the cells in row order, starting at the first column of today's week as set by
         * the default locale.
         */
        fun generateCalendarSchedule(): List<CalendarDay> {
            val days = mutableListOf<CalendarDay>()
            val today = LocalDate.now()
            val firstDayOfWeek = java.time.temporal.WeekFields.of(Locale.getDefault()).firstDayOfWeek
            // minus wraps around the week, so with Monday as the first day the last day is Sunday.
            val lastDayOfWeek = firstDayOfWeek.minus(1)

            // Начало недели (неделя 1)
            var currentDate = today.with(java.time.temporal.TemporalAdjusters.previousOrSame(firstDayOfWeek))
            // +24 дня от today, конец недели (неделя 4)
            val endDate = today.plusDays(24).with(java.time.temporal.TemporalAdjusters.nextOrSame(lastDayOfWeek))

            while (!currentDate.isAfter(endDate)) {
                // Dates in today's week before today give negative offsets and become EMPTY
                // padding; offsets past 24, up to endDate, become trailing EMPTY cells.
                val daysFromToday = ChronoUnit.DAYS.between(today, currentDate).toInt()
                // Three runs of seven NORMAL days (1-7, 9-15, 17-23) are separated by INACTIVE
                // days at 8 and 16, with START on today and SUCCESS on day 24.
                val type = when {
                    daysFromToday < 0 -> DayType.EMPTY
                    daysFromToday == 0 -> DayType.START
                    daysFromToday in 1..7 -> DayType.NORMAL
                    daysFromToday == 8 -> DayType.INACTIVE
                    daysFromToday in 9..15 -> DayType.NORMAL
                    daysFromToday == 16 -> DayType.INACTIVE
                    daysFromToday in 17..23 -> DayType.NORMAL
                    daysFromToday == 24 -> DayType.SUCCESS
                    else -> DayType.EMPTY
                }

                // Показываем месяц только когда реально "смена месяца" для скейдула.
                val showMonth = currentDate.dayOfMonth == 1 && type != DayType.EMPTY
                val monthLabel = if (showMonth)
                    // The short month name comes from the default locale and is lowercased with
                    // Locale.ROOT, so locale-specific case rules don't change the result.
                    currentDate.month.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()).lowercase(Locale.ROOT)
                else null

                val dayText = if (type == DayType.EMPTY) "" else currentDate.dayOfMonth.toString()
                // START takes two columns over the empty day before it and SUCCESS over the one
                // after it. In the week's first or last column there is none, so it takes one.
                val column = (currentDate.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
                val span = when (type) {
                    DayType.START -> if (column > 0) 2 else 1
                    DayType.SUCCESS -> if (column < 6) 2 else 1
                    else -> 1
                }

                // Если это START или SUCCESS и предыдущий элемент EMPTY, удаляем его
                if ((type == DayType.START || type == DayType.SUCCESS) && days.isNotEmpty() && days.last().type == DayType.EMPTY) {
                    // A two-wide START counts as two cells below, so the empty cell before it is
                    // dropped to keep the row at seven.
                    days.removeAt(days.size - 1)
                }
                days.add(CalendarDay(dayText, monthLabel, type, span = span))
                currentDate = currentDate.plusDays(1)
            }
            // Кратность 7 для столбцов
            val totalCells = days.sumOf { it.span }
            // Every removed cell is an EMPTY with span 1, so lowering counter by one tracks the
            // span total. Worked example with Monday first and today a Wednesday: 28 dates give 27
            // items, because the Tuesday EMPTY is dropped before START. SUCCESS lands on Saturday
            // with span 2, so spans total 29, and removing the trailing Sunday EMPTY brings the
            // total to 28.
            var counter = totalCells
            // Only trailing EMPTY cells are removed. A two-wide SUCCESS always has one after it.
            while (counter % 7 != 0 && days.isNotEmpty() && days.last().type == DayType.EMPTY) {
                days.removeAt(days.size - 1)
                counter--
            }
            return days
        }

        /**
         * Each side gets half the spacing, so neighbouring cells end up spacingPx apart while the
         * grid's outer edges get only half of it.
         */
        class GridSpacingItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = spacingPx / 2
                outRect.right = spacingPx / 2
                outRect.top = spacingPx / 2
                outRect.bottom = spacingPx / 2
            }
        }
    }
}
