/*
 * Shows a three-choice question in the greetings flow and remembers the answer. When the view is
 * built, the saved choice is read from "myprefs" under "GreetingsS4", so a returning user sees
 * their earlier pick checked. Tapping a row sets type to 1, 2 or 3, redraws the check marks,
 * writes the value back and asks the hosting Greetings activity to move on. A value of zero means
 * nothing has been chosen yet, and it leaves every check mark off.
 */
package taltelin.kegel.exercises

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.databinding.FragmentGreetingsS4Binding
import taltelin.kegel.exercises.helpers.MUtils2

class GreetingsS4 : Fragment() {
    private var binding: FragmentGreetingsS4Binding? = null
    /**
     * Holds the current choice: 0 for none, otherwise 1 to 3 for the tapped row. Both setSelection
     * and nextPage read it.
     */
    var type: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGreetingsS4Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var prefs = requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        type = prefs.getInt("GreetingsS4", 0)
        binding!!.fs4Title.setText(
            MUtils2.setSpan(
                requireContext(), getString(R.string.fs4Title), R.style.Title_Greetings,
                "\n" + getString(R.string.fs4Title2), R.style.SubTitle
            )
        )
        binding!!.fs4L1.setOnClickListener {
            type = 1
            setSelection()
            nextPage()
        }
        binding!!.fs4L2.setOnClickListener {
            type = 2
            setSelection()
            nextPage()
        }
        binding!!.fs4L3.setOnClickListener {
            type = 3
            setSelection()
            nextPage()
        }
        // Draws the saved choice right away, before any tap, so a restored pick shows as checked.
        setSelection()
    }

    private fun nextPage() {
        requireContext().getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .edit().putInt("GreetingsS4", type).apply()
        // The choice is saved before this check, so a detached fragment keeps the answer but does
        // not advance. An attached host must be a Greetings activity, or the cast throws.
        if (activity != null) {
            val activity: Greetings = activity as Greetings;
            activity.next();
        }
    }

    private fun setSelection() {
        setSelectionL(type == 1, binding?.fs4L1c!!)
        setSelectionL(type == 2, binding?.fs4L2c!!)
        setSelectionL(type == 3, binding?.fs4L3c!!)
    }

    private fun setSelectionL(selected: Boolean, img2: ImageView) {
        img2.setImageResource(if (selected) R.drawable.ic_gcheck else R.drawable.ic_gcheck0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
