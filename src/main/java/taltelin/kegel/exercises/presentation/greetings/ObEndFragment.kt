/*
 * Shows the last onboarding screen. A ten-second animation counts from 0 to 100 percent and swaps
 * status texts at fixed steps, then a ready view shows the chosen goal and a difficulty line.
 * Gender, difficulty and button control come from the hosting GreetingsActivity, and the goal
 * index comes from ObFragment2. onResume starts the animation, or rebuilds the ready view directly
 * once it has finished. onPause strips the listeners and cancels the animation, so an interrupted
 * run starts again from zero on the next resume.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentObEndBinding

class ObEndFragment : Fragment() {
    private var binding: FragmentObEndBinding? = null
    /**
     * The animator is created once per fragment instance, while its duration is set in
     * onCreateView.
     */
    private var valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)

    private var wasProgressInited = false

    /**
     * Difficulty 1, 2 or 3 picks the third pros line; any other value leaves that text as it is.
     */
    var hard = 2

    /**
     * A gender value of true picks the male strings; a goal index other than 2, 3 or 4 falls back
     * to goal 1.
     */
    private fun getGoalName() : String = if((requireActivity() as GreetingsActivity).gender){
        when(ObFragment2.getGoals(requireContext())){
            2->getString(R.string.obGoalMale2)
            3->getString(R.string.obGoalMale3)
            4->getString(R.string.obGoalMale4)
            else->getString(R.string.obGoalMale1)
        }
    }
    else{
        when(ObFragment2.getGoals(requireContext())){
            2->getString(R.string.obGoalFemale2)
            3->getString(R.string.obGoalFemale3)
            4->getString(R.string.obGoalFemale4)
            else->getString(R.string.obGoalFemale1)
        }
    }

    private fun setPlanPrepare() {
        binding!!.obEndPrepare.visibility = View.VISIBLE
        binding!!.obEndReady.visibility = View.GONE

        // The listener is added again on every call, which only avoids stacking because onPause
        // removes all update listeners first.
        valueAnimator.addUpdateListener { animation ->
            binding!!.obEndProgressNumber.text = animation.animatedValue.toString() + "%"
            binding!!.obEndCountdown.setProgress(animation.animatedValue as Int)
            // Texts change only on frames that land exactly on 0, 15, 35, 55, 70 or 85; between
            // those, the previous text stays.
            when (animation.animatedValue as Int) {
                0 -> binding!!.obEndGoals.text = getString(R.string.OnboardingScr15Step1Text1)
                15 -> binding!!.obEndGoals.text = getString(R.string.OnboardingScr15Step1Text2)
                35 -> binding!!.obEndGoals.text = getString(R.string.OnboardingScr15Step1Text3)
                55 -> binding!!.obEndGoals.text = getString(R.string.OnboardingScr15Step1Text4)
                70 -> binding!!.obEndGoals.text = getString(R.string.OnboardingScr15Step1Text5)
                85 -> binding!!.obEndGoals.text = getString(R.string.OnboardingScr15Step1Text6)
            }
            // The final frame delivers the end value 100, which switches to the ready view.
            if(animation.animatedValue == 100){
                setPlanReady()
            }
        }
        valueAnimator.start()
    }

    private fun setPlanReady() {
        (requireActivity() as GreetingsActivity).setButtonEnabled(GreetingsActivity.ButtonState.ENABLED)
        // This flag makes later resumes skip the animation and go straight to the ready view.
        wasProgressInited = true
        binding!!.obEndPrepare.visibility = View.GONE
        binding!!.obEndReady.visibility = View.VISIBLE
        when (hard) {
            1 -> binding!!.obEndProsL33.text = getString(R.string.OnboardingScr15Step2Text31)
            2 -> binding!!.obEndProsL33.text = getString(R.string.OnboardingScr15Step2Text32)
            3 -> binding!!.obEndProsL33.text = getString(R.string.OnboardingScr15Step2Text33)
        }
        binding!!.obEndProsL13.text = getGoalName()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentObEndBinding.inflate(inflater, container, false)
        // Ten seconds covers the full run from 0 to 100.
        valueAnimator.duration = 10000

        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The update listener uses binding!!, so it must be cancelled before this point, which
        // onPause does.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Removing the listeners before cancel means cancel fires no callbacks.
        valueAnimator.removeAllListeners()
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
    }

    override fun onResume() {
        super.onResume()
        if(!wasProgressInited) {
            setPlanPrepare()
        }
        else setPlanReady()
        hard = (requireActivity() as GreetingsActivity).hard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.obEndCountdown.setModeWithData(false, 0,100)
        val isMale = (requireActivity() as GreetingsActivity).gender
        binding!!.obPerson.setImageResource(if(isMale) R.drawable.obendmale else R.drawable.obendfemale)
    }
}
