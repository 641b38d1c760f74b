/*
 * A three-option single-choice screen in the greetings flow. Tapping a row vibrates, stores that
 * row as the selection, redraws every row so only the chosen one looks selected, then asks the
 * hosting GreetingsActivity to advance after half a second. The choice is kept only in a field,
 * and a new instance starts at 0 with nothing highlighted. The view binding exists only between
 * onCreateView and onDestroyView, and setSelection and the click listeners dereference it with !!,
 * so they must run while the view is alive.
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
import taltelin.kegel.exercises.databinding.FragmentOb8FemaleBinding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment8Female : Fragment() {

    /**
     * 0 means no row is chosen; 1 to 3 match rows ob8fL1 to ob8fL3.
     */
    private var selection: Int = 0

    private var binding: FragmentOb8FemaleBinding? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Redraws all three rows from selection, so at most one row shows the check and the selected
     * background, and with 0 none does.
     */
    private fun setSelection(){
        binding!!.ob8fL1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob8fL2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding!!.ob8fL3c.setImageResource(if (selection == 3) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)

        binding!!.ob8fL1.setBackgroundResource(if (selection == 1) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob8fL2.setBackgroundResource(if (selection == 2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        binding!!.ob8fL3.setBackgroundResource(if (selection == 3) R.drawable.ob_selection_selected else R.drawable.ob_selection)
    }

    /**
     * Clears any pending advance before posting a new one, so quick taps on several rows call
     * GreetingsActivity.next once, 500 ms after the last tap. The activity check skips the call if
     * the fragment was detached in the meantime, where requireActivity would throw.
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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOb8FemaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy. A still-pending advance can run after this, but
        // it does not use the binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.ob8fL1.setOnClickListener { v ->
            MUtils2.vibrate(v)
            selection = 1
            setSelection()
            next()
        }
        binding!!.ob8fL2.setOnClickListener { v ->
            MUtils2.vibrate(v)
            selection = 2
            setSelection()
            next()
        }
        binding!!.ob8fL3.setOnClickListener { v ->
            MUtils2.vibrate(v)
            selection = 3
            setSelection()
            next()
        }
        // Syncs the rows with the current selection, which is 0 on a fresh instance, so all rows
        // start unselected.
        setSelection()
    }
}
