/*
 * Handles a glossary tap by recording an analytics event and then, when the view model supplies a
 * content screen, running onGlossaryClick for it in a coroutine.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.analytics.manager.track
import app.analytics.events.GlossaryBlockTapped
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProductGlossaryClickAction(
    private val viewModel: ProductProfileViewModel,
) : () -> Unit {
    override fun invoke() {
        // Tracking runs before the null check, so the tap is recorded even when no content screen
        // exists and nothing opens.
        viewModel.analyticsManager.track(GlossaryBlockTapped())
        viewModel.getContentScreen()?.let { contentScreen ->
            viewModel.viewModelScope.launch {
                onGlossaryClick(
                    delegate = viewModel,
                    contentScreen = contentScreen,
                    clickTrackName = null,
                )
            }
        }
    }
}
