/*
 * Handles a tag toggle on the asset list. It updates the view model's tag state through the tag
 * presenter when one is present, and records a cash tag analytics listener when the
 * under-available-cash tag is checked. It then asks the view model to load data again.
 */
package com.tormetor.android.stocks.features.all.assetlist

import app.analytics.events.CashTagEvent
import com.tormetor.android.stocks.common.domain.model.search.AvailableCashTag
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListTagPresenter

internal class AssetListScreenOnTagChecked(
    private val viewModel: AssetListViewModel,
) : (CheckableBasicTag) -> Unit {
    override fun invoke(tag: CheckableBasicTag) {
        val presenter = viewModel.presenter
        // With any other presenter, tagsState is reassigned its own current value, so it does not
        // change.
        viewModel.tagsState.value = (
            if (presenter is AssetListTagPresenter) {
                // The presenter gets the header's current filters, narrowed to CheckableBasicTag,
                // together with the toggled tag.
                presenter.filterTags(viewModel.state.value.header.filters.filterIsInstance<CheckableBasicTag>(), tag)
            } else {
                viewModel.tagsState.value
            }
        )

        // Only the checking of that tag sets the listener. Unchecking it, or checking any other
        // tag, does not.
        if (tag.checked && tag.type == AvailableCashTag.UNDER_AVAILABLE_CASH.id) {
            viewModel.analyticsManager.setScreenListener(CashTagEvent())
        }

        // The reload runs last, after tagsState and the analytics listener have been set.
        viewModel.loadData()
    }
}
