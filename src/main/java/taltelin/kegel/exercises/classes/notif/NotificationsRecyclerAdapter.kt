/*
 * Shows notification rows in a RecyclerView followed by a single footer row. Items come from a
 * submitted list and are diffed by id for identity and by full data-class equality for content.
 * Each row shows its name or a default title, the formatted time, and either a fixed label for
 * repeatType 1 or the selected weekday names. Tapping a row passes its id to onItemClick, while
 * tapping the footer calls onFooterClick.
 */
package taltelin.kegel.exercises.classes.notif

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListNotificationsBinding
import taltelin.kegel.exercises.databinding.ListNotificationsFooterBinding
import taltelin.kegel.exercises.helpers.MUtils

class NotificationsRecyclerAdapter (private val context: Context,
                                    private val onItemClick: (Int) -> Unit,
                                    private val onFooterClick: () -> Unit
): ListAdapter<NotifItem, RecyclerView.ViewHolder>( DIFF_CALLBACK) {

    companion object {
        /**
         * The same id means the same notification, so changed fields rebind that row rather than
         * replace it.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotifItem>() {
            override fun areContentsTheSame(oldItem: NotifItem, newItem: NotifItem): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: NotifItem, newItem: NotifItem): Boolean =
                oldItem.id == newItem.id
        }
    }
    /**
     * The footer type is returned only for the position just past the last list item.
     */
    private var ITEM_TYPE_NORMAL = 0
    private val ITEM_TYPE_FOOTER = 1
    /**
     * Labels are read by index 0..6, next to the flags in getRepeatName.
     */
    private val days = MUtils.getWeekDays()

    // One extra row for the footer
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With three items, positions 0..2 are notifications and position 3 is the footer.
        if (position == super.getItemCount()) return ITEM_TYPE_FOOTER
        return ITEM_TYPE_NORMAL
    }

    /**
     * Joins the names of the set days with spaces: "135" gives days[0] days[2] days[4]. An empty
     * string lists all seven names, since fillDaysOfTheWeek treats it as every day.
     */
    private fun getRepeatName(dof1: String): String {
        val list = NotificationClass.fillDaysOfTheWeek(dof1)
        val stringBuilder = StringBuilder()
        for (i in 0..6)
            if (list[i]) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append(" ")
                stringBuilder.append(days[i])
            }
        return stringBuilder.toString()
    }

    class NotifViewHolder (val binding: ListNotificationsBinding) : RecyclerView.ViewHolder(binding.root)
    class FooterViewHolder (val binding: ListNotificationsFooterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotifViewHolder) {
            // The footer position never reaches here, because its view type builds a
            // FooterViewHolder, so getItem stays in range.
            val item = getItem(position)
            // Blank names, including whitespace-only ones, show the default title.
            holder.binding.lnName.text = item.name.ifBlank { context.getString(R.string.nitifUniversalTitle) }
            holder.binding.lnTime.text =
                MUtils.getDateLine(MUtils.getCalendarTime(item.time), MUtils.DateType.TIME)
            // repeatType 1 shows a fixed label; any other value lists the weekday names from dof.
            if (item.repeatType == 1) holder.binding.lnRepeat.setText(R.string.dnT1)
            else holder.binding.lnRepeat.text = getRepeatName(item.dof)

            // The listener is set again on every bind, so recycled views report the id of the item
            // they now show.
            holder.binding.root.setOnClickListener {
                onItemClick.invoke(item.id)
            }
        } else if (holder is FooterViewHolder) {
            holder.binding.lnfParent.setOnClickListener {
                onFooterClick.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This local name shadows the context field and holds the inflater. Any view type other
        // than ITEM_TYPE_NORMAL gets the footer layout.
        val context = LayoutInflater.from(context)
        return if (viewType == ITEM_TYPE_NORMAL) {
            val binding = ListNotificationsBinding.inflate(context, parent, false)
            NotifViewHolder(binding)
        } else {
            val binding = ListNotificationsFooterBinding.inflate(context, parent, false)
            FooterViewHolder(binding)
        }
    }
}
