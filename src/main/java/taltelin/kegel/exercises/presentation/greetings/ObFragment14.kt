/*
 * Shows four answer rows for the workouts-before question, keeps the chosen one in ObManager, and
 * reflects it in the row's comment, check mark, selected state and the host activity's continue
 * button. onViewCreated restores the saved answer without animation and wires the row clicks. A
 * tap goes through selectAnswer, which saves the answer, animates the change and enables the
 * button. onResume re-reads the stored answer each time, so the button matches what was saved.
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
import taltelin.kegel.exercises.databinding.FragmentOb14Binding

class ObFragment14 : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; every binding!! below assumes the view
     * exists.
     */
    private var binding: FragmentOb14Binding? = null
    private var selection: Int = 0

    // Saved answer if it is a valid option (1..4), otherwise -1
    private fun restoredSelection(): Int {
        // A missing answer (default 0) or one out of range, such as 7, becomes -1; a saved 3 stays
        // 3.
        return ObManager.getAnswer(requireContext(), ObManager.DiagnosticQuestion.QUEST_WORKOUTS_BEFORE, 0)
            .takeIf { it in 1..4 } ?: -1
    }

    private fun selectAnswer(answer: Int) {
        setSelection(answer, true)
        updateContinueState(answer)
    }

    private fun setSelection(selection: Int, withAnimation: Boolean) {
        // The guard keeps -1 from overwriting storage, so restoring with no valid answer saves
        // nothing and just clears the rows.
        if (selection > 0) ObManager.saveAnswer(requireContext(), ObManager.DiagnosticQuestion.QUEST_WORKOUTS_BEFORE, selection)
        this.selection = selection
        val target = when (selection) {
            1 -> binding!!.ob14Comment1
            2 -> binding!!.ob14Comment2
            3 -> binding!!.ob14Comment3
            4 -> binding!!.ob14Comment4
            else -> null
        }
        if (withAnimation) {
            binding!!.ob14Parent.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            val transition = AutoTransition()
            transition.duration = 250L
            // Must start before the visibility changes below so the AutoTransition animates the
            // comment showing and hiding.
            TransitionManager.beginDelayedTransition(binding!!.ob14Parent, transition)
        }
        binding!!.ob14Comment1.setVisibility(if (selection == 1) View.VISIBLE else View.GONE)
        binding!!.ob14Comment2.setVisibility(if (selection == 2) View.VISIBLE else View.GONE)
        binding!!.ob14Comment3.setVisibility(if (selection == 3) View.VISIBLE else View.GONE)
        binding!!.ob14Comment4.setVisibility(if (selection == 4) View.VISIBLE else View.GONE)
        binding!!.ob14L1c.setCheck(selection == 1, withAnimation)
        binding!!.ob14L2c.setCheck(selection == 2, withAnimation)
        binding!!.ob14L3c.setCheck(selection == 3, withAnimation)
        binding!!.ob14L4c.setCheck(selection == 4, withAnimation)
        binding!!.ob14L1.isSelected = selection == 1
        binding!!.ob14L2.isSelected = selection == 2
        binding!!.ob14L3.isSelected = selection == 3
        binding!!.ob14L4.isSelected = selection == 4
        // target is null for -1. Scrolling happens only on a tap, never on restore.
        if (withAnimation && target != null) target.scrollIntoView()
    }

    private fun updateContinueState(selection: Int) {
        // For example, -1 gives INACTIVE and 2 gives ENABLED.
        val state = if (selection in 1..4) {
            GreetingsActivity.ButtonState.ENABLED
        } else {
            GreetingsActivity.ButtonState.INACTIVE
        }
        (activity as? GreetingsActivity)?.setButtonEnabled(state)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb14Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Uses the stored answer, not the field, so the shared continue button is reset correctly
        // each time this page resumes.
        updateContinueState(restoredSelection())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // false skips the haptic, the transition and the scroll when showing a restored answer.
        setSelection(restoredSelection(), false)
        binding!!.ob14L1.setOnClickListener { selectAnswer(1) }
        binding!!.ob14L2.setOnClickListener { selectAnswer(2) }
        binding!!.ob14L3.setOnClickListener { selectAnswer(3) }
        binding!!.ob14L4.setOnClickListener { selectAnswer(4) }
    }
}
