/*
 * No-argument callback that calls acceptWaiver on the captured view model each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel

private class DepositLandingAcceptWaiver(
    private val viewModel: DepositLandingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.acceptWaiver()
    }
}
