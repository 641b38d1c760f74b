/*
 * Presents a four-option question whose answer is stored through ObManager under
 * QUEST_MORNING_WOOD. On view creation the saved answer is read back to redraw the options without
 * animation. On resume it is read again to set the host GreetingsActivity's continue button. A tap
 * saves the answer and shows only the matching comment view. The same tap updates the check views
 * and selected flags inside a 250 ms transition, then scrolls the comment into view.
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
import taltelin.kegel.exercises.databinding.FragmentOb12Binding

class ObFragment12 : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private var binding: FragmentOb12Binding? = null

    // -1 when no valid answer has been saved yet
    private fun restoredSelection(): Int {
        val saved = ObManager.getAnswer(requireContext(), ObManager.DiagnosticQuestion.QUEST_MORNING_WOOD, 0)
        // A null result and the default 0 both fall outside 1..4, so each maps to -1.
        return saved?.takeIf { it in 1..4 } ?: -1
    }

    private fun setSelection(selected: Int, animate: Boolean) {
        // Restoring with -1 skips the save, so an empty state is never written back.
        if (selected > 0) ObManager.saveAnswer(requireContext(), ObManager.DiagnosticQuestion.QUEST_MORNING_WOOD, selected)
        // Picks the comment to scroll to after the change; for -1 nothing is scrolled.
        val comment = when (selected) {
            1 -> binding!!.ob12MWComment1
            2 -> binding!!.ob12MWComment2
            3 -> binding!!.ob12MWComment3
            4 -> binding!!.ob12MWComment4
            else -> null
        }
        if (animate) {
            binding!!.ob12Parent.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            val autoTransition = AutoTransition()
            autoTransition.duration = 250
            // Started before the visibility and check changes below, so the transition animates
            // them.
            TransitionManager.beginDelayedTransition(binding!!.ob12Parent, autoTransition)
        }
        // Exactly one comment is visible for 1..4; for -1 all four are hidden.
        binding!!.ob12MWComment1.visibility = if (selected == 1) View.VISIBLE else View.GONE
        binding!!.ob12MWComment2.visibility = if (selected == 2) View.VISIBLE else View.GONE
        binding!!.ob12MWComment3.visibility = if (selected == 3) View.VISIBLE else View.GONE
        binding!!.ob12MWComment4.visibility = if (selected == 4) View.VISIBLE else View.GONE

        // The same animate flag is passed on to each check view.
        binding!!.ob12MWL1c.setCheck(selected == 1, animate)
        binding!!.ob12MWL2c.setCheck(selected == 2, animate)
        binding!!.ob12MWL3c.setCheck(selected == 3, animate)
        binding!!.ob12MWL4c.setCheck(selected == 4, animate)

        binding!!.ob12MWL1.isSelected = selected == 1
        binding!!.ob12MWL2.isSelected = selected == 2
        binding!!.ob12MWL3.isSelected = selected == 3
        binding!!.ob12MWL4.isSelected = selected == 4
        // Runs only after the layout changes above, and only for taps.
        if (animate) comment?.scrollIntoView()
    }

    private fun updateContinueState(selected: Int) {
        val state = when (selected) {
            in 1..4 -> GreetingsActivity.ButtonState.ENABLED
            else -> GreetingsActivity.ButtonState.INACTIVE
        }
        (activity as? GreetingsActivity)?.setButtonEnabled(state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOb12Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reads the stored answer again because the fragment keeps no selection field of its own.
        updateContinueState(restoredSelection())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSelection(restoredSelection(), false)
        // Each tap saves through setSelection, then sets the button state for that value.
        binding!!.ob12MWL1.setOnClickListener { setSelection(1, true); updateContinueState(1) }
        binding!!.ob12MWL2.setOnClickListener { setSelection(2, true); updateContinueState(2) }
        binding!!.ob12MWL3.setOnClickListener { setSelection(3, true); updateContinueState(3) }
        binding!!.ob12MWL4.setOnClickListener { setSelection(4, true); updateContinueState(4) }
    }
}
