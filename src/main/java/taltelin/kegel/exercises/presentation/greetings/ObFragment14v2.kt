/*
 * Shows three single-choice rows with no vibration. A tap stores 1, 2 or 3, repaints all three
 * backgrounds and schedules GreetingsActivity.next after 500 ms. It also reads the host activity's
 * gender when the view is created.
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
import taltelin.kegel.exercises.databinding.FragmentOb14v2Binding

class ObFragment14v2 : Fragment() {
    private var binding: FragmentOb14v2Binding? = null
    private val handler = Handler(Looper.getMainLooper())
    private var selection = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        binding = FragmentOb14v2Binding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is attached during onViewCreated, so requireActivity returns normally. The
        // cast throws ClassCastException if the host is not a GreetingsActivity.
        val isMaleAct = requireActivity() as GreetingsActivity
        val isMale = isMaleAct.gender

        // Drawn before the listeners are set; with selection at 0, every row gets the plain
        // background.
        setSelection()
        binding!!.ob14v2L1.apply {
            setOnClickListener {
                selection = 1
                setSelection()
                next()
            }
        }
        binding!!.ob14v2L2.apply {
            setOnClickListener {
                selection = 2
                setSelection()
                next()
            }
        }
        binding!!.ob14v2L3.apply {
            setOnClickListener {
                selection = 3
                setSelection()
                next()
            }
        }
    }
    private fun setSelection(){
        binding!!.ob14v2L1.apply {
            setBackgroundResource(if (selection==1) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
        binding!!.ob14v2L2.apply {
            setBackgroundResource(if (selection==2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        }
        binding!!.ob14v2L3.apply {
            setBackgroundResource(if (selection==3) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
    }
    fun next(){
        // Removing all callbacks on this handler means only the last tap within 500 ms advances
        // the flow, timed from that tap. The activity check covers a fragment that was detached
        // before the delay ran out.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (activity!=null) (requireActivity() as GreetingsActivity).next()
        }, 500)
    }
}
