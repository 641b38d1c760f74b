/*
 * Sends each item click from a BreathAdapterHome back to that adapter's own click method.
 */
package taltelin.kegel.exercises.presentation.home

import android.view.View

import taltelin.kegel.exercises.classes.breath.BreathAdapterHome

class BreathClickListener(private val adapter: BreathAdapterHome) : BreathAdapterHome.ItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // A null view throws here, before click runs.
        adapter.click(view!!, position)
    }
}
