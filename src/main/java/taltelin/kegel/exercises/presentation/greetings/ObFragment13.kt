/*
 * Presents two single-choice rows. Tapping one vibrates, stores 1 or 2, repaints both check icons
 * and backgrounds, and schedules GreetingsActivity.next for 500 ms later. The binding exists only
 * between onCreateView and onDestroyView, and the drawing code uses it with !!.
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
import taltelin.kegel.exercises.databinding.FragmentOb13Binding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment13 : Fragment() {
    private var binding: FragmentOb13Binding? = null
    /**
     * Kept as a field so that next can remove whatever this same handler posted before.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var selection = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        binding = FragmentOb13Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ob13L1.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 1
                setSelection()
                next()
            }
        }
        binding!!.ob13L2.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 2
                setSelection()
                next()
            }
        }
        // With selection still 0, both rows start unchecked.
        setSelection()
    }
    /**
     * Each call resets both rows from selection, so at most one row shows as chosen.
     */
    private fun setSelection(){
        binding!!.ob13L1c.setImageResource(if(selection==1) R.drawable.ic_greet_check else R
                .drawable.ic_greet_check_no)
        binding!!.ob13L2c.setImageResource(if(selection==2) R.drawable.ic_greet_check else R
                .drawable.ic_greet_check_no)
        binding!!.ob13L1.apply {
            setBackgroundResource(if (selection==1) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
        binding!!.ob13L2.apply {
            setBackgroundResource(if (selection==2) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
    }

    fun next(){
        // Clears every pending post on this handler, so two quick taps give one advance, 500 ms
        // after the second tap. The activity check skips the step if the fragment was detached by
        // then.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (activity!=null) (requireActivity() as GreetingsActivity).next()
        }, 500)
    }
}
