/*
 * Offers three single-choice rows. Each tap vibrates, records 1, 2 or 3 in selection and repaints
 * every row background, then asks GreetingsActivity to advance after 500 ms. The advance is
 * guarded by advancePending, so the first tap fixes the timing.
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
import taltelin.kegel.exercises.databinding.FragmentOb10MaleBinding
import taltelin.kegel.exercises.helpers.MUtils2

class ObFragment10Male : Fragment() {
    private var binding: FragmentOb10MaleBinding? = null
    private var selection = 0
    /**
     * Stays true from the moment an advance is scheduled until its delayed step starts.
     */
    private var advancePending = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        binding = FragmentOb10MaleBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ob10ML1.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 1
                setSelection()
                next()
            }
        }
        binding!!.ob10ML2.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 2
                setSelection()
                next()
            }
        }
        binding!!.ob10ML3.apply {
            setOnClickListener {
                MUtils2.vibrate(it)
                selection = 3
                setSelection()
                next()
            }
        }
        // selection is 0 at this point, so all three rows are drawn unselected.
        setSelection()
    }
    private fun setSelection(){
        binding!!.ob10ML1.apply {
            setBackgroundResource(if (selection==1) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
        binding!!.ob10ML2.apply {
            setBackgroundResource(if (selection==2) R.drawable.ob_selection_selected else R.drawable.ob_selection)
        }
        binding!!.ob10ML3.apply {
            setBackgroundResource(if (selection==3) R.drawable.ob_selection_selected else R
                    .drawable.ob_selection)
        }
    }
    fun next(){
        // Taps made while an advance is waiting still move the highlight, but they are not
        // rescheduled. For example, with taps at 0 ms and 300 ms the activity advances once, at
        // 500 ms.
        if (advancePending) return
        advancePending = true
        // A new Handler is made on each call and not kept, so this post cannot be cancelled from
        // here. The activity check below skips the step if the fragment was detached in the
        // meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            // Cleared before advancing so that a tap after the delay can schedule again.
            advancePending = false
            if (activity!=null) (requireActivity() as GreetingsActivity).next()
        }, 500)
    }
}
