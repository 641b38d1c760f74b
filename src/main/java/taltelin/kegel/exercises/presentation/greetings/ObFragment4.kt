/*
 * Shows a fixed onboarding screen with no logic of its own: the layout is inflated into a binding
 * and nothing else reads or changes it.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import taltelin.kegel.exercises.databinding.FragmentOb4Binding

class ObFragment4 : Fragment() {
    private var binding: FragmentOb4Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOb4Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view isn't held.
        binding = null
    }
}
