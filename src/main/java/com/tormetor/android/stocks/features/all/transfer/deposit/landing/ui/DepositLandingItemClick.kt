/*
 * Item-click callback that passes the clicked DepositListItem straight to the view model's
 * onDepositItemClick, unchanged and unfiltered.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.common.domain.model.deposit.DepositListItem
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel

private class DepositLandingItemClick(
    private val viewModel: DepositLandingViewModel,
) : (DepositListItem) -> Unit {
    override fun invoke(p1: DepositListItem) {
        viewModel.onDepositItemClick(p1)
    }
}
