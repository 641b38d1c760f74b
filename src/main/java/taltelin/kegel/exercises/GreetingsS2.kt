/*
 * A single-choice screen with three options, whose choice is kept as an int in the "myprefs"
 * preferences under "GreetingsS2". The stored value is read when the view is created and shown as
 * a check icon. A tap sets type, refreshes the icons, saves and immediately asks the host
 * Greetings activity to advance.
 */
package taltelin.kegel.exercises

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.databinding.FragmentGreetingsS2Binding

class GreetingsS2 : Fragment() {
    private var binding: FragmentGreetingsS2Binding? = null
    /**
     * Chosen option 1 to 3. 0 is the preference default and leaves all three icons unchecked.
     */
    var type = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGreetingsS2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = requireContext().getSharedPreferences("myprefs", MODE_PRIVATE).getInt("GreetingsS2", 0)
        binding!!.fs3L1.setOnClickListener {
            type = 1
            setSelection()
            nextPage()
        }
        binding!!.fs3L2.setOnClickListener {
            type = 2
            setSelection()
            nextPage()
        }
        binding!!.fs3L3.setOnClickListener {
            type = 3
            setSelection()
            nextPage()
        }
        // Called after the listeners are set so the restored type is shown before any tap.
        setSelection()
    }

    private fun nextPage() {
        // Saved before advancing, so the next step and later visits see the new choice.
        requireContext().getSharedPreferences("myprefs", MODE_PRIVATE).edit().putInt("GreetingsS2", type).apply()
        if (activity != null) {
            (activity as Greetings?)!!.next()
        }
    }

    private fun setSelection() {
        // At most one of the three comparisons is true, so at most one option shows the checked
        // icon.
        setSelectionL(type == 1, binding!!.fs3L1c)
        setSelectionL(type == 2, binding!!.fs3L2c)
        setSelectionL(type == 3, binding!!.fs3L3c)
    }

    private fun setSelectionL(selected: Boolean, img2: ImageView) {
        img2.setImageResource(
            if (selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
