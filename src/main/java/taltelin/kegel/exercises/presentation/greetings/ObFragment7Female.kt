/*
 * Presents a two-option single choice with the same flow as ObFragment6Female: each tap vibrates
 * through MUtils2, sets selection to 1 or 2, repaints the check icons and backgrounds, and
 * schedules the host GreetingsActivity to advance after 500 ms. selection starts at 0, so before
 * any tap neither row appears picked. The pick is not written anywhere outside this fragment.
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
import taltelin.kegel.exercises.databinding.FragmentOb7FemaleBinding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment7Female : Fragment() {
    private var binding: FragmentOb7FemaleBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 0 until a row is tapped; afterwards it holds the last tapped row, 1 or 2.
     */
    private var selection = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOb7FemaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ob7fL1.setOnClickListener{v: View ->
            MUtils2.vibrate(v)
            selection = 1
            setSelection()
            next()
        }
    binding!!.ob7fL2.setOnClickListener{v: View ->
        MUtils2.vibrate(v)
        selection = 2
        setSelection()
        next()
    }
        setSelection()
    }

    private fun setSelection() {
        binding!!.let{
            it.ob7fL1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
            it.ob7fL2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
            it.ob7fL1.setBackgroundResource(if (selection == 1) R.drawable.ob_selection_selected else R.drawable.ob_selection)
            it.ob7fL2.setBackgroundResource(if (selection == 2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        }
    }

    fun next() {
        // Cancels any advance still pending, so switching rows within 500 ms restarts the wait
        // instead of advancing twice.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Skips the advance when the fragment is no longer attached by the time the delay
            // ends.
            if (activity != null) {
                val activity = requireActivity() as GreetingsActivity
                activity.next()
            }
        }, 500)
    }
}
