/*
 * Chat callback that posts DepositLandingNavigation.ChatWithSupport, wrapped in an Event, to the
 * view model's navigationEvents instead of opening the chat itself.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingNavigation
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel
import event.Event

private class DepositLandingChatWithSupport(
    private val viewModel: DepositLandingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.setValue(Event(DepositLandingNavigation.ChatWithSupport))
    }
}
