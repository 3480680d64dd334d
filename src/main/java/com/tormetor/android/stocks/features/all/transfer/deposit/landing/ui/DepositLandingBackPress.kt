/*
 * Back callback that does not navigate by itself: it posts DepositLandingNavigation.Back, wrapped
 * in an Event, to the view model's navigationEvents for whatever observes them.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingNavigation
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel
import event.Event

private class DepositLandingBackPress(
    private val viewModel: DepositLandingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.setValue(Event(DepositLandingNavigation.Back))
    }
}
