/*
 * Click handler for a what's-new item: it logs an analytics event with the item's id, then
 * launches onWhatsNewClick in viewModelScope.
 */
package com.tormetor.android.stocks.features.all.portfolio

import app.analytics.events.PortfolioWhatsNewListItemClickedEvent
import androidx.lifecycle.viewModelScope
import whatsnew.WhatsNewItem
import kotlinx.coroutines.launch

class WhatsNewClickReference(
    private val receiver: PortfolioViewModel
) : Function1<WhatsNewItem, Unit> {
    override fun invoke(p0: WhatsNewItem) {
        // The analytics call is made before the launch, so it is sent even if the launched work
        // fails.
        receiver.analyticsManager.setScreenListener(PortfolioWhatsNewListItemClickedEvent(p0.id))
        receiver.viewModelScope.launch {
            receiver.onWhatsNewClick(p0)
        }
    }
}
