/*
 * Shows one training day as a card, built from the argument Bundle that newInstance fills under
 * the private key constants. onViewCreated reads those arguments once and sets the day label, the
 * completion state, the edit and lock icons, and the exercise and time counts. The tap handlers
 * for the start button and the whole card then branch on the isLocked field. Unlocked taps go to
 * TrainingStarter, and locked taps go to MoneyS. The view binding exists only between onCreateView
 * and onDestroyView, so every binding access below relies on being in that span.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.databinding.FragmentHomeDayBinding
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils

private const val hCCID = "CCID"
private const val hDAY = "DAY"
private const val hHARD = "HARD"
private const val hTIME = "TIME"
private const val hEXERCISES = "EXERCISES"
private const val hISCOMPLETED = "ISCOMPLETED"
private const val hISLOCKED = "hISLOCKED"
private const val hISPERSONAL = "hISPERSONAL"

class HomeDay : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the view
     * tree after its view is destroyed.
     */
    private var binding: FragmentHomeDayBinding? = null
    /**
     * Filled from the arguments in onViewCreated before the click listeners are attached, and read
     * again each time one of them fires.
     */
    var isLocked = false
    var day = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeDayBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()

        //Day text
        binding!!.fhdDay.text = getString(R.string.day) + " " + arguments.getInt(hDAY)
        //Complete text
        arguments.getString(hISCOMPLETED, "")?.let {
            // An empty string means no completion is stored, and the completion UI is left as the
            // layout defines it.
            if (it.isNotEmpty()) {
                val todayCalendar = MUtils.getCalendarTime("")
                val rowCalendar = MUtils.getCalendarTime(it)
                val today = MUtils.getDateLine(todayCalendar, MUtils.DateType.DB_DATEONLY)
                val createdDay = MUtils.getDateLine(rowCalendar, MUtils.DateType.DB_DATEONLY)
                // Only the date-only form is compared, so a completion earlier today counts as
                // today whatever its time of day.
                val isToday = today == createdDay
                if (isToday) {
                    // A day finished today shows today's progress against the daily repeat count,
                    // and its button reads continue.
                    val todayDailyCount = DailyTraining.getDailyRepeatCount(requireContext())
                    val todayCount = DailyTraining.getTodayProgress(requireContext())
                    binding!!.fhDayComment.visibility = View.GONE
                    binding!!.fhdProgress.visibility = View.VISIBLE
                    binding!!.fhdProgress.setProgress(todayCount, todayDailyCount)
                    binding!!.fhdStart.text = getString(R.string.continueGo)
                } else {
                    // A completion on another day shows the completed label with the stored date
                    // in display format instead of a progress bar.
                    binding!!.fhDayComment.visibility = View.VISIBLE
                    binding!!.fhdProgress.visibility = View.GONE
                    binding!!.fhDayComment.text = getString(R.string.completed) + "\n" + MUtils.getDateLine(rowCalendar, MUtils.DateType.SHOW)
                }
            }
        }
        //Edit button
        val isPersonalCourse = arguments.getBoolean(hISPERSONAL, false)
        if(isPersonalCourse) {
            binding!!.fhdEdit.setImageResource(R.drawable.ic_edit)
            binding!!.fhdEdit.visibility = View.VISIBLE
            binding!!.fhdEdit.setOnClickListener {
                WCreator.edit(requireActivity(), arguments.getInt(hCCID))
            }
        }else binding!!.fhdEdit.visibility = View.GONE
        //Locked
        isLocked = arguments.getBoolean(hISLOCKED, false)
        // This runs after the completion block, so on a locked day the locked label replaces any
        // continue text set above.
        if (isLocked) {
            binding!!.fhdStart.text = getString(R.string.fhdStartLocked)
            binding!!.fhdLock.setImageResource(R.drawable.ic_lock)
            binding!!.fhdLock.visibility = View.VISIBLE
        } else binding!!.fhdLock.visibility = View.GONE

        //Exer count
        binding!!.fhdExer.text = "" + arguments.getInt(hEXERCISES)
        //Time count
        binding!!.fhtTime.text = MUtils.getTimeWrite(arguments.getInt(hTIME))


        binding!!.fhdStart.setOnClickListener {
            if (!isLocked) {
                TrainingStarter.start(
                    requireActivity(),
                    arguments.getInt(hCCID),
                    binding!!.fhdStart,
                    binding!!.fhdDay)
            } else {
                // A locked personal course passes 3 and a locked regular day passes 0; the card
                // handler below always passes 0.
                MoneyS.start(requireActivity(), if (isPersonalCourse) 3 else 0)
            }
        }
        // Tapping the whole card starts training for the same ccid as the start button, passing
        // both views to TrainingStarter.
        binding!!.fhDayL.setOnClickListener {
            if (!isLocked) {
                TrainingStarter.start(
                    requireActivity(),
                    arguments.getInt(hCCID),
                    binding!!.fhdStart,
                    binding!!.fhdDay)
            } else {
                MoneyS.start(requireActivity(), 0)
            }
        }
    }

    companion object {
        /**
         * The only place here that writes the argument keys that onViewCreated reads back;
         * isCompleted is the stored completion value, or empty if there is none.
         */
        fun newInstance(
            ccid: Int,
            day: Int,
            hard: Int,
            time: Int,
            exercises: Int,
            isCompleted: String,
            isLocked: Boolean,
            isPersonal: Boolean
        ) = HomeDay().apply {
            arguments = Bundle().apply {
                putInt(hCCID, ccid)
                putInt(hDAY, day)
                putInt(hHARD, hard)
                putInt(hTIME, time)
                putInt(hEXERCISES, exercises)
                putString(hISCOMPLETED, isCompleted)
                putBoolean(hISLOCKED, isLocked)
                putBoolean(hISPERSONAL, isPersonal)
            }
        }
    }
}
