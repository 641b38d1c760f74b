/*
 * Offers two options as a single choice, where selection 0 means nothing picked and 1 or 2 name
 * the tapped row. A tap passes the view to MUtils2.vibrate, records the row, redraws both rows,
 * then queues GreetingsActivity.next after 500 ms. The choice is kept only in this fragment's
 * field; nothing here stores it.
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
import taltelin.kegel.exercises.databinding.FragmentOb6FemaleBinding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment6Female : Fragment() {
    private var binding: FragmentOb6FemaleBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    private var selection = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOb6FemaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ob6fL1.setOnClickListener{l: View ->
            MUtils2.vibrate(l)
            selection = 1
            setSelection()
            next()
        }
        binding!!.ob6fL2.setOnClickListener{l: View ->
            MUtils2.vibrate(l)
            selection = 2
            setSelection()
            next()
        }

        // Renders the initial state; with selection 0 both rows show the unchecked icon and plain
        // background.
        setSelection()
    }

    private fun setSelection() {
        binding!!.let{
            it.ob6fL1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
            it.ob6fL2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
            it.ob6fL1.setBackgroundResource(if (selection == 1) R.drawable.ob_selection_selected else R.drawable.ob_selection)
            it.ob6fL2.setBackgroundResource(if (selection == 2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        }
    }

    fun next() {
        // Clearing the queue first means quick repeated taps advance once, 500 ms after the last
        // tap.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // The posted block can outlive the fragment's attachment, so it checks activity before
            // requireActivity.
            if (activity != null) {
                val activity = requireActivity() as GreetingsActivity
                activity.next()
            }
        }, 500)
    }
}
