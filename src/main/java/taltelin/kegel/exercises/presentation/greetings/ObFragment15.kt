/*
 * Displays a fixed onboarding page whose second text depends on the gender flag read from
 * GreetingsActivity when the view is created.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb15v2Binding

class ObFragment15 : Fragment() {
    private var binding: FragmentOb15v2Binding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        binding = FragmentOb15v2Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isMaleAct = requireActivity() as GreetingsActivity
        val isMale = isMaleAct.gender
        // true picks the male string and false the female one. The ?. calls skip the assignment if
        // binding is null.
        binding?.ob15Text2?.text = getString(if (isMale) R.string.ob15MaleText2 else R.string.ob15FemaleText2)
    }
}
