/*
 * Shows one of three greeting pages, chosen by an int argument stored under the key "GreetingsS0".
 * Variant 0 fills its title, image and text once in onViewCreated. Variants 1 and 2 fill them in
 * onResume, picking the image and, for variant 1, the text from MSetting.getSex, so a change to
 * that setting shows when the page resumes. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.databinding.FragmentGreetingsS0Binding
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils2

class GreetingsS0 : Fragment() {
    companion object{
        /**
         * Pass 0, 1 or 2; any other value leaves the views as inflated from the layout.
         */
        fun init(param: Int): GreetingsS0 {
            val f = GreetingsS0()
            val args = Bundle()
            args.putInt("GreetingsS0", param)
            f.arguments = args
            return f
        }
    }
    private var _binding: FragmentGreetingsS0Binding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentGreetingsS0Binding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Stays -1 until onViewCreated reads the argument; onResume runs after that, so the when there
     * sees the real variant.
     */
    var param = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to variant 0.
        param = arguments?.getInt("GreetingsS0", 0)?:0
        if (param == 0){
            // Builds a two-style title: the heading text, then the app name on a new line in the
            // Title_Greetings style.
            binding.fs0Title.text = MUtils2.setSpan(requireContext(),
                getString(R.string.fs01Title), R.style.Title_Greetings_Normal,
                ("\n" + getString(R.string.app_name)), R.style.Title_Greetings)
            Glide.with(this).load(R.drawable.greet1).into(binding.fs0Icon)
            binding.fs0Text.text = getString(R.string.fs01Textn)
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on each resume, so variants 1 and 2 follow the current setting; true selects the
        // resources ending in m.
        val isMale = MSetting.getSex(requireContext())
        when(param){
            1 -> {
                binding.fs0Title.text = MUtils2.setSpan(requireContext(),
                    getString(R.string.fs02Title), R.style.Title_Greetings)
                Glide.with(this).load(
                    if (isMale) R.drawable.greet2m else R.drawable.greet2w)
                    .into(binding.fs0Icon)
                binding.fs0Text.text = getString(if (isMale) R.string.fs02Textm else R.string.fs02Textf)
            }
            2 -> {
                binding.fs0Title.text = MUtils2.setSpan(requireContext(),
                    getString(R.string.fs03Title), R.style.Title_Greetings)
                Glide.with(this).load(
                    if (isMale) R.drawable.greet3m else R.drawable.greet3w)
                    .into(binding.fs0Icon)
                binding.fs0Text.text = getString(R.string.fs03Text)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no view after it is destroyed; using binding after this
        // throws.
        _binding = null
    }

    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

}
