/*
 * Shows one onboarding question with four answer rows, stores the tapped answer through ObManager
 * under QUEST_SENSATION and reflects it on screen. onViewCreated restores the saved answer without
 * animation, then wires each row to setSelection followed by updateContinueState with the same
 * number. setSelection is the one place that saves the answer and updates comments, check marks
 * and row selection together. updateContinueState drives the host activity's continue button, and
 * onResume calls it again each time the page returns so the button matches the stored answer.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.databinding.FragmentOb9MaleBinding

class ObFragment9Male : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses are only valid between
     * those two callbacks.
     */
    private var binding: FragmentOb9MaleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb9MaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored answer again instead of keeping it in a field, so the button follows
        // whatever ObManager holds; -1 leaves the button INACTIVE.
        updateContinueState(restoredSelection())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A valid restored answer is written back unchanged; -1 saves nothing and hides every
        // comment.
        setSelection(restoredSelection(), animate = false)
        binding!!.ob9L1.setOnClickListener { setSelection(1, animate = true); updateContinueState(1) }
        binding!!.ob9L2.setOnClickListener { setSelection(2, animate = true); updateContinueState(2) }
        binding!!.ob9L3.setOnClickListener { setSelection(3, animate = true); updateContinueState(3) }
        binding!!.ob9L4.setOnClickListener { setSelection(4, animate = true); updateContinueState(4) }
    }

    // Saved answer if it is a valid option (1..4), otherwise -1 (nothing selected)
    private fun restoredSelection(): Int =
        ObManager.getAnswer(
            requireContext(),
            ObManager.DiagnosticQuestion.QUEST_SENSATION,
            0
        )
            .takeIf { it in 1..4 } ?: -1

    private fun updateContinueState(selection: Int) {
        (activity as? GreetingsActivity)?.setButtonEnabled(
            if (selection in 1..4) GreetingsActivity.ButtonState.ENABLED
            else GreetingsActivity.ButtonState.INACTIVE
        )
    }

    private fun setSelection(selection: Int, animate: Boolean) {
        // Only positive values are stored, so the -1 "nothing selected" value never overwrites a
        // saved answer.
        if (selection > 0) {
            ObManager.saveAnswer(
                requireContext(),
                ObManager.DiagnosticQuestion.QUEST_SENSATION,
                selection
            )
        }
        val selectedComment = when (selection) {
            1 -> binding!!.ob9Comment1
            2 -> binding!!.ob9Comment2
            3 -> binding!!.ob9Comment3
            4 -> binding!!.ob9Comment4
            else -> null
        }
        if (animate) {
            binding!!.ob9Parent.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // Started before the visibility changes below so the 250 ms AutoTransition records the
            // old layout and animates to the new one.
            TransitionManager.beginDelayedTransition(
                binding!!.ob9Parent,
                AutoTransition().apply { duration = 250 }
            )
        }
        binding!!.ob9Comment1.visibility = if (selection == 1) View.VISIBLE else View.GONE
        binding!!.ob9Comment2.visibility = if (selection == 2) View.VISIBLE else View.GONE
        binding!!.ob9Comment3.visibility = if (selection == 3) View.VISIBLE else View.GONE
        binding!!.ob9Comment4.visibility = if (selection == 4) View.VISIBLE else View.GONE
        setCheck(binding!!.ob9L1c, selection == 1, animate)
        setCheck(binding!!.ob9L2c, selection == 2, animate)
        setCheck(binding!!.ob9L3c, selection == 3, animate)
        setCheck(binding!!.ob9L4c, selection == 4, animate)
        binding!!.ob9L1.isSelected = selection == 1
        binding!!.ob9L2.isSelected = selection == 2
        binding!!.ob9L3.isSelected = selection == 3
        binding!!.ob9L4.isSelected = selection == 4
        // Scrolling happens only after a tap on an option, not on restore, and only for options
        // 1..4.
        if (animate && selectedComment != null) {
            scrollIntoView(selectedComment)
        }
    }

}
