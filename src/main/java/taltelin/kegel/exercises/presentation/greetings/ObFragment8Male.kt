/*
 * Handles a five-option onboarding question whose answer is persisted under
 * QUEST_DURATION_BASELINE. onViewCreated restores the saved choice silently and wires each option
 * row to setDurationSelection plus updateContinueState. setDurationSelection both saves the choice
 * and redraws all five rows: the comment, the check mark and the selected state. onResume derives
 * the continue button state from storage each time the fragment resumes. Values outside 1 to 5
 * collapse to -1, meaning no choice.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.databinding.FragmentOb8MaleBinding

class ObFragment8Male : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! accesses assume the view exists.
     */
    private var binding: FragmentOb8MaleBinding? = null

    private fun restoredSelection(): Int {
        // The takeIf check keeps only 1..5, so a stored 0, a null result or a value such as 6 all
        // return -1.
        return ObManager.getAnswer(
            requireContext(),
            ObManager.DiagnosticQuestion.QUEST_DURATION_BASELINE,
            0
        )?.takeIf { it in 1..5 } ?: -1
    }

    private fun setDurationSelection(selection: Int, withAnimation: Boolean) {
        // Writes only positive values, so the initial restore of -1 leaves storage untouched.
        if (selection > 0) {
            ObManager.saveAnswer(
                requireContext(),
                ObManager.DiagnosticQuestion.QUEST_DURATION_BASELINE,
                selection
            )
        }
        val targetComment = when (selection) {
            1 -> binding!!.ob8DurComment1
            2 -> binding!!.ob8DurComment2
            3 -> binding!!.ob8DurComment3
            4 -> binding!!.ob8DurComment4
            5 -> binding!!.ob8DurComment5
            else -> null
        }

        if (withAnimation) {
            binding!!.ob8Parent.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            val transition: Transition = AutoTransition()
            transition.duration = 250
            // Haptic feedback and the delayed transition happen only for taps; starting the
            // transition before the property changes is what lets them animate.
            TransitionManager.beginDelayedTransition(binding!!.ob8Parent as ViewGroup?, transition)
        }

        // For selection 3, only ob8DurComment3 becomes visible, only ob8DurL3c is checked and only
        // ob8DurL3 is selected; for -1 every row is cleared.
        binding!!.ob8DurComment1.visibility = if (selection == 1) View.VISIBLE else View.GONE
        binding!!.ob8DurComment2.visibility = if (selection == 2) View.VISIBLE else View.GONE
        binding!!.ob8DurComment3.visibility = if (selection == 3) View.VISIBLE else View.GONE
        binding!!.ob8DurComment4.visibility = if (selection == 4) View.VISIBLE else View.GONE
        binding!!.ob8DurComment5.visibility = if (selection == 5) View.VISIBLE else View.GONE

        binding!!.ob8DurL1c.setCheck(selection == 1, withAnimation)
        binding!!.ob8DurL2c.setCheck(selection == 2, withAnimation)
        binding!!.ob8DurL3c.setCheck(selection == 3, withAnimation)
        binding!!.ob8DurL4c.setCheck(selection == 4, withAnimation)
        binding!!.ob8DurL5c.setCheck(selection == 5, withAnimation)

        binding!!.ob8DurL1.isSelected = selection == 1
        binding!!.ob8DurL2.isSelected = selection == 2
        binding!!.ob8DurL3.isSelected = selection == 3
        binding!!.ob8DurL4.isSelected = selection == 4
        binding!!.ob8DurL5.isSelected = selection == 5

        // targetComment is null for -1, so the scroll is skipped even when animating.
        if (withAnimation && targetComment != null) {
            targetComment.scrollIntoView()
        }
    }

    private fun updateContinueState(selection: Int) {
        // This range must match the one in restoredSelection, or a saved answer could show as
        // chosen while continue stays inactive.
        val buttonState = if (selection in 1..5) {
            GreetingsActivity.ButtonState.ENABLED
        } else {
            GreetingsActivity.ButtonState.INACTIVE
        }
        (activity as? GreetingsActivity)?.setButtonEnabled(buttonState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOb8MaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated, so on first display the button reflects the answer
        // restored there.
        updateContinueState(restoredSelection())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false avoids haptics, the transition and scrolling while restoring a saved
        // answer.
        setDurationSelection(restoredSelection(), false)
        binding!!.ob8DurL1.setOnClickListener {
            setDurationSelection(1, true)
            updateContinueState(1)
        }
        binding!!.ob8DurL2.setOnClickListener {
            setDurationSelection(2, true)
            updateContinueState(2)
        }
        binding!!.ob8DurL3.setOnClickListener {
            setDurationSelection(3, true)
            updateContinueState(3)
        }
        binding!!.ob8DurL4.setOnClickListener {
            setDurationSelection(4, true)
            updateContinueState(4)
        }
        // Each option uses the same number for saving, for the visual state and for the button
        // check.
        binding!!.ob8DurL5.setOnClickListener {
            setDurationSelection(5, true)
            updateContinueState(5)
        }
    }
}
