/*
 * Handles taps on info cards. Every tap first logs a card-click event. For a locked card it then
 * logs a CTA event and opens the FAQ paywall, passing the card id as a string. An unlocked card is
 * handed back to the info adapter's click.
 */
package taltelin.kegel.exercises.presentation.home

import android.view.View

import taltelin.kegel.exercises.classes.info.InfoAdapter
import taltelin.kegel.exercises.classes.info.InfoItemData
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy

class InfoClickListener(
    private val adapter: InfoAdapter,
    private val homeAdapter: HomeMainAdapter,
) : InfoAdapter.ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // The cast throws if the entry at this position is not an InfoItemData.
        val data : InfoItemData = adapter.list[position] as InfoItemData
        FALogEvent.logEventFaqCardClick(homeAdapter.context, data.id, adapter.source.code, data.isLocked)
        if (data.isLocked) {
            FALogEvent.logEventFaqCtaClick(homeAdapter.context, data.id, adapter.source.code, "locked_card")
            Money.startPaywall(homeAdapter.context, MoneySourceToBuy.FAQ, data.id.toString())
        } else {
            adapter.click(position)
        }
    }
}
