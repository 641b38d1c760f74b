/*
 * Shows six goal rows, labelled from the male or female string set according to the host
 * GreetingsActivity's gender flag, and lets the user hold up to two picks. Every row tap runs the
 * same chain: toggle the row number in selection, redraw all rows from that list, write the list
 * to shared preferences, then queue or cancel the move to the next step. The row matching the goal
 * read from ObFragment2 is hidden. selection and handler are the state shared by the listeners,
 * all on the main thread.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb3Binding

class ObFragment3 : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! access assumes a call between
     * those two points.
     */
    private var binding: FragmentOb3Binding? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Row numbers 1 to 6 in the order they were picked, oldest first; addSelection keeps at most
     * two entries.
     */
    private val selection: MutableList<Int> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOb3Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as GreetingsActivity
        val gender = activity.gender
        if (gender) {
            binding!!.let {
                it.fs2L1t.text = getString(R.string.obGoalMale1)
                it.fs2L2t.text = getString(R.string.obGoalMale2)
                it.fs2L3t.text = getString(R.string.obGoalMale3)
                it.fs2L4t.text = getString(R.string.obGoalMale4)
                it.fs2L5t.text = getString(R.string.obGoalMale5)
                it.fs2L6t.text = getString(R.string.obGoalMale6)
            }
        } else {
            binding!!.let {
                it.fs2L1t.text = getString(R.string.obGoalFemale1)
                it.fs2L2t.text = getString(R.string.obGoalFemale2)
                it.fs2L3t.text = getString(R.string.obGoalFemale3)
                it.fs2L4t.text = getString(R.string.obGoalFemale4)
                it.fs2L5t.text = getString(R.string.obGoalFemale5)
                it.fs2L6t.text = getString(R.string.obGoalFemale6)
            }
        }
        // Draws the rows from the current selection before any listener is attached, so a list
        // left over from an earlier view of this instance shows again.
        setAllSelections()
        hideMainGoal()
    binding!!.fs2L1.setOnClickListener{ view: View? ->
        if (!selection.contains(1)) {
            addSelection(1)
        } else {
            selection.remove(1)
        }
        setAllSelections()
        saveSelection()
        checkNext()
    }
    binding!!.fs2L2.setOnClickListener{ view: View? ->
        if (!selection.contains(2)) {
            addSelection(2)
        } else {
            selection.remove(2)
        }
        setAllSelections()
        saveSelection()
        checkNext()
    }
    binding!!.fs2L3.setOnClickListener{ view: View? ->
        if (!selection.contains(3)) {
            addSelection(3)
        } else {
            selection.remove(3)
        }
        setAllSelections()
        saveSelection()
        checkNext()
    }
    binding!!.fs2L4.setOnClickListener{ view: View? ->
        if (!selection.contains(4)) {
            addSelection(4)
        } else {
            selection.remove(4)
        }
        setAllSelections()
        saveSelection()
        checkNext()
    }
    binding!!.fs2L5.setOnClickListener{ view: View? ->
        if (!selection.contains(5)) {
            addSelection(5)
        } else {
            selection.remove(5)
        }
        setAllSelections()
        saveSelection()
        checkNext()
    }
    binding!!.fs2L6.setOnClickListener{ view: View? ->
        if (!selection.contains(6)) {
            addSelection(6)
        } else {
            selection.remove(6)
        }
        setAllSelections()
        saveSelection()
        checkNext()
    }
    }

    private fun hideMainGoal() {
        val goals = ObFragment2.getGoals(requireContext())
        // Goal values 1 to 4 hide the matching row; any other value leaves all six visible.
        when (goals) {
            1 -> binding!!.fs2L1.visibility = View.GONE
            2 -> binding!!.fs2L2.visibility = View.GONE
            3 -> binding!!.fs2L3.visibility = View.GONE
            4 -> binding!!.fs2L4.visibility = View.GONE
        }
    }

    private fun checkNext() {
        // Advances only with two picks. The 500 ms delay keeps the redrawn check marks on screen
        // before the step changes. A later tap replaces the pending one.
        handler.removeCallbacksAndMessages(null)
        // Because callbacks are removed first, an unpick that leaves one choice also cancels an
        // advance already queued.
        if (selection.size >= 2) handler.postDelayed({
            // The delayed block may run after the fragment is detached, hence the null check
            // before requireActivity.
            if (activity != null) {
                val activity = requireActivity() as GreetingsActivity
                activity.next()
            }
        }, 500)
    }

    // keeps only the two most recent choices
    private fun addSelection(position: Int) {
        selection.add(position)
        if (selection.size > 2) {
            selection.removeAt(0)
        }
    }

    private fun saveSelection() {
        // Joins picks with single spaces in pick order, e.g. [4, 1] becomes "4 1"; with no picks
        // an empty value is written.
        var extra3 = ""
        for (ex in selection) {
            if (extra3 != "") extra3 += " "
            extra3 += ex
        }
        val sharedPreferences = requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val edit1 = sharedPreferences.edit()
        // Overwrites the stored value on each tap, so it mirrors selection after the latest
        // change.
        edit1.putString("GreetingsS3", extra3)
        edit1.apply()
    }
    private fun setAllSelections() {
        with(binding!!) {
            setSelectionL(selection.contains(1), fs2L1c, fs2L1)
            setSelectionL(selection.contains(2), fs2L2c, fs2L2)
            setSelectionL(selection.contains(3), fs2L3c, fs2L3)
            setSelectionL(selection.contains(4), fs2L4c, fs2L4)
            setSelectionL(selection.contains(5), fs2L5c, fs2L5)
            setSelectionL(selection.contains(6), fs2L6c, fs2L6)
        }
    }

    /**
     * Updates one row: the check icon and the row background both follow selected.
     */
    private fun setSelectionL(selected: Boolean, img: ImageView, parent: ConstraintLayout) {
        img.setImageResource(if (selected) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        parent.setBackgroundResource(if (selected) R.drawable.ob_selection_selected else R.drawable.ob_selection)
    }

}
