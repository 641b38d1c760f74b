/*
 * Presents the notification-permission step of onboarding, with text chosen by the user's goal and
 * a mock notification card that animates in. The Enable button asks GreetingsActivity to request
 * notification permission and Skip calls its next(); isChoiceMade lets only the first of these
 * taps act. onResume resets that flag from the activity's isNotifPermissionInFlight, so the
 * buttons stay locked while a request is pending and unlock otherwise.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentObNotifBinding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragmentNotif : Fragment() {
    private var binding: FragmentObNotifBinding? = null
    // Guards against handling more than one choice (enable or skip)
    private var isChoiceMade = false

    /**
     * Goals 1 to 4 from ObFragment1 each select their own text; any other value falls back to the
     * generic string.
     */
    private fun getNotifTextRes(): Int = when (ObFragment1.getGoals(requireContext())) {
        1 -> R.string.obNotifTextGoal1
        2 -> R.string.obNotifTextGoal2
        3 -> R.string.obNotifTextGoal3
        4 -> R.string.obNotifTextGoal4
        else -> R.string.obNotifText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObNotifBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the card's entrance animation before the binding is dropped, so it does not keep
        // running on a detached view.
        binding?.cardNotifMock?.animate()?.cancel()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        isChoiceMade = (activity as? GreetingsActivity)?.isNotifPermissionInFlight ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableParentHierarchyLayoutTransitions(binding!!.root)
        binding?.ivVideoNg?.let {
            Glide.with(it).load(R.drawable.ob_notif_men).into(it)
        }
        binding?.tvNotifDesc?.text = getString(R.string.obNotifnotif_mock_textv2)
        binding?.obNotifText?.text = MUtils2.getHtml(getString(getNotifTextRes()))
        // The entrance runs only on first creation; on recreation the card is not hidden or
        // offset.
        if (savedInstanceState == null) {
            binding?.cardNotifMock?.let {
                it.alpha = 0f
                // Starts 24 dp above its place, converted to pixels: at density 2.0 that is -48
                // px. It then fades in and slides to 0 over 320 ms after a 120 ms delay.
                it.translationY = -24f * it.resources.displayMetrics.density
                it.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(120L)
                    .setDuration(320L)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
        setClickers()
    }
    fun setClickers() {

        binding?.obNotifEnable?.setOnClickListener {
            if (isChoiceMade) return@setOnClickListener
            isChoiceMade = true
            (requireActivity() as GreetingsActivity).requestNotifPermissions()
        }
        binding?.obNotifSkip?.setOnClickListener {
            if (isChoiceMade) return@setOnClickListener
            isChoiceMade = true
            (requireActivity() as GreetingsActivity).next()
        }
    }
}
