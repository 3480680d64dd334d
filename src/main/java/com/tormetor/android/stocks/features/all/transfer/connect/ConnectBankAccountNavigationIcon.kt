/*
 * Top-bar back arrow that sends its click to the view model's onBackPress, the same handler the
 * cancel button uses.
 */
package com.tormetor.android.stocks.features.all.transfer.connect

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

@Composable
internal fun ConnectBankAccountNavigationIcon(viewModel: ConnectBankAccountViewModel) {
    TopAppBarIcon(
        iconId = R.drawable.ic_back_arrow,
        onIconClick = viewModel::onBackPress
    )
}
