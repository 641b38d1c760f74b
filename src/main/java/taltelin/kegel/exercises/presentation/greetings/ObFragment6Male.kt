/*
 * Shows a four-option single-choice question whose answer is stored through ObManager under
 * QUEST_ERECT. When the view is created, a stored answer from 1 to 4 is redrawn without animation.
 * Each row click saves the new choice, redraws the checkmarks, comments and selected rows with a
 * short transition, and enables the host activity's continue button. onResume reads the stored
 * answer again, so the button state matches it each time the fragment returns.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.databinding.FragmentOb6MaleBinding

//Onboard 6: A quick quiz (male)
class ObFragment6Male : Fragment() {

    /**
     * Nulled in onDestroyView; the requireNotNull calls assume they only run while the view
     * exists.
     */
    private var binding: FragmentOb6MaleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb6MaleBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns -1 when nothing valid is stored, which hides every comment and saves nothing.
        val savedSelection = restoredSelection()
        setSelection(savedSelection, withAnimation = false)

        requireNotNull(binding).apply {
            ob6L1.setOnClickListener {
                setSelection(1, true)
                updateContinueState(1)
            }
            ob6L2.setOnClickListener {
                setSelection(2, true)
                updateContinueState(2)
            }
            ob6L3.setOnClickListener {
                setSelection(3, true)
                updateContinueState(3)
            }
            ob6L4.setOnClickListener {
                setSelection(4, true)
                updateContinueState(4)
            }
        }
    }

    /**
     * Set the selected quiz option, update UI and save the answer.
     */
    private fun setSelection(selection: Int, withAnimation: Boolean) {
        // Only positive choices are written, so restoring -1 leaves storage untouched; restoring 1
        // to 4 rewrites the same value.
        if (selection > 0) {
            ObManager.saveAnswer(
                requireContext(),
                ObManager.DiagnosticQuestion.QUEST_ERECT,
                selection
            )
        }

        // The comment to scroll to after an animated change; selections outside 1 to 4 have none.
        val comment: ConstraintLayout? = when (selection) {
            1 -> requireNotNull(binding).ob6Comment1
            2 -> requireNotNull(binding).ob6Comment2
            3 -> requireNotNull(binding).ob6Comment3
            4 -> requireNotNull(binding).ob6Comment4
            else -> null
        }

        if (withAnimation) {
            requireNotNull(binding).ob6Parent.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            val transition = AutoTransition().apply { duration = 250 }
            // The transition has to start before the visibility and selection changes below so it
            // can animate them.
            TransitionManager.beginDelayedTransition(requireNotNull(binding).ob6Parent, transition)
        }

        requireNotNull(binding).ob6Comment1.isVisible = selection == 1
        requireNotNull(binding).ob6Comment2.isVisible = selection == 2
        requireNotNull(binding).ob6Comment3.isVisible = selection == 3
        requireNotNull(binding).ob6Comment4.isVisible = selection == 4

        // Handle the checkmark animation via the centralized function.
        setCheck(requireNotNull(binding).ob6L1c, selection == 1, withAnimation)
        setCheck(requireNotNull(binding).ob6L2c, selection == 2, withAnimation)
        setCheck(requireNotNull(binding).ob6L3c, selection == 3, withAnimation)
        setCheck(requireNotNull(binding).ob6L4c, selection == 4, withAnimation)

        // Mark the selected row.
        requireNotNull(binding).ob6L1.isSelected = selection == 1
        requireNotNull(binding).ob6L2.isSelected = selection == 2
        requireNotNull(binding).ob6L3.isSelected = selection == 3
        requireNotNull(binding).ob6L4.isSelected = selection == 4

        // Scrolling happens only on user clicks, not when the saved state is restored.
        if (withAnimation && comment != null) {
            scrollIntoView(comment)
        }
    }

    private fun updateContinueState(selection: Int) {
        // The continue button is enabled only for a choice from 1 to 4; anything else, including
        // -1, makes it inactive.
        val state = when (selection) {
            in 1..4 -> GreetingsActivity.ButtonState.ENABLED
            else -> GreetingsActivity.ButtonState.INACTIVE
        }
        (activity as? GreetingsActivity)?.setButtonEnabled(state)
    }

    /**
     * Null results and stored values outside 1 to 4, including the 0 default, all become -1.
     */
    private fun restoredSelection(): Int =
        ObManager.getAnswer(requireContext(), ObManager.DiagnosticQuestion.QUEST_ERECT, 0)?.takeIf { it in 1..4 }
            ?: -1

    override fun onResume() {
        super.onResume()
        // Syncs the continue button with the stored answer each time the fragment resumes, before
        // any click.
        updateContinueState(restoredSelection())
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
