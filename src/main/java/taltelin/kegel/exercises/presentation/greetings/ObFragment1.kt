/*
 * Shows six goal cards on an onboarding screen, keeps at most one selected, and stores the choice
 * in the "myprefs" shared preferences under "obGoalsSelection". A tap records the card's 1-based
 * index and saves it. It then rewrites every card's selected flag and tells the hosting
 * GreetingsActivity whether its continue button is enabled, pulsing the button when the choice
 * first becomes valid. The companion functions read the same key for other code, mapping the
 * stored number to a string resource, a plan flag and a code string.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.content.Context
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb1Binding

class ObFragment1 : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every !! access here only holds between
     * those two calls.
     */
    private var binding: FragmentOb1Binding? = null
    /**
     * 1-based index of the chosen card, or 0 when none is chosen; card i in getCards has index i +
     * 1.
     */
    private var selection = 0

    /**
     * Enabled state from the previous updateContinueState call, used to detect the change from
     * disabled to enabled.
     */
    private var wasEnabled = false

    private fun addSelection(selectionId: Int) {
        selection = selectionId
    }

    /**
     * Order matters: list position plus one is the stored goal number, so fs1L1 is goal 1 and
     * fs1L6 is goal 6.
     */
    private fun getCards(): List<ConstraintLayout> =
        listOf(
            binding!!.fs1L1,
            binding!!.fs1L2,
            binding!!.fs1L3,
            binding!!.fs1L4,
            binding!!.fs1L5,
            binding!!.fs1L6
        )

    // Unlike getGoals, a missing value restores to "nothing selected"
    private fun restoreSelection() {
        val restored = requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getInt("obGoalsSelection", 0)
        // Out-of-range values, such as a stored 7, also fall back to 0, so no card shows as
        // selected.
        selection = restored.takeIf { it in 1..6 } ?: 0
    }

    private fun saveSelection() {
        // A selection of 0 is never written, because setGoals ignores values that are not
        // positive.
        setGoals(requireContext(), selection)
    }

    private fun setAllSelections() {
        getCards().forEachIndexed { i, v ->
            v.isSelected = selection == (i + 1)
        }
    }

    // pulseOnEnable : pulse the button only when the selection has just become valid after a new choice
    private fun updateContinueState(pulseOnEnable: Boolean) {
        val enabled = selection in 1..6
        val state = if (enabled) GreetingsActivity.ButtonState.ENABLED else GreetingsActivity.ButtonState.INACTIVE
        val greet = activity as? GreetingsActivity
        greet?.setButtonEnabled(state)
        // Because onResume calls this with false, a restored valid choice sets wasEnabled to true
        // without a pulse, so a later tap on another card does not pulse either.
        if (pulseOnEnable && enabled && !wasEnabled) {
            greet?.pulseNext()
        }
        wasEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOb1Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the button state each time the page resumes, without a pulse.
        updateContinueState(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.disableParentHierarchyLayoutTransitions()

        binding!!.fs1L1t.text = getString(R.string.obGoalMale1v4)
        binding!!.fs1L2t.text = getString(R.string.obGoalMale2v4)
        binding!!.fs1L3t.text = getString(R.string.obGoalMale3v4)
        binding!!.fs1L4t.text = getString(R.string.obGoalMale4v4)
        binding!!.fs1L5t.text = getString(R.string.obGoalMale5v4)
        binding!!.fs1L6t.text = getString(R.string.obGoalMale6v5)

        // Must run before setAllSelections so the cards show the stored goal when first drawn.
        restoreSelection()
        setAllSelections()
        getCards().forEachIndexed { i, v ->
            val savedIndex = i + 1
            v.setOnClickListener {
                it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                addSelection(savedIndex)
                // Saved on every tap, so leaving the screen keeps the latest choice.
                saveSelection()
                setAllSelections()
                updateContinueState(true)
            }
        }
    }

    companion object {
        /**
         * Defaults to 1 when nothing is stored, so callers see the first goal until one is picked.
         */
        fun getGoals(context: Context) : Int {
            val pref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            return pref.getInt("obGoalsSelection", 1)
        }
        @StringRes
        fun getGoalTextRes(context: Context): Int = when (getGoals(context)) {
            1 -> R.string.obGoalMale1v4
            2 -> R.string.obGoalMale2v4
            3 -> R.string.obGoalMale3v4
            4 -> R.string.obGoalMale4v4
            5 -> R.string.obGoalMale5v4
            else -> R.string.obGoalMale6v5
        }
        fun setGoals(context: Context, goal:Int) {
            // Values of 0 or below leave the stored goal unchanged.
            if(goal > 0) {
                context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit {
                    putInt("obGoalsSelection", goal)
                }
            }
        }
        /**
         * True for every stored goal except 6, including the default of 1 when nothing is saved.
         */
        fun setShowPlansBasedOnGoals(context: Context): Boolean =
             getGoals(context) != 6

        /**
         * Uses the same mapping as getGoalTextRes: 1..5 have their own codes and any other value
         * yields "m_prost".
         */
        fun getGoalsByNamesCodes(context: Context): String = when (getGoals(context)) {
            1 -> "m_erect"
            2 -> "m_last_longer"
            3 -> "m_libido"
            4 -> "m_better_finish"
            5 -> "m_pelvic_health"
            else -> "m_prost"
        }
    }
}
