/*
 * Lets the user pick a gender, persist it, and move on to the next greeting step. Two drawables
 * are loaded into the icons with Glide, and the stored choice is applied as the initial highlight.
 * Each gender has a label and an icon. Tapping either one routes through setGender, which restyles
 * both sides and saves the value with MSetting. nextPage then asks the host Greetings activity to
 * advance after a delay.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.databinding.FragmentGreetingsS1Binding
import taltelin.kegel.exercises.helpers.MSetting

class GreetingsS1 : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! must run while the
     * view exists.
     */
    private var binding: FragmentGreetingsS1Binding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGreetingsS1Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.gr1_m2).into(binding!!.agMaleIcon12)
        Glide.with(this).load(R.drawable.gr1_w2).into(binding!!.agFemaleIcon)
        // Restores the saved choice; since setGender also saves, this writes the same value back.
        setGender(MSetting.getSex(requireContext()))
        binding!!.agFemale.setOnClickListener {
            setGender(false)
            nextPage()
        }
        binding!!.agFemaleIcon.setOnClickListener {
            setGender(false)
            nextPage()
        }
        binding!!.agMale.setOnClickListener {
            setGender(true)
            nextPage()
        }
        binding!!.agMaleIcon12.setOnClickListener {
            setGender(true)
            nextPage()
        }
    }

    /**
     * true means male. The selected label gets white text and its icon full opacity, while the
     * other side is dimmed to 0.4 alpha. For example, false selects agFemale and leaves
     * agMaleIcon12 at 0.4.
     */
    private fun setGender(gender: Boolean) {
        Log.d("sosme11", "setg $gender")
        binding!!.agFemale.isSelected = !gender
        binding!!.agMale.isSelected = gender
        binding!!.agMaleIcon12.alpha =
            if (gender) 1.0f else 0.4f
        binding!!.agFemaleIcon.alpha =
            if (gender) 0.4f else 1.0f
        binding!!.agFemale.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!gender) R.color.white else R.color.Headline
            )
        )
        binding!!.agMale.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!gender) R.color.Headline else R.color.white
            )
        )
        MSetting.setSex(requireContext(), gender)
    }

    private fun nextPage() {
        // Runs 500 ms later on the main thread. The activity is checked again because the fragment
        // may be detached by then. The host must be a Greetings for the cast to succeed.
        Handler(Looper.getMainLooper()).postDelayed({
            if (activity != null) {
                (activity as Greetings?)!!.next()
            }
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept by the fragment.
        binding = null
    }
}
