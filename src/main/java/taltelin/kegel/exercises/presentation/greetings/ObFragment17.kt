/*
 * Lets the user pick one of three options, stored as `type` 1..3, and reflects that choice in the
 * UI by showing the matching insight view and marking the matching row. Each choice is saved in
 * the "myprefs" preferences under "GreetingsS4" and passed to DailyTraining.setDailyRepeatCount
 * and to the host GreetingsActivity's `hard` field. On view creation the saved value is restored
 * and drawn without animation. A click persists the new value, re-renders with animation and then
 * refreshes the host's continue button. The button stays inactive until a type in 1..3 exists.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.app.Activity
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.databinding.FragmentOb17Binding
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment17 : Fragment() {
    private var binding : FragmentOb17Binding? = null
    /**
     * 0 means nothing is chosen yet; only 1, 2 and 3 select a row and enable continuing.
     */
    var type = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOb17Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        updateContinueState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring must come before setSelection so the first render shows the saved choice;
        // passing false keeps that initial render static.
        restoreSelection()
        setSelection(false)
        binding!!.ob17L1.setOnClickListener {
            onTypeSelected(1, it)
        }
        binding!!.ob17L2.setOnClickListener {
            onTypeSelected(2, it)
        }
        binding!!.ob17L3.setOnClickListener {
            onTypeSelected(3, it)
        }
    }

    private fun onTypeSelected(selectedType: Int, clickedView: View) {
        MUtils2.vibrate(clickedView)
        // Tapping the row that is already selected, e.g. type 2 tapping L2, re-applies everything
        // but skips the transition and scroll.
        val shouldAnimate = type != selectedType
        type = selectedType
        DailyTraining.setDailyRepeatCount(requireActivity(), type)
        (requireActivity() as GreetingsActivity).hard = type
        // apply() writes asynchronously; restoreSelection reads this same key the next time the
        // view is created.
        with(requireContext().getSharedPreferences("myprefs", Activity.MODE_PRIVATE).edit()) {
            putInt("GreetingsS4", type)
            apply()
        }
        setSelection(shouldAnimate)
        updateContinueState()
    }

    private fun restoreSelection() {
        // A missing key (default 0) or an out-of-range value such as 5 becomes 0, so nothing is
        // selected.
        type = requireContext()
            .getSharedPreferences("myprefs", Activity.MODE_PRIVATE)
            .getInt("GreetingsS4", 0)
            .takeIf { it in 1..3 }
            ?: 0
        // DailyTraining and the activity are updated only for a valid saved choice; with 0 they
        // are left as they are.
        if (type in 1..3) {
            DailyTraining.setDailyRepeatCount(requireActivity(), type)
            (requireActivity() as GreetingsActivity).hard = type
        }
    }

    private fun setSelection(withAnimation : Boolean){
        val selectedInsight = when (type) {
            1 -> binding!!.ob17Insight1
            2 -> binding!!.ob17Insight2
            3 -> binding!!.ob17Insight3
            else -> null
        }
        // beginDelayedTransition must run before the visibility changes below so that the 250 ms
        // AutoTransition captures and animates them.
        if (withAnimation && type in 1..3) {
            val transition = AutoTransition().apply {
                duration = 250
            }
            TransitionManager.beginDelayedTransition(binding!!.ob17Parent, transition)
        }

        //insights
        binding!!.ob17Insight1.visibility = if (type == 1) View.VISIBLE
        else View.GONE
        binding!!.ob17Insight2.visibility = if (type == 2) View.VISIBLE
        else View.GONE
        binding!!.ob17Insight3.visibility = if (type == 3) View.VISIBLE
        else View.GONE
        //l1
        setSelectionL(type == 1, binding!!.ob17L1c, binding!!.ob17L1, withAnimation)
        //l2
        setSelectionL(type == 2, binding!!.ob17L2c, binding!!.ob17L2, withAnimation)
        //l3
        setSelectionL(type == 3, binding!!.ob17L3c, binding!!.ob17L3, withAnimation)
        // Only after an animated change is the newly shown insight passed to scrollIntoView.
        if (withAnimation && type in 1..3 && selectedInsight != null) {
            scrollIntoView(selectedInsight)
        }
    }

    /**
     * The check image gets its state via setCheck, and the row's isSelected flag carries the same
     * boolean.
     */
    private fun setSelectionL(selected : Boolean, img2 : ImageView, bg : ConstraintLayout, withAnimation: Boolean){
        img2.setCheck(selected, withAnimation)
        bg.isSelected = selected
    }

    private fun updateContinueState() {
        // The safe cast avoids a crash when the fragment is detached (activity is null) or hosted
        // elsewhere, in which case no button is updated.
        val state = if (type in 1..3) GreetingsActivity.ButtonState.ENABLED else GreetingsActivity.ButtonState.INACTIVE
        (activity as? GreetingsActivity)?.setButtonEnabled(state)
    }
}
