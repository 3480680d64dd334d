/*
 * Keeps a view model and, when invoked as a composable, calls DepositLandingScreen with it again,
 * drawing the whole screen anew from that view model.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel

private class DepositLandingScreenRecompose(
    private val viewModel: DepositLandingViewModel,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DepositLandingScreen(viewModel)
    }
}
