/*
 * Plays a short progress animation, then shows a ready state with a check mark. The first onResume
 * hides the check and starts a four-second animator that drives the bar from 0 to 200, changing
 * the caption twice on the way. When the animator ends, setPlanReady fills the bar and shows the
 * check. Later onResume calls skip the animation and go straight to the ready state, because
 * wasProgressInited stays true for the life of the fragment instance.
 */
package taltelin.kegel.exercises

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.databinding.FragmentGreetingsS5Binding

class GreetingsS5 : Fragment() {
    private var binding: FragmentGreetingsS5Binding? = null
    /**
     * Each middle caption is set only once. Without these flags, it would be set again on every
     * frame within its value range.
     */
    private var initedText01 = false
    private var initedText02 = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGreetingsS5Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (!wasProgressInited) {
            binding!!.fs5Check.visibility = View.GONE
            startCountDown()
            wasProgressInited = true
        } else setPlanReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.fs5T1.text = getString(R.string.fs5T00)
    }

    fun setPlanReady() {
        binding!!.fs5T1.text = getString(R.string.fs5T1)
        binding!!.fs5Progress.apply { progress = 200; invalidate() }
        binding!!.fs5Check.visibility = View.VISIBLE
    }

    private var wasProgressInited = false
    private var countDownAnimator: ValueAnimator? = null
    private fun startCountDown() {
        binding!!.fs5T1.text = getString(R.string.fs5T00)
        binding!!.fs5Progress.apply { progress = 0; invalidate() }
        countDownAnimator = ValueAnimator.ofInt(0, 200)
        countDownAnimator!!.setInterpolator(AccelerateInterpolator())
        countDownAnimator!!.setDuration(4000)
        countDownAnimator!!.addUpdateListener { animation: ValueAnimator ->
            val num = animation.animatedValue as Int
            // The accelerating interpolator makes values climb slowly at first, so the first
            // caption change comes late. With value = 200·t², the value 60 is reached at t ≈ 0.55,
            // about 2.2 s into the 4000 ms.
            if (num in 60..120 && !initedText01) {
                initedText01 = true
                binding!!.fs5T1.text = getString(R.string.fs5T01)
            }
            if (num in 121..190 && !initedText02) {
                initedText02 = true
                binding!!.fs5T1.text = getString(R.string.fs5T02)
            }
            binding!!.fs5Progress.apply { progress = num; invalidate() }
        }
        countDownAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                setPlanReady()
                stopCountDown()
            }
        })
        countDownAnimator!!.start()
    }

    fun stopCountDown() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would call setPlanReady again while the view is being destroyed.
        if (countDownAnimator != null) countDownAnimator!!.removeAllListeners()
        if (countDownAnimator != null) countDownAnimator!!.cancel()
        countDownAnimator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopCountDown()
        binding = null
    }
}
