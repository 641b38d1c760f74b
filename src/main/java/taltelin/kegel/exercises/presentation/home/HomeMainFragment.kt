/*
 * Shows the home list in a RecyclerView and, on each resume, either builds a new HomeMainAdapter
 * or passes the existing one the changed keys read from PendingBlockUpdatesPrefs; binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package taltelin.kegel.exercises.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.databinding.FragmentHomeMainBinding

class HomeMainFragment : Fragment() {
    private var binding: FragmentHomeMainBinding? = null
    private var adapter: HomeMainAdapter? = null
    /**
     * Pro state the current adapter was built with; a mismatch on resume forces a rebuild.
     */
    private var builtWithPro = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentHomeMainBinding.inflate(inflater, container, false)
        b.fhmRV.layoutManager = LinearLayoutManager(requireContext())
        binding = b
        return b.root
    }

    override fun onResume() {
        super.onResume()
        val pending = PendingBlockUpdatesPrefs(requireContext())
        val pro = Money.isProEnabled(requireContext())
        // consumeFullRebuildNeeded comes first, so it runs on every resume, even when adapter is
        // null.
        if (pending.consumeFullRebuildNeeded() || adapter == null || pro != builtWithPro) {
            // A new adapter shows the current state, so the pending keys are read and dropped.
            pending.consumeChanged()
            builtWithPro = pro
            adapter = HomeMainAdapter(requireActivity()).also { binding?.fhmRV?.adapter = it }
        } else {
            val keys = pending.consumeChanged()
            val a = adapter ?: return
            viewLifecycleOwner.lifecycleScope.launch { a.applyPendingChanges(keys) }
        }
    }

    fun showAdsUpdate() {
        adapter?.updateAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Cleared so that the first onResume after a new view builds a fresh adapter for the new
        // RecyclerView.
        adapter = null
    }
}
