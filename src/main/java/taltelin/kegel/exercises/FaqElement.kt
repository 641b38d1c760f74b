/*
 * Shows one FAQ section as a fragment, picked by an index that newInstance stores in the
 * arguments. onViewCreated reads that index into elementType, then setCard colours the card and
 * loads an icon with Glide, and setList attaches a FaqListAdapter whose rows expand and collapse
 * when tapped. binding is set only between onCreateView and onDestroyView, so setCard and setList
 * work only while the view exists.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.databinding.FragmentFaqElementBinding
import taltelin.kegel.exercises.helpers.FaqListAdapter
import taltelin.kegel.exercises.helpers.MSetting

/**
 * Bundle key written by newInstance and read back in onViewCreated.
 */
private const val ARG_PARAM1 = "param1"

class FaqElement : Fragment() {
    /**
     * Chooses the colour, icon and list contents; it stays 0 when no arguments were given.
     */
    var elementType: Int = 0
    /**
     * Cleared in onDestroyView so the fragment does not keep a destroyed view hierarchy.
     */
    private var binding : FragmentFaqElementBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFaqElementBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a bundle without the key also gives index
        // 0.
        arguments?.let {
            elementType = it.getInt(ARG_PARAM1)
        }
        // Both steps need binding from onCreateView and elementType read just above.
        setCard()
        setList()
    }

    /**
     * Returns a colour resource id, not a colour; any index outside 0 to 2, such as 5, falls back
     * to faq1.
     */
    fun getColor(): Int{
        return when (elementType){
            0 -> R.color.faq1
            1 -> R.color.faq2
            2 -> R.color.faq3
            else -> R.color.faq1
        }
    }
    fun setCard(){

        // ContextCompat turns the resource id from getColor into the colour value the card needs.
        binding!!.ffeCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), getColor()))

        Glide.with(this)
                .load(getIcon())
                .into(binding!!.ffeIcon)
    }
    /**
     * Index 2 maps to mfn whatever getSex returns; other unknown indexes fall back to the first
     * icon of that branch.
     */
    fun getIcon(): Int{
        return when (MSetting.getSex(requireContext())){
            true -> when (elementType) {
                0 -> R.drawable.mfn1
                1 -> R.drawable.mfn2
                2 -> R.drawable.mfn
                else -> R.drawable.mfn1
            }
            false -> when (elementType) {
                0 -> R.drawable.fn1
                1 -> R.drawable.fn2
                2 -> R.drawable.mfn
                else -> R.drawable.fn1
            }
        }
    }
    fun setList(){
        val adapter = FaqListAdapter(requireContext(), elementType)
        adapter.setClickListener(object : FaqListAdapter.ItemClickListener{
            // The click flips the stored flag for this row first, and the new value then decides
            // whether to collapse or expand. The arrow turns 180 degrees in both branches, so each
            // tap reverses its direction.
            override fun onItemClick(v: View?, position: Int) { val view = v!!
                adapter.qVisibility[position] = !adapter.qVisibility[position]
                if (!adapter.qVisibility[position]){
                    //collapsed
                    adapter.collapse(view.findViewById<TextView>(R.id.lfDescription))
                    view.findViewById<ImageView>(R.id.lfArrow).animate()
                            .rotationBy(180f)
                            .setDuration(200)
                            .start()
                } else {
                    //expanded
                    adapter.expand(view.findViewById<TextView>(R.id.lfDescription))
                    view.findViewById<ImageView>(R.id.lfArrow).animate()
                            .rotationBy(180f)
                            .setDuration(200)
                            .start()
                }
            }

        })
        binding!!.atsList.setAdapter(adapter)
    }

    companion object {
        fun newInstance(position: Int): FaqElement {
            val fragment = FaqElement()
            val args = Bundle()
            args.putInt(ARG_PARAM1, position)
            fragment.arguments = args
            return fragment
        }
    }
}
