/*
 * Shows a title and a four-bar chart of fixed values 25, 50, 75 and 100, labelled with c1Ob11Week
 * formatted with 1 to 4. The bars replay their rise each time the fragment resumes.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb11MaleBinding

class ObFragment11Male : Fragment() {
    private var binding: FragmentOb11MaleBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOb11MaleBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the assertion holds.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.ob11Title.text = getString(R.string.c1Ob11Title)
        b.ob11Bars.setData(listOf(25f, 50f, 75f, 100f), (1..4).map { getString(R.string.c1Ob11Week, it) })
    }

    override fun onResume() {
        super.onResume()
        binding?.ob11Bars?.animateBars()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view; the other callbacks use null-safe access and do nothing while it
        // is null.
        binding = null
    }
}
