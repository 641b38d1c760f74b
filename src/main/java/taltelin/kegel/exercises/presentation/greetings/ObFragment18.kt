/*
 * Lets the user pick up to three daily workout reminder times and keeps them in the "myprefs"
 * shared preferences, from which reminder notifications are later built. On view creation it first
 * restores stored times and shows them. It then either restores which slots were switched on, or
 * applies a fresh preset when the stored preset count differs from the clamped daily repeat count.
 * Every switch toggle and time pick rewrites two entries: CAL_KEY lists only enabled slots as
 * "slot=HH:mm", and CAL_TIMES_KEY holds all three times by position, so times of disabled slots
 * are kept. The companion's setNotifications reads CAL_KEY, deletes the notifications whose ids it
 * recorded last run, creates one per enabled slot and records the new ids.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import java.util.Calendar
import java.util.Locale
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.notif.NotificationClass
import taltelin.kegel.exercises.databinding.FragmentOb18Binding
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils

class ObFragment18: Fragment() {
    /**
     * Defaults used when CAL_TIMES_KEY has no entry or an entry fails to parse. Only hour and
     * minute are ever read or stored, and the time pickers change these objects in place.
     */
    private var time1 = MUtils.getCalendarTime("2023-01-01 09:00")
    private var time2 = MUtils.getCalendarTime("2023-01-01 16:00")
    private var time3 = MUtils.getCalendarTime("2023-01-01 21:00")
    /**
     * Set to null in onDestroyView, so callbacks that can fire later check it before touching
     * views.
     */
    private var binding: FragmentOb18Binding? = null
    /**
     * While true, the switch listeners return early, so applyState's programmatic isChecked writes
     * do not trigger saveTimes.
     */
    private var isApplyingPreset = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb18Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.disableParentHierarchyLayoutTransitions()
        // Must run before setViews so the labels show stored times rather than the defaults.
        restoreTimes()
        setViews()
        // For example, a stored count of 5 becomes 3 and 0 becomes 1.
        val count = DailyTraining.getDailyRepeatCount(requireContext()).coerceIn(1, 3)
        // The preset count reads 0 when never saved, and count is at least 1, so a first visit
        // always takes the preset branch.
        if (getPresetCount(requireContext()) == count) {
            restoreSavedState(count)
        } else {
            applyWorkoutCountPreset(count)
        }
        setClickers()
    }

    // Two workouts use the first and third slots; the second slot is shown only for three workouts
    private fun applyWorkoutCountPreset(count: Int) {
        val b = binding ?: return
        // Count 1 shows and checks only slot 1. Count 2 adds slot 3. Count 3 shows and checks all
        // three.
        val safeCount = count.coerceIn(1, 3)
        applyState(
            showWorkout2 = safeCount == 3,
            showWorkout3 = safeCount >= 2,
            checked1 = true,
            checked2 = safeCount == 3,
            checked3 = safeCount >= 2
        )
        val prefs = b.root.context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        // Recording the count makes the next visit with the same count restore the user's own
        // switch choices instead of reapplying the preset.
        prefs.edit { putInt(CAL_PRESET_COUNT_KEY, safeCount) }
        // Runs after applyState, so CAL_KEY reflects the preset's switches, e.g. count 2 with
        // default times stores "1=09:00 3=21:00".
        saveTimes()
    }

    private fun applyState(
        showWorkout2: Boolean,
        showWorkout3: Boolean,
        checked1: Boolean,
        checked2: Boolean,
        checked3: Boolean
    ) {
        val b = binding ?: return
        isApplyingPreset = true

        b.fSchWorkout1Card.visibility = View.VISIBLE
        b.fSchWorkout2Card.visibility = if (showWorkout2) View.VISIBLE else View.GONE
        b.fSchWorkout3Card.visibility = if (showWorkout3) View.VISIBLE else View.GONE

        b.fSchWorkout1Switch.isChecked = checked1
        b.fSchWorkout2Switch.isChecked = checked2
        b.fSchWorkout3Switch.isChecked = checked3

        // Times use INVISIBLE rather than GONE, so a card keeps its layout when its switch is off,
        // while hidden cards collapse.
        b.fSchWorkout1Time.visibility = if (checked1) View.VISIBLE else View.INVISIBLE
        b.fSchWorkout2Time.visibility = if (checked2) View.VISIBLE else View.INVISIBLE
        b.fSchWorkout3Time.visibility = if (checked3) View.VISIBLE else View.INVISIBLE

        b.fSchWorkout1Card.alpha = if (checked1) 1f else 0.5f
        b.fSchWorkout2Card.alpha = if (checked2) 1f else 0.5f
        b.fSchWorkout3Card.alpha = if (checked3) 1f else 0.5f

        isApplyingPreset = false
    }

    /**
     * A saved slot is checked only if the count makes its card visible. For example, count 2 with
     * CAL_KEY "1=08:00 2=12:00" leaves slot 2 hidden and unchecked, and slot 3 unchecked.
     */
    private fun restoreSavedState(count: Int) {
        val context = requireContext()
        val enabledSlots = savedEnabledSlots(context)
        applyState(
            showWorkout2 = count == 3,
            showWorkout3 = count >= 2,
            checked1 = 1 in enabledSlots,
            checked2 = count == 3 && 2 in enabledSlots,
            checked3 = count >= 2 && 3 in enabledSlots
        )
    }

    /**
     * CAL_TIMES_KEY holds space-separated "HH:mm" values by position. For example, "07:30 bad
     * 22:00" sets time1 and time3 and leaves time2 at its default.
     */
    private fun restoreTimes() {
        val saved = requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getString(CAL_TIMES_KEY, "")
            .orEmpty()
        if (saved.isEmpty()) return
        val parts = saved.split(" ")
        parts.getOrNull(0)?.let { parseTimeOfDay(it)?.let { parsed -> time1 = parsed } }
        parts.getOrNull(1)?.let { parseTimeOfDay(it)?.let { parsed -> time2 = parsed } }
        parts.getOrNull(2)?.let { parseTimeOfDay(it)?.let { parsed -> time3 = parsed } }
    }

    private fun formatAlarmLineItem(slot: Int, time: Calendar): String =
        "$slot=${formatTimeOfDay(time)}"

    /**
     * Unchecked slots add nothing, so with every switch off CAL_KEY becomes an empty string.
     * Nothing is written when the fragment has no context.
     */
    private fun saveTimes(){
        val times = mutableListOf<String>()
        if (binding?.fSchWorkout1Switch?.isChecked == true) times.add(formatAlarmLineItem(1, time1))
        if (binding?.fSchWorkout2Switch?.isChecked == true) times.add(formatAlarmLineItem(2, time2))
        if (binding?.fSchWorkout3Switch?.isChecked == true) times.add(formatAlarmLineItem(3, time3))
        val timesS = times.joinToString(separator = " ")
        val prefs = context?.getSharedPreferences("myprefs", Context.MODE_PRIVATE) ?: return
        prefs.edit {
            putString(CAL_KEY, timesS)
            putString(
                CAL_TIMES_KEY,
                listOf(time1, time2, time3).joinToString(separator = " ") { formatTimeOfDay(it) }
            )
        }
    }
    private fun setClickers(){
        // Each listener updates its slot's time visibility and card alpha, then persists the new
        // set of enabled slots.
        binding?.fSchWorkout1Switch?.setOnCheckedChangeListener { _, isChecked ->
            if (isApplyingPreset) return@setOnCheckedChangeListener
            binding?.fSchWorkout1Time?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            binding?.fSchWorkout1Card?.alpha = if (isChecked) 1f else 0.5f
            saveTimes()
        }
        binding?.fSchWorkout2Switch?.setOnCheckedChangeListener { _, isChecked ->
            if (isApplyingPreset) return@setOnCheckedChangeListener
            binding?.fSchWorkout2Time?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            binding?.fSchWorkout2Card?.alpha = if (isChecked) 1f else 0.5f
            saveTimes()
        }
        binding?.fSchWorkout3Switch?.setOnCheckedChangeListener { _, isChecked ->
            if (isApplyingPreset) return@setOnCheckedChangeListener
            binding?.fSchWorkout3Time?.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            binding?.fSchWorkout3Card?.alpha = if (isChecked) 1f else 0.5f
            saveTimes()
        }
        // Tapping a card opens a time picker for that slot.
        binding?.fSchWorkout1Card?.setOnClickListener { setTime1() }
        binding?.fSchWorkout2Card?.setOnClickListener { setTime2() }
        binding?.fSchWorkout3Card?.setOnClickListener { setTime3() }
    }
    private fun setViews(){
        binding!!.fSchWorkout1Time.text = MUtils.getDateLine(time1, MUtils.DateType.TIME)
        binding!!.fSchWorkout2Time.text = MUtils.getDateLine(time2, MUtils.DateType.TIME)
        binding!!.fSchWorkout3Time.text = MUtils.getDateLine(time3, MUtils.DateType.TIME)
    }

    fun setTime1() {
        TimePickerDialog(
            requireActivity(),
            { _, hour, minute ->
                if (binding == null) return@TimePickerDialog
                time1[Calendar.HOUR_OF_DAY] = hour
                time1[Calendar.MINUTE] = minute
                binding?.fSchWorkout1Time?.text = MUtils.getDateLine(time1, MUtils.DateType.TIME)
                // Picking a time also enables the slot. If the switch was off, its listener also
                // calls saveTimes before the call below.
                binding?.fSchWorkout1Switch?.isChecked = true
                saveTimes()
            }, time1[Calendar.HOUR_OF_DAY], time1[Calendar.MINUTE],
            DTFormatter.is24(requireContext())
        ).show()
    }

    /**
     * Same flow as setTime1, applied to slot 2.
     */
    fun setTime2() {
        TimePickerDialog(
            requireActivity(),
            { _, hour, minute ->
                if (binding == null) return@TimePickerDialog
                time2[Calendar.HOUR_OF_DAY] = hour
                time2[Calendar.MINUTE] = minute
                binding?.fSchWorkout2Time?.text = MUtils.getDateLine(time2, MUtils.DateType.TIME)
                binding?.fSchWorkout2Switch?.isChecked = true
                saveTimes()
            }, time2[Calendar.HOUR_OF_DAY], time2[Calendar.MINUTE],
            DTFormatter.is24(requireContext())
        ).show()
    }

    /**
     * Same flow as setTime1, applied to slot 3.
     */
    fun setTime3() {
        TimePickerDialog(
            requireActivity(),
            { _, hour, minute ->
                if (binding == null) return@TimePickerDialog
                time3[Calendar.HOUR_OF_DAY] = hour
                time3[Calendar.MINUTE] = minute
                binding?.fSchWorkout3Time?.text = MUtils.getDateLine(time3, MUtils.DateType.TIME)
                binding?.fSchWorkout3Switch?.isChecked = true
                saveTimes()
            }, time3[Calendar.HOUR_OF_DAY], time3[Calendar.MINUTE],
            DTFormatter.is24(requireContext())
        ).show()
    }

    /**
     * One enabled reminder parsed from CAL_KEY, with its slot in 1..3.
     */
    private data class ScheduledAlarm(val slot: Int, val time: Calendar)

    companion object{
        private const val CAL_KEY = "CAL_KEY"
        private const val CAL_TIMES_KEY = "CAL_TIMES_KEY"
        private const val CAL_PRESET_COUNT_KEY = "CAL_PRESET_COUNT"
        private const val CREATED_NOTIF_IDS_KEY = "ob_created_notif_ids"
        /**
         * Stored ids are comma-separated, and items that are not integers are skipped. runCatching
         * lets one failed delete not stop the rest, and the key is cleared afterwards.
         */
        private fun deleteCreatedNotifications(context: Activity) {
            val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val saved = prefs.getString(CREATED_NOTIF_IDS_KEY, "").orEmpty()
            if (saved.isEmpty()) return
            val ids = saved
                .split(",")
                .mapNotNull { it.trim().toIntOrNull() }
            ids.forEach { id ->
                runCatching { NotificationClass(context, id).delete() }
            }
            prefs.edit { remove(CREATED_NOTIF_IDS_KEY) }
        }

        /**
         * Deleting first keeps repeated calls from piling up duplicate notifications. Only ids
         * greater than 0 from save are recorded for the next deletion.
         */
        fun setNotifications(context: Activity) {
            deleteCreatedNotifications(context)
            val times = getTimes(context)
            val createdIds = mutableListOf<Int>()
            times.forEach { alarm ->
                val notificationClass = NotificationClass(context)
                notificationClass.time = alarm.time
                notificationClass.name =
                    context.getString(getNotificationTitleRes(alarm.slot))
                val id = notificationClass.save()
                if (id > 0) createdIds.add(id)
            }
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit {
                putString(CREATED_NOTIF_IDS_KEY, createdIds.joinToString(","))
            }
        }

        /**
         * Any slot other than 2 or 3 falls back to the first workout's title.
         */
        private fun getNotificationTitleRes(slot: Int): Int = when (slot) {
            2 -> R.string.fSchWorkout2Title
            3 -> R.string.fSchWorkout3Title
            else -> R.string.fSchWorkout1Title
        }

        private fun getPresetCount(context: Context): Int =
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt(CAL_PRESET_COUNT_KEY, 0)

        private fun savedEnabledSlots(context: Context): Set<Int> =
            getTimes(context).map { it.slot }.toSet()

        /**
         * An empty CAL_KEY splits into one empty item, which parseAlarmLineItem drops, so the
         * result is an empty list.
         */
        private fun getTimes(context: Context): List<ScheduledAlarm> = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getString(CAL_KEY, "")
            .orEmpty()
            .split(" ")
            .mapIndexedNotNull { index, item ->
                parseAlarmLineItem(index, item)
            }

        // Items are "slot=HH:mm"; a bare "HH:mm" takes its slot from its position
        private fun parseAlarmLineItem(index: Int, rawItem: String): ScheduledAlarm? {
            val item = rawItem.trim()
            if (item.isEmpty()) return null

            if ("=" !in item) {
                // Position maps to slot, so index 0 gives slot 1, and index 4 is clamped to slot
                // 3.
                return ScheduledAlarm(((index + 1).coerceIn(1, 3)), parseTimeOfDay(item) ?: return null)
            }

            // With limit 2, any further '=' stays in the time part, so parseTimeOfDay rejects it.
            val parts = item.split("=", limit = 2)
            val slot = parts.getOrNull(0)?.toIntOrNull() ?: return null
            // Slots outside 1..3 are dropped, e.g. "4=10:00" yields null.
            if (slot !in 1..3) return null
            return ScheduledAlarm(slot, parseTimeOfDay(parts.getOrNull(1) ?: return null) ?: return null)
        }

        /**
         * Exactly one colon is required. "7:5" is accepted as 07:05, while "24:00", "12:60" and
         * "12:30:00" return null.
         */
        private fun parseTimeOfDay(raw: String): Calendar? {
            val parts = raw.trim().split(":")
            if (parts.size != 2) return null
            val hour = parts[0].toIntOrNull() ?: return null
            val minute = parts[1].toIntOrNull() ?: return null
            if (hour !in 0..23 || minute !in 0..59) return null
            return MUtils.getCalendarTime("2023-01-01 00:00").apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
        }

        private fun formatTimeOfDay(time: Calendar): String =
            String.format(Locale.US, "%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
    }
}
