/*
 * Shows the list of programs, building its adapter when the view is created and again on start
 * when AddingWorkout's shared flag says the list changed. The flag is cleared before the rebuild,
 * so one change triggers only one extra rebuild.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.databinding.FragmentHomeProgramsBinding
import taltelin.kegel.exercises.helpers.ProgramsViewListAdapter

class HomeProgramsFragment : Fragment() {
    private var binding: FragmentHomeProgramsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeProgramsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun updateUI() {
        // The adapter is set only when the host is MainActivity; under any other host the list is
        // left without one.
        if (requireActivity() is MainActivity) {
            binding?.fpList?.adapter = ProgramsViewListAdapter(requireActivity())
        }
    }

    override fun onStart() {
        super.onStart()
        if (AddingWorkout.isNeedUpdate(requireContext())) {
            // Cleared first so later starts skip the rebuild until the flag is set again.
            AddingWorkout.setNeedUpdate(requireContext(), false)
            updateUI()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Always built for a fresh view, whatever the flag says.
        updateUI()
    }
}
