/*
 * A three-option single-choice screen in the greetings flow, built like the previous question
 * screen. A tap vibrates, stores a number for the row, repaints check icons and backgrounds from
 * that number, and schedules the activity's next step. The stored numbers do not follow the row
 * suffixes: ob9fL0 stores 3, while ob9fL1 and ob9fL2 store 1 and 2. setSelection tests each row
 * against the same number its listener stores. The binding is valid only while the view exists,
 * which the !! accesses in setSelection and the listeners rely on.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.FragmentOb9FemaleBinding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment9Female : Fragment() {

    /**
     * 0 means nothing is chosen; the other values are 1, 2 or 3 as set by the three listeners.
     */
    private var selection: Int = 0

    private var binding: FragmentOb9FemaleBinding? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each row is compared with the value its own listener writes. For example, tapping ob9fL0
     * sets 3, and only ob9fL0's icon and background test for 3, so that row alone turns selected.
     */
    private fun setSelection(){
        binding!!.ob9fL0c.setImageResource(if (selection == 3) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob9fL1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob9fL2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)

        binding!!.ob9fL0.setBackgroundResource(if (selection == 3) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob9fL1.setBackgroundResource(if (selection == 1) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob9fL2.setBackgroundResource(if (selection == 2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
    }

    /**
     * Removing every callback on this fragment-owned handler leaves only the latest tap's advance
     * pending. The 500 ms delay lets the new highlight show before GreetingsActivity.next runs,
     * and the activity check avoids requireActivity throwing after detachment.
     */
    fun next() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (activity != null) {
                (requireActivity() as GreetingsActivity).next()
            }
        }, 500)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the returned root, hence false for attachToParent.
        binding = FragmentOb9FemaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the listeners and setSelection must not run, since they use binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.ob9fL0.setOnClickListener { v ->
            MUtils2.vibrate(v)
            selection = 3
            setSelection()
            next()
        }
        binding!!.ob9fL1.setOnClickListener { v ->
            MUtils2.vibrate(v)
            selection = 1
            setSelection()
            next()
        }
        binding!!.ob9fL2.setOnClickListener { v ->
            MUtils2.vibrate(v)
            selection = 2
            setSelection()
            next()
        }
        // Paints the initial state. With a fresh selection of 0, every row starts unselected.
        setSelection()
    }
}
