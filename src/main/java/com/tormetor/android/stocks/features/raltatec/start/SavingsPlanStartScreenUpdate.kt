/*
 * Draws the full savings plan start screen for the held view model when invoked inside
 * composition.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.runtime.Composable

class SavingsPlanStartScreenUpdate(private val viewModel: SavingsPlanStartViewModel) {

    @Composable
    operator fun invoke() {
        SavingsPlanStartScreen(viewModel)
    }
}
