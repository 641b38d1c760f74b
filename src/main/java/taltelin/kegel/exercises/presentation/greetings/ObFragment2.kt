/*
 * Shows an onboarding confirmation page whose headline and social-proof text depend on the goal
 * read through ObFragment1. The page plays a staggered entrance once per view, then moves on after
 * a four-second timer or on a tap. onViewCreated hides the views, and onResume fills in the text
 * and animates the first time only, but restarts the timer on every resume. onPause and
 * onDestroyView cancel the timer. The timer and the tap both go through advance(), which asks
 * GreetingsActivity whether page 1 may advance and uses isTransitioning so that one resume leads
 * to at most one next() call.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb2Binding
import taltelin.kegel.exercises.helpers.MUtils2

/**
 * Onboarding goal confirmation screen.
 *
 * Displays goal-specific confirmation message based on the goal selected in ObFragment1.
 * Auto-advances to next screen after 4000ms timer.
 *
 * Features:
 * - Goal-specific headlines and social proof from string resources
 * - Checkmark icon with bounce animation on entry
 * - Social proof text below headline
 * - Time anchor and skip hint
 * - Auto-advance after 4000ms
 * - Instant skip on tap
 * - Transition guard prevents double-advance
 */
class ObFragment2 : Fragment() {

    private var binding: FragmentOb2Binding? = null
    private var advanceJob: Job? = null
    /**
     * Set when advance() hands control to host.next(), and cleared on resume and on pause so the
     * page can advance again after it returns to the front.
     */
    private var isTransitioning = false
    /**
     * Reset in onViewCreated, so a recreated view animates again, but not in onResume, so coming
     * back from a pause neither replays the entrance nor rebinds the text.
     */
    private var hasAnimatedIn = false

    companion object {
        private const val PAGE_INDEX = 1
        /**
         * Both helpers pass straight through to ObFragment1, so either class gives the same
         * result.
         */
        fun getGoals(context: android.content.Context) = ObFragment1.getGoals(context)
        fun setShowPlansBasedOnGoals(context: android.content.Context) = ObFragment1.setShowPlansBasedOnGoals(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOb2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.root.disableParentHierarchyLayoutTransitions()
        hasAnimatedIn = false
        // The checkmark starts at scale 0 and the headline 30px lower, with the other views
        // transparent, so that animateIn has start values to move away from.
        prepareInitialState()

        // Tap to skip
        binding!!.fs2Root.setOnClickListener {
            MUtils2.vibrate(it)
            advance()
        }
    }

    override fun onResume() {
        super.onResume()
        isTransitioning = false
        if (!hasAnimatedIn) {
            hasAnimatedIn = true
            bindCopyForSelectedGoal()
            animateIn()
        }

        // This runs on every resume, so after a pause the 4000 ms count starts again from zero
        // instead of carrying on.
        startAutoAdvanceTimer()
    }

    override fun onPause() {
        // Stops a pending timer from calling advance() while the page is not in the foreground.
        advanceJob?.cancel()
        advanceJob = null
        isTransitioning = false
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        advanceJob?.cancel()
        advanceJob = null
        // prepareInitialState and animateIn return early once this is null, but
        // bindCopyForSelectedGoal uses binding!! directly.
        binding = null
    }

    private fun prepareInitialState() {
        val b = binding ?: return
        b.fs2Checkmark.scaleX = 0f
        b.fs2Checkmark.scaleY = 0f
        b.fs2Headline.alpha = 0f
        b.fs2Headline.translationY = 30f
        b.fs2Divider.alpha = 0f
        b.fs2SocialProof.alpha = 0f
        b.fs2TimeAnchor.alpha = 0f
        b.fs2SkipHint.alpha = 0f
    }

    private fun bindCopyForSelectedGoal() {
        val context = requireContext()
        val goal = ObFragment1.getGoals(context)

        // Goals 1 to 5 each pick their own pair, and any other value, such as 0 or 7, falls
        // through to the sixth pair.
        val (headlineRes, socialProofRes) = when (goal) {
            1 -> R.string.obGoalConfirmHeadline1 to R.string.obGoalConfirmSocialProof1
            2 -> R.string.obGoalConfirmHeadline2 to R.string.obGoalConfirmSocialProof2
            3 -> R.string.obGoalConfirmHeadline3 to R.string.obGoalConfirmSocialProof3v2
            4 -> R.string.obGoalConfirmHeadline4 to R.string.obGoalConfirmSocialProof4
            5 -> R.string.obGoalConfirmHeadline5 to R.string.obGoalConfirmSocialProof5
            else -> R.string.obGoalConfirmHeadline6 to R.string.obGoalConfirmSocialProof6
        }

        binding!!.fs2Headline.text = getString(headlineRes)
        binding!!.fs2SocialProof.text = getString(socialProofRes)
        binding!!.fs2TimeAnchor.text = getString(R.string.obGoalConfirmTimeAnchor)
        binding!!.fs2SkipHint.text = getString(R.string.obGoalConfirmSkipHint)
    }

    /**
     * Start delays step by 120 ms (0, 120, 240, 360, 480, 600), so the skip hint finishes at 1000
     * ms, well before the 4000 ms timer. The time anchor stops at 0.7 alpha and the skip hint at
     * 0.5.
     */
    private fun animateIn() {
        val b = binding ?: return

        // Checkmark bounce
        b.fs2Checkmark.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(600)
            .setInterpolator(OvershootInterpolator(2.0f))
            .withEndAction {
                // Vibrates once the bounce has finished.
                MUtils2.vibrate(b.fs2Checkmark)
            }
            .start()

        // Headline slides up
        b.fs2Headline.animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(120)
            .setDuration(400)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        // Divider
        b.fs2Divider.animate()
            .alpha(1f)
            .setStartDelay(240)
            .setDuration(300)
            .start()

        // Social proof
        b.fs2SocialProof.animate()
            .alpha(1f)
            .setStartDelay(360)
            .setDuration(400)
            .start()

        // Time anchor
        b.fs2TimeAnchor.animate()
            .alpha(0.7f)
            .setStartDelay(480)
            .setDuration(400)
            .start()

        // Skip hint
        b.fs2SkipHint.animate()
            .alpha(0.5f)
            .setStartDelay(600)
            .setDuration(400)
            .start()
    }

    private fun startAutoAdvanceTimer() {
        advanceJob?.cancel()
        // Launching in the view lifecycle scope also cancels the job when the view is destroyed.
        advanceJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(4_000L)
            advance()
        }
    }

    private fun advance() {
        val host = activity as? GreetingsActivity ?: return
        // The host can refuse to advance page 1. Because the tap and the timer both reach this
        // line, the flag keeps a second caller from triggering next() again.
        if (!host.canAutoAdvanceOnboardingPage(PAGE_INDEX) || isTransitioning) return
        isTransitioning = true
        // Cancels the pending timer so that after a tap it does not fire later.
        advanceJob?.cancel()
        host.next()
    }
}
