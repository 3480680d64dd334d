/*
 * Composable content for the glossary bottom sheet: it renders the view model's UI state inside
 * BuxTheme, dismisses the fragment on close, and forwards each UI event to the fragment's
 * analytics listener.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.glossary.incontext.compose.glossary
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class OnViewCreatedContent(
    private val outer: GlossaryBottomSheetFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BuxTheme {
            glossary(
                uiState = outer.viewModel.uiState,
                onDismiss = {
                    outer.dismiss()
                },
                onEvent = { outer.analyticsListener.invoke(it) },
            )
        }
    }
}
