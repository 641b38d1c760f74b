/*
 * Runs one single-choice onboarding question whose four options are stored under QUEST_DESIRE.
 * When the view is created, the stored answer is read back and applied without animation. Each
 * option tap then saves its number, shows the matching comment with a short animated transition
 * and enables the host activity's continue button. The stored answer is the shared state:
 * setSelection writes it and onResume reads it again, so the button follows whatever was last
 * saved. Only 1 to 4 counts as an answer; anything else becomes -1, which leaves every option
 * unselected.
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

import taltelin.kegel.exercises.databinding.FragmentOb7MaleBinding

class ObFragment7Male : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below throws if
     * reached outside that window.
     */
    private var binding: FragmentOb7MaleBinding? = null

    private fun restoredSelection(): Int {
        // A missing or out-of-range answer maps to -1: the default 0 fails the 1..4 check, so the
        // function returns -1.
        return ObManager.getAnswer(requireContext(), ObManager.DiagnosticQuestion.QUEST_DESIRE, 0)
            ?.takeIf { it in 1..4 } ?: -1
    }

    private fun setSelection(selection: Int, withAnimation: Boolean) {
        // Restoring an empty answer passes -1, which is never written back, so nothing is stored
        // until a real choice is made.
        if (selection > 0) {
            ObManager.saveAnswer(requireContext(), ObManager.DiagnosticQuestion.QUEST_DESIRE, selection)
        }
        val targetComment = when (selection) {
            1 -> binding!!.ob7Comment1
            2 -> binding!!.ob7Comment2
            3 -> binding!!.ob7Comment3
            4 -> binding!!.ob7Comment4
            else -> null
        }

        if (withAnimation) {
            binding!!.ob7Parent.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            val transition: Transition = AutoTransition()
            transition.duration = 250
            // This must run before the visibility, check and selected changes below, so those
            // changes animate over 250 ms.
            TransitionManager.beginDelayedTransition(binding!!.ob7Parent as ViewGroup?, transition)
        }

        // At most one comment is visible; for -1 all four are hidden.
        binding!!.ob7Comment1.visibility = if (selection == 1) View.VISIBLE else View.GONE
        binding!!.ob7Comment2.visibility = if (selection == 2) View.VISIBLE else View.GONE
        binding!!.ob7Comment3.visibility = if (selection == 3) View.VISIBLE else View.GONE
        binding!!.ob7Comment4.visibility = if (selection == 4) View.VISIBLE else View.GONE

        binding!!.ob7L1c.setCheck(selection == 1, withAnimation)
        binding!!.ob7L2c.setCheck(selection == 2, withAnimation)
        binding!!.ob7L3c.setCheck(selection == 3, withAnimation)
        binding!!.ob7L4c.setCheck(selection == 4, withAnimation)

        binding!!.ob7L1.isSelected = selection == 1
        binding!!.ob7L2.isSelected = selection == 2
        binding!!.ob7L3.isSelected = selection == 3
        binding!!.ob7L4.isSelected = selection == 4

        // Restores during view creation pass false, so only a tap calls scrollIntoView on the
        // shown comment.
        if (withAnimation && targetComment != null) {
            targetComment.scrollIntoView()
        }
    }

    private fun updateContinueState(selection: Int) {
        // If the host is not a GreetingsActivity, the safe cast yields null and the button is left
        // unchanged.
        val buttonState = if (selection in 1..4) {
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
        binding = FragmentOb7MaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The state comes from the saved answer, not from the views, so returning to a screen with
        // an earlier pick keeps continue enabled.
        updateContinueState(restoredSelection())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSelection(restoredSelection(), false)
        // Each listener passes its fixed option number to both calls, which saves the choice and
        // enables continue in one tap.
        binding!!.ob7L1.setOnClickListener {
            setSelection(1, true)
            updateContinueState(1)
        }
        binding!!.ob7L2.setOnClickListener {
            setSelection(2, true)
            updateContinueState(2)
        }
        binding!!.ob7L3.setOnClickListener {
            setSelection(3, true)
            updateContinueState(3)
        }
        binding!!.ob7L4.setOnClickListener {
            setSelection(4, true)
            updateContinueState(4)
        }
    }
}
