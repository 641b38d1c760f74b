/*
 * Shows the card for creating a personal course. Its lock state comes from whether pro is enabled.
 * Once the view is created, the start button either opens the paywall with the MAIN_PERSONAL
 * source or opens WCreator.create.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.databinding.FragmentHomeDayCreateBinding
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.classes.money.Money

class HomeDayCreate : Fragment() {

    private var binding: FragmentHomeDayCreateBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeDayCreateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Evaluated once per view creation; the click listener uses this captured value, so a
        // change in pro status shows only after the view is recreated.
        val locked = !Money.isProEnabled(requireContext())
        // INVISIBLE rather than GONE keeps the lock icon's space in the layout when unlocked.
        binding!!.fhdcLock.visibility = if(locked) View.VISIBLE else View.INVISIBLE
        binding!!.fhdcIcon.setImageResource(MSetting.getNDIcon(requireContext()))
        binding!!.fhdcStart.setOnClickListener {
            if(locked) Money.startPaywall(requireActivity(), taltelin.kegel.exercises.classes.money.MoneySourceToBuy.MAIN_PERSONAL)
            else WCreator.create(requireActivity())
        }
    }

    companion object {
        fun newInstance() = HomeDayCreate()
    }
}
