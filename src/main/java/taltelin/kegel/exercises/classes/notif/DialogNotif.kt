/*
 * Shows a bottom-sheet form for creating or editing one reminder, binding a NotificationClass's
 * name, description, time and repeat settings to the views. Clicks, picker results and chip
 * changes write straight back into that object. A nid of -1 starts a fresh notification and hides
 * Delete, while any other nid loads the existing one. Set validates, saves and reports through
 * NotifResult. Delete removes the notification, reports the change and hands the caller a restore
 * closure.
 */
package taltelin.kegel.exercises.classes.notif

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import java.util.Calendar
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.databinding.DialogNotificationBinding
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.MUtils

class DialogNotif {
    companion object {
        fun start(activity: Activity, nid: Int, nr: NotifResult){
            val ctx = activity
            val lInflater = LayoutInflater.from(ctx)
            val binding = DialogNotificationBinding.inflate(lInflater, null, false)
            val notif = BottomSheetDialog(ctx, R.style.BottomSheet)
            // The title and the visibility of the delete button both test nc.nid against -1 to
            // tell a new notification from an existing one.
            val nc = if (nid == -1) NotificationClass(activity) else NotificationClass(ctx, nid)
            binding.dnName.setText(nc.name)
            binding.dnDescr.setText(nc.descr)
            binding.dnTitle.text = activity.getString(if (nc.nid == -1) R.string.dntitle1 else R.string.editNotif)
            binding.dnTime.text = MUtils.getDateLine(nc.time, MUtils.DateType.TIME)
            // Only repeatType values 1 and 2 map to the two toggles; any other value leaves both
            // unchecked and the weekday row hidden.
            binding.dnT1.isChecked = nc.repeatType == 1
            binding.dnT2.isChecked = nc.repeatType == 2
            binding.dnT2LL.visibility = if (nc.repeatType == 2) View.VISIBLE else View.GONE
            val dno = MUtils.getWeekDays()
            val dayChips: Array<Chip> = arrayOf(binding.dnDay1, binding.dnDay2, binding.dnDay3, binding.dnDay4, binding.dnDay5, binding.dnDay6, binding.dnDay7)
            // Switching to repeatType 1 clears every weekday in nc.dof and on the chips, so
            // switching back to 2 starts with no days selected.
            binding.dnT1.setOnClickListener {
                nc.repeatType = 1
                binding.dnT2LL.visibility = View.GONE
                for (i in 0..6) {
                    nc.dof[i] = false
                    dayChips[i].isChecked = false
                }
            }
            binding.dnT2.setOnClickListener {
                nc.repeatType = 2
                binding.dnT2LL.visibility = View.VISIBLE
            }
            // Chip i is tied to nc.dof[i] by index, and its check listener keeps dof in sync for
            // user taps as well as for the unchecks made in code above.
            for (di in 0..6) {
                dayChips[di].text = dno[di]
                dayChips[di].isChecked = nc.dof[di]
                dayChips[di].setOnCheckedChangeListener { _, isChecked ->
                    nc.dof[di] = isChecked
                }
                dayChips[di].setOnClickListener { v ->
                    v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
            }
            // The picker opens at the stored hour and minute and writes the chosen values into
            // nc.time, leaving its date fields as they were.
            binding.dnTime.setOnClickListener {
                TimePickerDialog(
                    activity,
                    { _, hour, minute ->
                        nc.time[Calendar.HOUR_OF_DAY] = hour
                        nc.time[Calendar.MINUTE] = minute
                        binding.dnTime.text = MUtils.getDateLine(nc.time, MUtils.DateType.TIME)
                    },
                    nc.time[Calendar.HOUR_OF_DAY],
                    nc.time[Calendar.MINUTE],
                    DTFormatter.is24(activity)
                ).show()
            }
            binding.dnDelete.visibility = if (nc.nid == -1) View.GONE else View.VISIBLE
            // The fields are copied before delete() so the restore closure keeps its own values.
            // The time is cloned and dof copied, so later changes to nc cannot alter them.
            binding.dnDelete.setOnClickListener { view ->
                val name = nc.name
                val descr = nc.descr
                val time = nc.time.clone() as Calendar
                val rt = nc.repeatType
                val dof = ArrayList(nc.dof)
                nc.delete()
                nr.resultant()
                // Restore callback: recreates the deleted notification from the saved copy
                nr.onDeleted {
                    // Restore saves a fresh NotificationClass filled from the copies instead of
                    // reusing the deleted nc object.
                    val ncIn = NotificationClass(activity)
                    ncIn.name = name
                    ncIn.descr = descr
                    ncIn.time = time
                    ncIn.repeatType = rt
                    for(j in 0..6) ncIn.dof[j] = dof[j]
                    ncIn.save()
                    nr.resultant()
                }
                notif.dismiss()
            }
            binding.dnSet.setOnClickListener { view ->
                nc.name = binding.dnName.text.toString().trim()
                // When repeatType is 2 and checkDof() fails, a toast is shown and the dialog stays
                // open without saving, although the trimmed name has already been written to nc.
                if(nc.repeatType == 2 && !nc.checkDof()) {
                    MUtils.toast(activity, activity.getString(R.string.dnt2Text))
                } else {
                    nc.descr = binding.dnDescr.text.toString()
                    nc.save()
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    nr.resultant()
                    nr.onSaved()
                    if (nc.nid == -1) {
                        FALogEvent.logEventNewNotification(activity)
                    }
                    notif.dismiss()
                }
            }
                    // Expands the sheet fully once it is shown and skips the collapsed state; the
                    // bottom-sheet view must exist by then, or the !! throws.
                    notif.setOnShowListener { _: DialogInterface ->
                        val bottomSheet = notif.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.skipCollapsed = true
                    }
                    notif.setContentView(binding.root)
                    notif.show()
        }
    }
    /**
     * resultant() runs after every save, delete and restore. onDeleted receives the restore
     * closure, and onSaved follows a successful save; both default to doing nothing.
     */
    interface NotifResult {
        fun resultant()
        fun onDeleted(restore: () -> Unit) {}
        fun onSaved()  {}
    }
}
