/*
 * Builds a FAQ tab with three category lists of info cards, each with a read counter, plus a
 * native ad slot. Spacing is added once per created view in onViewCreated, while adapters and ads
 * are rebuilt on every onResume, so read counts and lock states refresh whenever the tab comes
 * back. The binding exists only between onCreateView and onDestroyView, and every use of it goes
 * through safe calls. A card click is always logged, then either opens the paywall for locked
 * items or is passed to the adapter.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.info.FaqSource
import taltelin.kegel.exercises.classes.info.InfoAdapter
import taltelin.kegel.exercises.classes.info.InfoData
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.databinding.FragmentHomeFaqBinding
import taltelin.kegel.exercises.helpers.addHorizontalEmptySpacing

@Suppress("RedundantNullableReturnType")
class HomeFaqFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; cleared there so the fragment does not
     * keep the destroyed view hierarchy.
     */
    private var binding: FragmentHomeFaqBinding? = null

    private fun setAdapters() {
        val infoData = InfoData(requireContext())
        binding?.fhfInfo1Title?.setOnClickListener { KegelInfoActivity.start(requireActivity()) }
        // Each call builds a new adapter for its list, replacing the one set on a previous resume.
        setupCategoryAdapter(binding?.fhfInfo2, binding?.fhfInfo2Counter, 2, infoData)
        setupCategoryAdapter(binding?.fhfInfo1, binding?.fhfInfo1Counter, 1, infoData)
        setupCategoryAdapter(binding?.fhfInfo4, binding?.fhfInfo4Counter, 4, infoData)
    }

    private fun setDividers() {
        // Runs from onViewCreated, so it happens once per created view rather than on every
        // resume.
        binding?.fhfInfo1?.let { it.addHorizontalEmptySpacing(16) }
        binding?.fhfInfo2?.let { it.addHorizontalEmptySpacing(16) }
        binding?.fhfInfo4?.let { it.addHorizontalEmptySpacing(16) }
    }

    private fun setupCategoryAdapter(
        recyclerView: RecyclerView?,
        counterView: TextView?,
        categoryId: Int,
        infoData: InfoData
    ) {
        // Skips the category entirely, without loading its data, when the binding or list view is
        // gone.
        if (recyclerView == null) return
        val items = infoData.getDataByCat(categoryId)
        counterView?.let {
            // Shows read over total, e.g. 3 read items out of 5 gives "3/5"; an empty category
            // gives "0/0".
            it.text = "${items.count { item -> item.isRead }}/${items.size}"
        }
        items.let { list ->
            val adapter = InfoAdapter(requireActivity(), list, FaqSource.FAQ_TAB)
            adapter.setClickListener(object : InfoAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Reads the item from the adapter's own list so the position matches what was
                    // clicked.
                    val item = adapter.list[position]
                    // Logged for every click, locked or not, before the branch below.
                    FALogEvent.logEventFaqCardClick(requireContext(), item.id, adapter.source.code, item.isLocked)
                    // Locked cards lead to the paywall instead of opening
                    if (item.isLocked) {
                        FALogEvent.logEventFaqCtaClick(
                            requireContext(),
                            item.id,
                            adapter.source.code,
                            "locked_card"
                        )
                        Money.startPaywall(
                            requireActivity(),
                            MoneySourceToBuy.FAQ,
                            item.id.toString()
                        )
                    } else adapter.click(position)
                }
            })
            recyclerView.adapter = adapter
        }
    }

    private fun showAds() {
        binding?.let {
            // The ad container is shown only when showNativeAds reports success; otherwise it is
            // GONE so no empty space remains.
            if (AdsMain.showNativeAds(requireContext(), it.fhfAds)) it.fhfAdsL.visibility =
                View.VISIBLE
            else it.fhfAdsL.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeFaqBinding.inflate(inflater, container, false)
        // The `!!` cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here means returning from an opened card or the paywall shows updated
        // counters and lock states.
        setAdapters()
        showAds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDividers()
    }
}
