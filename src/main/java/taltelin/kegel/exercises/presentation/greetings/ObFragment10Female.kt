/*
 * Shows three single-choice rows and moves the onboarding flow on once one of them is tapped. Each
 * tap vibrates, stores a code in selection and repaints every row's check icon and background from
 * that code. It then calls next, which asks GreetingsActivity to advance half a second later on
 * the main thread. The view binding is valid only between onCreateView and onDestroyView, and
 * every drawing step dereferences it with !!.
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
import taltelin.kegel.exercises.databinding.FragmentOb10FemaleBinding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment10Female : Fragment() {
    private var binding: FragmentOb10FemaleBinding? = null
    /**
     * There is one handler per fragment, tied to the main looper. The delayed step therefore runs
     * on the UI thread, and a later call can cancel what an earlier call posted.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * 0 means nothing has been chosen; taps store 1, 2 or 3.
     */
    private var selection = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        binding = FragmentOb10FemaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first row stores 3 rather than 0, so setSelection matches ob10fL0 and ob10fL0c
        // against 3.
        binding!!.ob10fL0.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 3
                setSelection()
                next()
            }
        }
        binding!!.ob10fL1.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 1
                setSelection()
                next()
            }
        }
        binding!!.ob10fL2.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 2
                setSelection()
                next()
            }
        }
        // selection is still 0 here, so no row matches and all three rows start unchecked.
        setSelection()
    }
    /**
     * Redraws all three rows on every call, so the old mark is cleared in the same pass that sets
     * the new one.
     */
    private fun setSelection(){
        binding!!.ob10fL0c.setImageResource(if(selection==3) R.drawable.ic_greet_check else R
                .drawable.ic_greet_check_no)
        binding!!.ob10fL1c.setImageResource(if(selection==1) R.drawable.ic_greet_check else R
                .drawable.ic_greet_check_no)
        binding!!.ob10fL2c.setImageResource(if(selection==2) R.drawable.ic_greet_check else R
                .drawable.ic_greet_check_no)
        binding!!.ob10fL0.apply {
            setBackgroundResource(if (selection==3) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
        binding!!.ob10fL1.apply {
            setBackgroundResource(if (selection==1) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
        binding!!.ob10fL2.apply {
            setBackgroundResource(if (selection==2) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
    }

    /**
     * The 500 ms delay lets the new mark show before the screen changes. The activity check skips
     * the step if the fragment was detached in the meantime. A later tap replaces the pending one.
     */
    fun next(){
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            if (activity!=null) (requireActivity() as GreetingsActivity).next()
        }, 500)
    }
}
