/*
 * A multi-select screen of five items whose chosen ids, 1 to 5, persist in the "myprefs"
 * preferences under "GreetingsS3". The saved list is parsed into selection when the view is
 * created. Item texts and icons are picked by the sex stored with MSetting. Each tap toggles one
 * id, refreshes all five check icons and saves the whole list again. This screen never advances on
 * its own.
 */
package taltelin.kegel.exercises

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.databinding.FragmentGreetingsS3Binding
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils2

class GreetingsS3 : Fragment() {
    private var binding: FragmentGreetingsS3Binding? = null
    /**
     * Ids in the order they were tapped. Lives on the fragment instance, so it outlives the view.
     */
    var selection: MutableList<Int> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGreetingsS3Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and subtitle strings are joined by a newline and passed to MUtils2.setSpan, each
        // with its own style resource.
        binding!!.fs3Title.text = MUtils2.setSpan(
            requireContext(),
            getString(R.string.fs3Title), R.style.Title_Greetings,
            "\n" + getString(R.string.fs3Title2), R.style.SubTitle
        )
        // Stored selection is a space-separated list of item ids
        val selN =
            requireContext().getSharedPreferences("myprefs", MODE_PRIVATE).getString("GreetingsS3", "") ?: ""
        // Cleared first because the fragment may recreate its view while keeping this list, which
        // would otherwise double every id.
        selection.clear()
        // Splitting an empty string yields one empty token that toInt cannot parse, so an empty
        // value means no selection.
        if (selN != "") {
            selection.addAll(selN.split(" ").map { s: String -> s.toInt() }.toMutableList())
        }
        // true is the value GreetingsS1 saves for male. Items 1 and 3 are the same for both. The
        // texts of items 2, 4 and 5 differ, and so do the icons of items 2 and 5.
        if (MSetting.getSex(requireContext())) {
            binding!!.fs2L1t.text = getString(R.string.fs3Param1)
            binding!!.fs2L2t.text = getString(R.string.fs3Param2)
            binding!!.fs2L3t.text = getString(R.string.fs3Param3)
            binding!!.fs2L4t.text = getString(R.string.fs3Param4)
            binding!!.fs2L5t.text = getString(R.string.fs3Param5)
            binding!!.fs2L1i.setImageResource(R.drawable.ic_greet_p1)
            binding!!.fs2L2i.setImageResource(R.drawable.ic_greet_p2)
            binding!!.fs2L3i.setImageResource(R.drawable.ic_greet_p3)
            binding!!.fs2L4i.setImageResource(R.drawable.ic_greet_p4)
            binding!!.fs2L5i.setImageResource(R.drawable.ic_greet_p5)
        } else {
            binding!!.fs2L1t.text = getString(R.string.fs3Param1)
            binding!!.fs2L2t.text = getString(R.string.fs3Param6)
            binding!!.fs2L3t.text = getString(R.string.fs3Param3)
            binding!!.fs2L4t.text = getString(R.string.fs3Param7)
            binding!!.fs2L5t.text = getString(R.string.fs3Param8)
            binding!!.fs2L1i.setImageResource(R.drawable.ic_greet_p1)
            binding!!.fs2L2i.setImageResource(R.drawable.ic_greet_p6)
            binding!!.fs2L3i.setImageResource(R.drawable.ic_greet_p3)
            binding!!.fs2L4i.setImageResource(R.drawable.ic_greet_p4)
            binding!!.fs2L5i.setImageResource(R.drawable.ic_greet_p7)
        }
        setAllSelections()
        binding!!.fs2L1.setOnClickListener {
            val id = 1
            // A toggle: an id is added only if absent, so taps never create duplicates. remove
            // takes the element here, not an index.
            if (!selection.contains(id)) {
                selection.add(id)
            } else {
                selection.remove(id)
            }
            setAllSelections()
            // Saved after every tap, not on leaving the screen.
            saveSelection()
        }
        binding!!.fs2L2.setOnClickListener {
            val id = 2
            if (!selection.contains(id)) selection.add(id) else selection.remove(id)
            setAllSelections()
            saveSelection()
        }
        binding!!.fs2L3.setOnClickListener {
            val id = 3
            if (!selection.contains(id)) selection.add(id) else selection.remove(id)
            setAllSelections()
            saveSelection()
        }
        binding!!.fs2L4.setOnClickListener {
            val id = 4
            if (!selection.contains(id)) selection.add(id) else selection.remove(id)
            setAllSelections()
            saveSelection()
        }
        binding!!.fs2L5.setOnClickListener {
            val id = 5
            if (!selection.contains(id)) selection.add(id) else selection.remove(id)
            setAllSelections()
            saveSelection()
        }
    }

    /**
     * Joins the ids with single spaces in list order. For example, taps on 3 then 1 give [3, 1]
     * and store "3 1", and an empty list stores "", which onViewCreated treats as no selection.
     */
    fun saveSelection() {
        var sel = ""
        for (select in selection) {
            if (sel != "") sel += " "
            sel += select
        }
        requireContext().getSharedPreferences("myprefs", MODE_PRIVATE).edit().putString("GreetingsS3", sel).apply()
    }

    /**
     * Each item's checked icon reflects only whether its id is in selection, independent of order.
     */
    private fun setAllSelections() {
        setSelectionL(selection.contains(1), binding!!.fs2L1c)
        setSelectionL(selection.contains(2), binding!!.fs2L2c)
        setSelectionL(selection.contains(3), binding!!.fs2L3c)
        setSelectionL(selection.contains(4), binding!!.fs2L4c)
        setSelectionL(selection.contains(5), binding!!.fs2L5c)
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
