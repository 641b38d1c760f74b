/*
 * Shows a male result screen whose subtitle and three texts are picked by the goal from
 * ObFragment1.getGoals, clamped to 1..6. The bad, good and research texts start transparent and
 * shifted down by 12dp in onViewCreated. Each onResume fades and slides them in one after another,
 * and onPause cancels the animations and puts them back in the hidden state. That way the reveal
 * plays again on every return to the screen.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb15v2MaleBinding

class ObFragment15Male : Fragment() {

    private var binding: FragmentOb15v2MaleBinding? = null
    /**
     * Lazy because resources need an attached fragment; at density 2 this is 24px.
     */
    private val revealOffsetPx by lazy { resources.displayMetrics.density * 12f }

    @StringRes
    private fun badResForGoal(goal: Int): Int = when (goal) {
        1 -> R.string.ob15MaleBadG1
        2 -> R.string.ob15MaleBadG2
        3 -> R.string.ob15MaleBadG3
        4 -> R.string.ob15MaleBadG4
        5 -> R.string.ob15MaleBadG5
        else -> R.string.ob15MaleBadG6
    }

    @StringRes
    private fun goodResForGoal(goal: Int): Int = when (goal) {
        1 -> R.string.ob15MaleGoodG1
        2 -> R.string.ob15MaleGoodG2_v2
        3 -> R.string.ob15MaleGoodG3
        4 -> R.string.ob15MaleGoodG4
        5 -> R.string.ob15MaleGoodG5
        else -> R.string.ob15MaleGoodG6
    }

    @StringRes
    private fun researchResForGoal(goal: Int): Int = when (goal) {
        // Goals 1 and 3 share the erection text, 2 gets timing, and 4 to 6 get the general text.
        1 -> R.string.ob15MaleResearchErection
        2 -> R.string.ob15MaleResearchTiming
        3 -> R.string.ob15MaleResearchErection
        else -> R.string.ob15MaleResearchGeneral
    }

    @StringRes
    private fun subtitleResForGoal(goal: Int): Int = when (goal) {
        1 -> R.string.ob15MaleSubtitleG1
        2 -> R.string.ob15MaleSubtitleG2
        3 -> R.string.ob15MaleSubtitleG3
        4 -> R.string.ob15MaleSubtitleG4
        5 -> R.string.ob15MaleSubtitleG5
        else -> R.string.ob15MaleSubtitleG6
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb15v2MaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding?.let { bind ->
            // Reset to invisible so the next resume animates them in from the identical starting state.
            listOf(bind.ob15BadText, bind.ob15GoodText, bind.ob15ResearchText).forEach {
                it.animate().cancel()
                it.alpha = 0f
                it.translationY = revealOffsetPx
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume with no view does nothing.
        val bind = binding ?: return
        // Start delays of 0, 160 and 300ms with 220ms each make the texts finish at 220, 380 and
        // 520ms, so they appear one by one.
        bind.ob15BadText.animate().alpha(1f).translationY(0f).setStartDelay(0).setDuration(220L).start()
        bind.ob15GoodText.animate().alpha(1f).translationY(0f).setStartDelay(160L).setDuration(220L).start()
        bind.ob15ResearchText.animate().alpha(1f).translationY(0f).setStartDelay(300L).setDuration(220L).start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turn off layout transitions on the parents so they don't animate this screen's views.
        binding!!.root.disableParentHierarchyLayoutTransitions()
        // For example, a stored 0 becomes 1 and a 9 becomes 6, so every text lookup gets a goal
        // from 1 to 6.
        val goal = ObFragment1.getGoals(requireContext()).coerceIn(1, 6)
        binding!!.ob15Subtitle.setText(subtitleResForGoal(goal))
        binding!!.ob15BadText.setText(badResForGoal(goal))
        binding!!.ob15GoodText.setText(goodResForGoal(goal))
        binding!!.ob15ResearchText.setText(researchResForGoal(goal))

        // Same hidden state that onPause sets, so the first onResume animates from it as well.
        listOf(binding!!.ob15BadText, binding!!.ob15GoodText, binding!!.ob15ResearchText).forEach {
            it.alpha = 0f
            it.translationY = revealOffsetPx
        }
    }
}
