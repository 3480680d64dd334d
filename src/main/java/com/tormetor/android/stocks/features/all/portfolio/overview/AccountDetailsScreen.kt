package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.hilt.getViewModel
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen


class AccountDetailsScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // The view model lives in this screen's store, made by the hosting activity's factory.
        val viewModel = getViewModel<AccountDetailsViewModel>()
        AccountDetailsScreen(viewModel)
    }
}
