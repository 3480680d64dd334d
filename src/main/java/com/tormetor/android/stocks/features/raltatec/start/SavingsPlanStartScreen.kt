package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.hilt.getViewModel
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class SavingsPlanStartScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // The view model is obtained through Hilt and handed to the composable overload that
        // renders it.
        val viewModel = getViewModel<SavingsPlanStartViewModel>()
        SavingsPlanStartScreen(viewModel)
    }
}
