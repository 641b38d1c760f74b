/*
 * Shows the programs list in a fragment. The adapter is attached only when the host is
 * MainActivity. The list is built once the view exists and is rebuilt on start when AddingWorkout
 * has raised its update flag. The flag is cleared before rebuilding, so each flag raise causes at
 * most one rebuild.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.databinding.FragmentProgramsBinding
import taltelin.kegel.exercises.helpers.ProgramsViewListAdapter

class ProgramsF : Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView; it is set to null afterwards so the
     * fragment does not keep the destroyed view.
     */
    private var binding: FragmentProgramsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProgramsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    private fun updateUI() {
        // Under any other host activity the list is left without an adapter.
        if (requireActivity() is MainActivity) {
            binding!!.fpList.adapter = ProgramsViewListAdapter(requireActivity())
        }
    }

    override fun onStart() {
        super.onStart()
        if (AddingWorkout.isNeedUpdate(requireContext())) {
            // Cleared first, so the rebuild below happens once per raised flag.
            AddingWorkout.setNeedUpdate(requireContext(), false)
            updateUI()
        }
    }
}
